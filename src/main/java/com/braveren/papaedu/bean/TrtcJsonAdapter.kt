/*
 * Converts Trtc to and from a JSON object with a single sdk_app_id key. Because the field has no
 * default, fromJson needs no mask or reflective constructor. It reads the value, skips unknown
 * keys and builds Trtc directly.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrtcJsonAdapter(moshi: Moshi) : JsonAdapter<Trtc>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdk_app_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sdk_app_id")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Trtc").append(')')
    }

    override fun fromJson(reader: JsonReader): Trtc {
        var sdk_app_id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here with an unexpected-null error.
                0 -> sdk_app_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdk_app_id", "sdk_app_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed. An absent key throws a missing-property
        // error instead of building the object.
        return Trtc(
            sdk_app_id = sdk_app_id ?: throw Util.missingProperty("sdk_app_id", "sdk_app_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Trtc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdk_app_id")
        intAdapter.toJson(writer, value_.sdk_app_id)
        writer.endObject()
    }
}
