/*
 * Converts EncryptVideoBean to and from a JSON object whose only key is content, read through a
 * nullable String adapter. fromJson skips unknown keys and never throws over a missing or null
 * content. toJson always writes the key, even when its value is null.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EncryptVideoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptVideoBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  public override fun fromJson(reader: JsonReader): EncryptVideoBean {
    // Starting from "" makes an absent key match the class default. For example, {} gives content
    // "" while {"content":null} gives null.
    var content: String? = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EncryptVideoBean(
        content = content
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EncryptVideoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EncryptVideoBean").append(')') }
}
