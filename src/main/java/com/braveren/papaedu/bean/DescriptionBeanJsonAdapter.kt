/*
 * Reads and writes a DescriptionBean as a JSON object with required string keys "title" and
 * "content". fromJson loops over the object's keys and skips unknown ones. An explicit null throws
 * at once, and a missing key throws after the object closes. toJson writes title before content.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class DescriptionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DescriptionBean>() {
    /**
     * Index 0 is title and index 1 is content; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")
    /**
     * One String adapter serves both fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DescriptionBean").append(')')
    }

    override fun fromJson(reader: JsonReader): DescriptionBean {
        var title: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate "title" key replaces an earlier one.
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with a null slot means the key never appeared, so missingProperty names
        // that field.
        return DescriptionBean(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader))
    }

    /**
     * Null is rejected; nullSafe() is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DescriptionBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
