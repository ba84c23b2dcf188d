/*
 * Converts QuestionBean objects to and from JSON objects through Moshi, using thirteen snake_case
 * names. The adapters for each value type are fetched once from the Moshi instance, and both
 * fromJson and toJson share them along with the options table. fromJson accepts the fields in any
 * order and records in a bit mask which ones appeared. When all thirteen were seen it calls the
 * primary constructor; otherwise it reflectively calls the defaults-aware constructor with the
 * mask. toJson writes all thirteen names in one fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class QuestionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionBean>() {
    /**
     * A name's position in this list serves as three things: the index selectName returns, the
     * when branch that handles it, and the mask bit cleared for it. For example, "tag" is index 6
     * and clears bit 6 (0xffffffbf). The order must also match QuestionBean's constructor
     * parameters, because the mask passed to the defaults constructor is read bit-by-parameter, so
     * a new field must be added in the same position everywhere.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answers", "content", "id",
        "is_new", "part", "relation_id", "tag", "updated_at", "title", "answer",
        "content_image_url", "relations", "arguments")

    private val listOfAnswerAdapter: JsonAdapter<List<Answer>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Answer::class.java),
            emptySet(), "answers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * A single Int adapter serves id, is_new, part and relation_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "updated_at")

    private val mutableListOfDetailBeanAdapter: JsonAdapter<MutableList<DetailBean>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, DetailBean::class.java),
            emptySet(), "relations")

    private val mutableListOfArgumentBeanAdapter: JsonAdapter<MutableList<ArgumentBean>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ArgumentBean::class.java),
            emptySet(), "arguments")

    @Volatile
    private var constructorRef: Constructor<QuestionBean>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("QuestionBean").append(')')
    }

    /**
     * Consumes exactly one JSON object. Unknown names are skipped, and a JSON null for any known
     * name throws via Util.unexpectedNull. A missing name is left to the constructor's default
     * through the mask. A repeated name overwrites the earlier value and clears the same bit
     * again.
     */
    override fun fromJson(reader: JsonReader): QuestionBean {
        var answers: List<Answer>? = null
        var content: String? = null
        // Primitive-typed locals start at 0 rather than null because the reflective call passes
        // them into int and long parameters, where null cannot be unboxed. The placeholder is
        // ignored whenever the mask marks that parameter as defaulted.
        var id: Int? = 0
        var isNew: Int? = 0
        var part: Int? = 0
        var relationId: Int? = 0
        var tag: String? = null
        var updatedAt: Long? = 0L
        var title: String? = null
        var answer: String? = null
        var contentImageUrl: String? = null
        var relations: MutableList<DetailBean>? = null
        var arguments: MutableList<ArgumentBean>? = null
        // A set bit marks a constructor parameter that was not read and keeps its default
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answers = listOfAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
                        "answers", reader)
                    // 0xfffffffe has every bit set except bit 0, so this marks answers as
                    // supplied. Each branch below clears the bit equal to its own index in the
                    // same way.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    mask1 = mask1 and 0xfffffffb.toInt()
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                3 -> {
                    isNew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_new",
                        "is_new", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    relationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation_id",
                        "relation_id", reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
                        "updated_at", reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
                        "answer", reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    contentImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content_image_url",
                        "content_image_url", reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    relations = mutableListOfDetailBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relations",
                        "relations", reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                12 -> {
                    arguments = mutableListOfArgumentBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arguments", "arguments",
                        reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 has exactly the low 13 bits clear, so equality means every one of the
        // thirteen names was read. For example, a document without "tag" leaves bit 6 set and
        // takes the reflective path.
        return if (mask1 == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            QuestionBean(
                answers = answers!!,
                content = content!!,
                id = id!!,
                is_new = isNew!!,
                part = part!!,
                relation_id = relationId!!,
                tag = tag!!,
                updated_at = updatedAt!!,
                title = title!!,
                answer = answer!!,
                content_image_url = contentImageUrl!!,
                relations = relations!!,
                arguments = arguments!!
            )
        } else {
            // Looks up the constructor that takes the thirteen values followed by an Int mask and
            // a DefaultConstructorMarker. Kotlin gives that constructor the job of substituting
            // the default for each parameter whose mask bit is still set.
            val localConstructor: Constructor<QuestionBean> = this.constructorRef ?: QuestionBean::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, whose only role is to give this
            // constructor a distinct signature. The mask decides which of the passed values are
            // replaced.
            localConstructor.newInstance(
                answers,
                content,
                id,
                isNew,
                part,
                relationId,
                tag,
                updatedAt,
                title,
                answer,
                contentImageUrl,
                relations,
                arguments,
                mask1,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Always writes all thirteen names, regardless of which were present when the object was read.
     * A null value_ throws instead of producing JSON null; wrapping the adapter with nullSafe() is
     * how nullable values are written.
     */
    override fun toJson(writer: JsonWriter, value_: QuestionBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers")
        this.listOfAnswerAdapter.toJson(writer, value_.answers)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("is_new")
        this.intAdapter.toJson(writer, value_.is_new)
        writer.name("part")
        this.intAdapter.toJson(writer, value_.part)
        writer.name("relation_id")
        this.intAdapter.toJson(writer, value_.relation_id)
        writer.name("tag")
        this.stringAdapter.toJson(writer, value_.tag)
        writer.name("updated_at")
        this.longAdapter.toJson(writer, value_.updated_at)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("answer")
        this.stringAdapter.toJson(writer, value_.answer)
        writer.name("content_image_url")
        this.stringAdapter.toJson(writer, value_.content_image_url)
        writer.name("relations")
        this.mutableListOfDetailBeanAdapter.toJson(writer, value_.relations)
        writer.name("arguments")
        this.mutableListOfArgumentBeanAdapter.toJson(writer, value_.arguments)
        writer.endObject()
    }
}
