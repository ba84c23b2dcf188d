package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.f_2
import com.squareup.moshi.m
import com.squareup.moshi.p
import com.squareup.moshi.v.c_2
import java.io.IOException

class QuestionJsonAdapter(
    moshi: p
) : f_2<Question>() {

    private val options: JsonReader.b_2 = JsonReader.b_2.a(
        "exercise_count", "material_question_id"
    )

    private val intAdapter: f_2<Int> = moshi.g(
        Int::class.javaPrimitiveType,
        emptySet(), "exercise_count"
    )

    override fun fromJson(reader: JsonReader): Question {
        // Both properties are required. A JSON null throws as it is read, and a missing key throws
        // when the Question is built.
        var exerciseCount: Int? = null
        var materialQuestionId: Int? = null
        reader.b()
        while (reader.g()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.E()
                    reader.F()
                }
                0 -> exerciseCount = intAdapter.fromJson(reader)
                    ?: throw c_2.B(
                        "exercise_count", "exercise_count",
                        reader
                    )
                1 -> materialQuestionId = intAdapter.fromJson(reader)
                    ?: throw c_2.B(
                        "material_question_id",
                        "material_question_id", reader
                    )
                else -> continue
            }
        }

        reader.d()
        return Question(
            exerciseCount ?: throw c_2.s(
                "exercise_count", "exercise_count",
                reader
            ),
            materialQuestionId ?: throw c_2.s(
                "material_question_id",
                "material_question_id", reader
            )
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Question)"
    }

    @Throws(IOException::class)
    override fun toJson(writer: m, value: Question?) {
        // A null Question is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.c()
            // The keys written here must stay identical to the names in options for output to
            // parse back.
            writer.n("exercise_count")
            this.intAdapter.toJson(writer, value.exercise_count)
            writer.n("material_question_id")
            this.intAdapter.toJson(writer, value.material_question_id)
            writer.g()
        }
    }
}
