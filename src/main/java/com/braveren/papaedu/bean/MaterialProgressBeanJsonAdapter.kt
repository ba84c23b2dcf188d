/*
 * Converts MaterialProgressBean to and from a JSON object with the keys part, percent and
 * questions using Moshi. fromJson reads the keys in any order and skips unknown ones. It fails on
 * a JSON null or a missing key, since every property is required and no defaults mask is kept. The
 * question list is read and written through a Moshi adapter for List<Question>, so each element
 * goes through the adapter Moshi resolves for Question. toJson writes the three keys in a fixed
 * order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MaterialProgressBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaterialProgressBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("part", "percent", "questions")

    /**
     * Shared by part and percent; the name argument only labels Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "part")

    /**
     * Builds the generic List<Question> type so that Moshi resolves the element adapter for
     * Question and does not fall back to an untyped list.
     */
    private val listOfQuestionAdapter: JsonAdapter<List<Question>> = moshi.adapter<List<Question>>(
        Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "questions")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MaterialProgressBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialProgressBean {
        var part: Int? = null
        var percent: Int? = null
        var questions: List<Question>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part",
                    reader)
                1 -> percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
                    "percent", reader)
                2 -> questions = listOfQuestionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questions", "questions", reader)
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty; if a key repeats, the last value read wins.
        return MaterialProgressBean(part ?: throw Util.missingProperty("part", "part", reader),
                percent ?: throw Util.missingProperty("percent", "percent", reader),
                questions ?: throw Util.missingProperty("questions", "questions", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MaterialProgressBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("part")
        intAdapter.toJson(writer, value_.part)
        writer.name("percent")
        intAdapter.toJson(writer, value_.percent)
        writer.name("questions")
        listOfQuestionAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }
}
