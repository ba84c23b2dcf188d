/*
 * Converts CanBookTeacher to and from a JSON object holding a single teacher_ids array, with a
 * Moshi list-of-String adapter handling the array itself. Reading requires that key to be present
 * and non-null and skips every other key. Writing emits only that key.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CanBookTeacherJsonAdapter(moshi: Moshi) : JsonAdapter<CanBookTeacher>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teacher_ids")

    /**
     * Requested with a MutableList<String> type, so this adapter builds the list and converts each
     * element.
     */
    private val mutableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "teacher_ids")

    override fun toString(): String = "GeneratedJsonAdapter(CanBookTeacher)"

    override fun fromJson(reader: JsonReader): CanBookTeacher {
        var teacher_ids: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    teacher_ids = mutableListOfStringAdapter.fromJson(reader)
                    if (teacher_ids == null) {
                        throw Util.unexpectedNull("teacher_ids", "teacher_ids", reader)
                    }
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No property has a default, so the primary constructor is used directly. A missing
        // teacher_ids throws missingProperty, while an empty array is accepted.
        return CanBookTeacher(
            teacher_ids = teacher_ids ?: throw Util.missingProperty("teacher_ids",
                "teacher_ids",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CanBookTeacher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("teacher_ids")
        mutableListOfStringAdapter.toJson(writer, value_.teacher_ids)

        writer.endObject()
    }
}
