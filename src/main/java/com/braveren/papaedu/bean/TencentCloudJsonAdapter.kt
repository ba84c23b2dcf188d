/*
 * Converts TencentCloud objects to and from JSON objects with the keys trtc and vod, passing each
 * value to the adapter Moshi supplies for Trtc or Vod. Reading stores values in two nullable
 * locals as keys arrive and ignores unknown keys. It builds the object only after the closing
 * brace, so both keys must be present with non-null values. Writing always emits trtc and then
 * vod.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TencentCloudJsonAdapter(moshi: Moshi) : JsonAdapter<TencentCloud>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trtc", "vod")

    private val trtcAdapter: JsonAdapter<Trtc> = moshi.adapter(Trtc::class.java, emptySet(), "trtc")

    private val vodAdapter: JsonAdapter<Vod> = moshi.adapter(Vod::class.java,
        emptySet(), "vod")

    /**
     * 34 is the exact length of the result: 21 characters for the prefix, 12 for TencentCloud and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TencentCloud").append(')')
    }

    override fun fromJson(reader: JsonReader): TencentCloud {
        var trtc: Trtc? = null
        var vod: Vod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, 0 for trtc and 1 for vod, or -1
            // for any other key; if a key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    trtc =
                        trtcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trtc", "trtc", reader)
                }
                1 -> {
                    vod = vodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vod", "vod", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TencentCloud(trtc = trtc ?: throw Util.missingProperty("trtc", "trtc", reader), vod =
                vod ?: throw Util.missingProperty("vod", "vod", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TencentCloud?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trtc")
        trtcAdapter.toJson(writer, value.trtc)
        writer.name("vod")
        vodAdapter.toJson(writer, value.vod)
        writer.endObject()
    }
}
