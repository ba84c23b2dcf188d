/*
 * Converts LiveConfigBean to and from a JSON object with one encrypt key, using Moshi's streaming
 * reader and writer. fromJson matches each name against a prebuilt options table and hands the
 * value to a shared String adapter. It checks that encrypt was present only after the object is
 * closed.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveConfigBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LiveConfigBean>() {
  /**
   * selectName returns 0 for encrypt and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("encrypt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "encrypt")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LiveConfigBean").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveConfigBean {
    var encrypt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for encrypt fails here at once, instead of being treated as a
        // missing key.
        0 -> encrypt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encrypt",
            "encrypt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key repeats, the last value wins, because each match overwrites encrypt; if it is
    // absent, this throws.
    return LiveConfigBean(
        encrypt = encrypt ?: throw Util.missingProperty("encrypt", "encrypt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveConfigBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("encrypt")
    stringAdapter.toJson(writer, value.encrypt)
    writer.endObject()
  }
}
