/*
 * Maps SpeakingPlanCategory to and from a JSON object that holds an "appointment_types" integer
 * array and an integer "category", both required. fromJson reads the keys in any order into
 * nullable locals, then constructs the object and throws for any key that never appeared. toJson
 * writes both keys in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpeakingPlanCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpeakingPlanCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appointment_types",
        "category"
    )
    /**
     * The element type is the boxed Integer because a type argument in Java reflection must be a
     * reference type; the primitive int type is used for the standalone category value.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "appointment_types")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "category")

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(SpeakingPlanCategory)".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SpeakingPlanCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): SpeakingPlanCategory {
        var appointment_types: List<Int>? = null
        var category: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 for appointment_types, 1 for category and
            // -1 otherwise.
            when (reader.selectName(options)) {
                0 -> {
                    appointment_types = listOfIntAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appointment_types", "appointment_types", reader)
                }
                1 -> {
                    // A JSON null for category throws here rather than defaulting to 0.
                    category = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("category", "category", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"category": 3} without appointment_types fails with missingProperty for
        // appointment_types.
        return SpeakingPlanCategory(
                appointment_types = appointment_types ?: throw
                Util.missingProperty("appointment_types", "appointment_types", reader),
                category = category ?: throw
                Util.missingProperty("category", "category", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpeakingPlanCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointment_types")
        listOfIntAdapter.toJson(writer, value.appointment_types)
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.endObject()
    }
}
