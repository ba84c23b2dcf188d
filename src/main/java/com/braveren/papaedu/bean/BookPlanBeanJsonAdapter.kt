/*
 * Reads and writes BookPlanBean as a JSON object whose keys match its property names, using shared
 * String, Int and nullable Category adapters from the Moshi instance. Each key read clears a bit
 * in mask0. If every defaulted property arrived, the primary constructor is called directly.
 * Otherwise a lazily cached default-argument constructor receives the mask and fills in the
 * missing values. id has no default, so a missing id raises a missing-property error on both
 * paths.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class BookPlanBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookPlanBean>() {
    /**
     * Positions 0 to 6 in this list are the indexes that the when branches in fromJson match
     * against.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avg_score", "id", "last_score", "last_teacher_id",
            "max_score", "category", "completed_count") //JSON name

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avg_score")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter<Category?>(Category::class.java, emptySet(), "category")

    /**
     * Cached after the first reflective lookup; volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<BookPlanBean>? = null

    override fun toString(): String {
        // 34 is the exact length: 21 for the prefix, 12 for BookPlanBean and 1 for the closing
        // parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("BookPlanBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BookPlanBean {
        var avg_score: String? = null
        // id alone starts as null, so its absence can be detected after the loop; the zero
        // placeholders elsewhere are ignored whenever the mask selects defaults.
        var id: Int? = null
        var last_score: String? = null
        var last_teacher_id: Int? = 0
        var max_score: String? = null
        var category: Category? = null
        var completed_count: Int? = 0

        // Bits follow the parameter order: avg_score is bit 0, then last_score bit 2 through
        // completed_count bit 6; bit 1 belongs to id and is never cleared.
        var mask0 = -1

        reader.beginObject() //start "{"
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avg_score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avg_score", "avg_score", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // No mask update, because id has no default and its bit must stay set for the
                    // comparison below.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    last_score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_score", "last_score", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    last_teacher_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_teacher_id", "last_teacher_id",
                            reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    max_score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max_score", "max_score", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // A JSON null is stored as is here, whereas every other key throws
                    // unexpectedNull on null.
                    category = nullableCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    completed_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed_count", "completed_count",
                            reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject() //end "}"
        // 0xFFFFFF82 leaves only bit 1 and bits 7 and up set, meaning all six defaulted keys
        // arrived; without category, bit 5 survives, mask0 is 0xFFFFFFA2 and the constructor
        // branch gives category its default null.
        return if (mask0 == 0xFFFFFF82.toInt()) {
            BookPlanBean(
                avg_score = avg_score ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                last_score = last_score!!,
                last_teacher_id = last_teacher_id!!,
                max_score = max_score!!,
                category = category,
                completed_count = completed_count!!
            )
        } else {
            // The parameter types must match BookPlanBean's properties in order, followed by the
            // mask int and the marker type.
            val localConstructor: Constructor<BookPlanBean> = this.constructorRef
                ?: BookPlanBean::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Category::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Placeholders for absent keys are passed along, and the constructor replaces them
            // with defaults wherever mask0 still has the bit set.
            localConstructor.newInstance(
                avg_score,
                id ?: throw Util.missingProperty("id", "id", reader),
                last_score,
                last_teacher_id,
                max_score,
                category,
                completed_count,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, bean: BookPlanBean?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() //start "{"
        writer.name("avg_score")
        stringAdapter.toJson(writer, bean.avg_score)
        writer.name("id")
        intAdapter.toJson(writer, bean.id)
        writer.name("last_score")
        stringAdapter.toJson(writer, bean.last_score)
        writer.name("last_teacher_id")
        intAdapter.toJson(writer, bean.last_teacher_id)
        writer.name("max_score")
        stringAdapter.toJson(writer, bean.max_score)
        writer.name("category")
        nullableCategoryAdapter.toJson(writer, bean.category)
        writer.name("completed_count")
        intAdapter.toJson(writer, bean.completed_count)
        writer.endObject() //end "}"
    }
}
