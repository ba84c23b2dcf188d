/*
 * Converts SeverTimeBean to and from a JSON object with one server_time key using Moshi. Because
 * no property has a default, fromJson needs no mask: it skips unknown keys, throws unexpectedNull
 * on a JSON null, throws missingProperty if the key never appears, and builds the bean directly.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeverTimeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SeverTimeBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("server_time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "server_time")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SeverTimeBean" + ")"

  override fun fromJson(reader: JsonReader): SeverTimeBean = reader.run {
    var server_time: Long? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          skipName()
          skipValue()
        }
        0 -> {
				  // If server_time appears more than once, the last value wins.
				  server_time = longAdapter.fromJson(this)
  					?: throw Util.unexpectedNull("server_time", "server_time", this)
        }
        else -> { }
      }
    }
    endObject()
    SeverTimeBean(server_time = server_time ?: throw Util.missingProperty("server_time", "server_time", this))
  }

  override fun toJson(writer: JsonWriter, value: SeverTimeBean?): Unit = writer.run {
    // A null bean throws here instead of being written as JSON null.
    if (value == null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    beginObject()
    name("server_time")
    longAdapter.toJson(writer, value.server_time)
    endObject()
  }
}
