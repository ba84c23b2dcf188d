/*
 * Reads and writes WechatInfoBean as a JSON object with the keys nickname and type, handing each
 * value to Moshi's String and Int adapters. On read, both keys are required, unknown keys are
 * skipped and an explicit null throws. On write, both keys are emitted in fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WechatInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WechatInfoBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nickname", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  /**
   * The capacity 36 is the exact length of the built text: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WechatInfoBean").append(')')
      }

  override fun fromJson(reader: JsonReader): WechatInfoBean {
    var nickname: String? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, 0 for nickname and 1 for type, or -1 for
      // any other key.
      when (reader.selectName(options)) {
        0 -> nickname = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nickname", "nickname", reader)
        1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local variable null, so construction throws
    // missingProperty; a repeated key just overwrites the earlier value.
    return WechatInfoBean(
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WechatInfoBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nickname")
    stringAdapter.toJson(writer, value.nickname)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
