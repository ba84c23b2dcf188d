/*
 * Reads and writes a Criteria as a JSON object with keys "content", "score" and "title", all
 * required and non-null. fromJson fills three local slots while walking the object's keys and
 * skips any unknown keys. It builds the Criteria only after endObject, once it has confirmed that
 * every slot is set. toJson writes the three keys in a fixed order, delegating each value to its
 * own field adapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<Criteria>() {
    /**
     * selectName returns the position in this list: 0 content, 1 score, 2 title, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "score", "title")
    /**
     * A single String adapter is shared by content and title, since both have the same type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "content")
    /**
     * Types.newParameterizedType builds the List<Score> type, so Moshi returns a collection
     * adapter that uses the Score adapter for each element.
     */
    private val mutableListOfScoreAdapter: JsonAdapter<List<Score>> =
        moshi.adapter<List<Score>>(
            Types.newParameterizedType(List::class.java, Score::class.java),
            emptySet(),
            "score"
        )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Criteria").append(')')
    }

    /**
     * Each field fails in one of two ways: a key present with JSON null throws unexpectedNull at
     * once, and a key that never appears throws missingProperty after the object closes.
     */
    override fun fromJson(reader: JsonReader): Criteria {
        var content: String? = null
        var score: List<Score>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                1 -> {
                    score = mutableListOfScoreAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "score", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value must be consumed, or the reader would be
                    // left mid-value for the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throw fires only for a key absent from the JSON, because explicit nulls were
        // already rejected in the loop.
        return Criteria(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader))
    }

    /**
     * Null is rejected; callers that need JSON null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Criteria?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("score")
        mutableListOfScoreAdapter.toJson(writer, value_.score)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
