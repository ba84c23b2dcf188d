/*
 * Converts Vod to and from a JSON object whose only required key is sub_app_id, skipping any other
 * keys when reading.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class VodJsonAdapter(moshi: Moshi) : JsonAdapter<Vod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sub_app_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sub_app_id")

    override fun toString(): String {
        // Capacity 25 covers the 21-character prefix, 3 characters for Vod and 1 for the closing
        // bracket.
        return StringBuilder(25)
            .append("GeneratedJsonAdapter(")
            .append("Vod")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Vod {
        var subAppId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws instead of leaving the value unset, and a repeated key
                // keeps the last value.
                0 -> subAppId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sub_app_id", "sub_app_id", reader)
            }
        }
        reader.endObject()
        // If the object had no sub_app_id, the local is still null and this throws.
        return Vod(subAppId ?: throw Util.missingProperty("sub_app_id", "sub_app_id", reader))
    }

    override fun toJson(writer: JsonWriter, vod: Vod?) {
        // A null Vod throws here, so nullable values must go through nullSafe().
        Objects.requireNonNull(vod, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sub_app_id")
        intAdapter.toJson(writer, vod!!.sub_app_id)
        writer.endObject()
    }
}
