/*
 * Converts between JSON objects and Question with Moshi, using one shared Int delegate for both
 * keys. fromJson accepts the keys in any order, skips unknown ones and rejects explicit nulls.
 * After the object ends, it throws if either key never appeared. toJson writes both keys in a
 * fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class QuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Question>() {

    /**
     * Indices 0 and 1 here are the selectName results matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "exercise_count", "material_question_id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "exercise_count"
    )

    override fun fromJson(reader: JsonReader): Question {
        // Null means not yet read; neither field has a fallback, so both keys are required.
        var exerciseCount: Int? = null
        var materialQuestionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit null throws instead
                // of being stored.
                0 -> exerciseCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "exercise_count", "exercise_count",
                        reader
                    )
                1 -> materialQuestionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "material_question_id",
                        "material_question_id", reader
                    )
                else -> continue
            }
        }

        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object is consumed; for example {"exercise_count":3} throws for material_question_id.
        return Question(
            exerciseCount ?: throw Util.missingProperty(
                "exercise_count", "exercise_count",
                reader
            ),
            materialQuestionId ?: throw Util.missingProperty(
                "material_question_id",
                "material_question_id", reader
            )
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Question)"
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Question?) {
        // A null value always throws, since this adapter never writes JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("exercise_count")
            this.intAdapter.toJson(writer, value.exercise_count)
            writer.name("material_question_id")
            this.intAdapter.toJson(writer, value.material_question_id)
            writer.endObject()
        }
    }
}
