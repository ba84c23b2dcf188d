/*
 * Converts EncryptBean to and from a JSON object with keys iv and value, using one shared String
 * adapter for both. fromJson reads the object once, matches each name by its index in options and
 * skips unknown keys. It throws if either key is null or absent. toJson writes both keys in a
 * fixed order and rejects a null bean.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptBeanJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptBean>() {
  /**
   * selectName returns 0 for iv and 1 for value, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iv", "value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "iv")

  public override fun fromJson(reader: JsonReader): EncryptBean {
    var iv: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iv", "iv", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the whole object is read, so the keys may arrive in any
    // order.
    return EncryptBean(
        iv = iv ?: throw Util.missingProperty("iv", "iv", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EncryptBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iv")
    stringAdapter.toJson(writer, value_.iv)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EncryptBean").append(')') }
}
