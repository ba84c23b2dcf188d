/*
 * Reads and writes Plan as a JSON object with optional category and teacher strings, both handled
 * by one nullable string adapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Plan>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category", "teacher")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "category")

    /**
     * Capacity 26 is the exact length: 21 characters of prefix, 4 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Plan").append(')')
    }

    /**
     * Neither field is required. A missing name and an explicit JSON null both leave the value
     * null, unknown names are skipped, and a repeated name keeps the last value.
     */
    override fun fromJson(reader: JsonReader): Plan {
        reader.beginObject()
        var category: String? = null
        var teacher: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> teacher = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Plan(
            category = category,
            teacher = teacher
        )
    }

    /**
     * A null bean is rejected. Null fields go through the nullable adapter, so whether they appear
     * depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: Plan?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("teacher")
        nullableStringAdapter.toJson(writer, value.teacher)
        writer.endObject()
    }
}
