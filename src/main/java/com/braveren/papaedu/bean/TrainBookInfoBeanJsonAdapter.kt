/*
 * Maps TrainBookInfoBean to and from a JSON object with the keys id, booked_count, category,
 * completed_count and teacher. One Int adapter serves the three integer fields, while category and
 * teacher use Moshi's adapters for Category and String. fromJson accepts the keys in any order,
 * skips unknown ones, and builds the bean only after the object closes, so every key must be
 * present and non-null. toJson writes all five keys in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainBookInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainBookInfoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "booked_count", "category",
        "completed_count", "teacher")

    /**
     * id, booked_count and completed_count all share this adapter; the name id passed here comes
     * from the first of them and does not limit which fields use it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java, emptySet(),
        "category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "teacher")

    /**
     * 39 equals 21 for the prefix, plus 17 for TrainBookInfoBean, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrainBookInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TrainBookInfoBean {
        var id: Int? = null
        var booked_count: Int? = null
        var category: Category? = null
        var completed_count: Int? = null
        var teacher: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 4 match the names in options by position. A key that appears twice
            // keeps its last value, and -1 covers any key not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    booked_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("booked_count",
                        "booked_count", reader)
                }
                2 -> {
                    category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)
                }
                3 -> {
                    completed_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed_count",
                        "completed_count", reader)
                }
                4 -> {
                    teacher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacher",
                        "teacher", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in the order written, so input that lacks both category and
        // teacher reports category first.
        return TrainBookInfoBean(id = id ?: throw Util.missingProperty("id", "id", reader),
                booked_count = booked_count ?: throw Util.missingProperty("booked_count", "booked_count",
                        reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                completed_count = completed_count ?: throw Util.missingProperty("completed_count",
                        "completed_count", reader),
                teacher = teacher ?: throw Util.missingProperty("teacher", "teacher", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainBookInfoBean?) {
        // Every property is non-null, so once this check passes the writes below need no further
        // null handling.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("booked_count")
        intAdapter.toJson(writer, value.booked_count)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("completed_count")
        intAdapter.toJson(writer, value.completed_count)
        writer.name("teacher")
        stringAdapter.toJson(writer, value.teacher)
        writer.endObject()
    }
}
