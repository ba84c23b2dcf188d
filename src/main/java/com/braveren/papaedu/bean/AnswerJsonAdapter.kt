/*
 * Converts the Answer record to and from JSON. All ten properties have defaults, so fromJson
 * tracks which ones appeared in a ten-bit mask and builds the object through the primary
 * constructor only when all ten were read; otherwise the Kotlin default-argument constructor
 * supplies 0 or "" for the missing ones. A JSON null for any property throws instead of falling
 * back to the default. toJson writes every property in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<Answer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "part", "material_question_id", "material_answer_id", "title", "summary", "score_range", "title_audio_url", "content", "content_audio_url")

    /**
     * One int adapter and one string adapter are shared by all four int and all six string
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<Answer>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Answer").append(')')
    }

    override fun fromJson(reader: JsonReader): Answer {
        // The four int locals start at 0 rather than null because they are later passed by
        // reflection to primitive int parameters.
        var id: Int? = 0
        var part: Int? = 0
        var material_question_id: Int? = 0
        var material_answer_id: Int? = 0
        var title: String? = null
        var summary: String? = null
        var score_range: String? = null
        var title_audio_url: String? = null
        var content: String? = null
        var content_audio_url: String? = null
        // Property n in the options list owns bit 1 shl n, from 0x1 for id up to 0x200 for
        // content_audio_url.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Even though id defaults to 0, a present "id": null throws unexpectedNull;
                    // only a missing key uses the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    material_question_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("material_question_id", "material_question_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    material_answer_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("material_answer_id", "material_answer_id", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    score_range = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score_range", "score_range", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    title_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title_audio_url", "title_audio_url", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    content_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content_audio_url", "content_audio_url", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are skipped along with their values. A known name that appears
                    // twice is read twice, and the second value wins.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is the starting mask with the low ten bits cleared, which happens only when
        // every property appeared. Example: {"id":5,"title":"T"} clears 0x1 and 0x10, giving
        // 0xffffffee, so the else branch builds the object with the other eight at their defaults.
        return if (mask0 == 0xfffffc00.toInt()) {
            Answer(
                id = id!!,
                part = part!!,
                material_question_id = material_question_id!!,
                material_answer_id = material_answer_id!!,
                title = title!!,
                summary = summary!!,
                score_range = score_range!!,
                title_audio_url = title_audio_url!!,
                content = content!!,
                content_audio_url = content_audio_url!!
            )
        } else {
            // The lookup asks for ten value parameters plus the mask int and the marker; it must
            // match the property order of Answer or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = constructorRef ?: Answer::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, so the null
            // strings passed for missing properties never reach the object.
            localConstructor.newInstance(
                id,
                part,
                material_question_id,
                material_answer_id,
                title,
                summary,
                score_range,
                title_audio_url,
                content,
                content_audio_url,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe(); otherwise all ten keys
     * are always written, defaults included.
     */
    override fun toJson(writer: JsonWriter, value_: Answer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("part")
        intAdapter.toJson(writer, value_.part)
        writer.name("material_question_id")
        intAdapter.toJson(writer, value_.material_question_id)
        writer.name("material_answer_id")
        intAdapter.toJson(writer, value_.material_answer_id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("score_range")
        stringAdapter.toJson(writer, value_.score_range)
        writer.name("title_audio_url")
        stringAdapter.toJson(writer, value_.title_audio_url)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("content_audio_url")
        stringAdapter.toJson(writer, value_.content_audio_url)
        writer.endObject()
    }
}
