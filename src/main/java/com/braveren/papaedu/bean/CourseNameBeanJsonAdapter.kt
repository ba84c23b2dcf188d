/*
 * Reads and writes CourseNameBean as a JSON object whose only known key is name. Because name has
 * no default, fromJson needs no mask and no reflection. It fails if name is null or absent, and it
 * skips every other key.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseNameBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CourseNameBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CourseNameBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CourseNameBean {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here. An absent key is caught after the loop by
                    // missingProperty.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // an unknown key does not leave the reader out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CourseNameBean(
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CourseNameBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
