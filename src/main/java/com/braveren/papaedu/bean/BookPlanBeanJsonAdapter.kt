package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.f_2
import com.squareup.moshi.m
import com.squareup.moshi.p
import com.squareup.moshi.v.c_2
import java.lang.reflect.Constructor
import kotlin.collections.c1

internal class BookPlanBeanJsonAdapter(
    moshi: p
) : f_2<BookPlanBean>() {
    /**
     * The position of each name is the index matched by the `when` in fromJson, so the order must
     * track the cases.
     */
    private val options: JsonReader.b_2 = JsonReader.b_2.a("avg_score", "id", "last_score", "last_teacher_id",
            "max_score", "category", "completed_count") //JSON name

    private val stringAdapter: f_2<String> = moshi.g(String::class.java, c1.k(), "avg_score")

    private val intAdapter: f_2<Int> = moshi.g(Int::class.javaPrimitiveType, c1.k(), "id")

    private val nullableCategoryAdapter: f_2<Category?> = moshi.g<Category?>(Category::class.java, c1.k(), "category")

    @Volatile
    private var constructorRef: Constructor<BookPlanBean>? = null

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("BookPlanBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BookPlanBean {
        var avg_score: String? = null
        var id: Int? = null
        var last_score: String? = null
        // The zeros are placeholders for primitive slots. They are ignored when the mask bit stays
        // set.
        var last_teacher_id: Int? = 0
        var max_score: String? = null
        var category: Category? = null
        var completed_count: Int? = 0

        // Bit n stays set while parameter n is unread. Bit 1 (id) is never cleared because id has
        // no default.
        var mask0 = -1

        reader.b() //start "{"
        while (reader.g()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.E()
                    reader.F()
                }
                0 -> {
                    avg_score = stringAdapter.fromJson(reader) ?: throw c_2.B("avg_score", "avg_score", reader)
                    // 1.inv() clears bit 0. The cases skip 2 (bit 1), which belongs to id.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for id throws at once. A missing id is checked after the loop.
                    id = intAdapter.fromJson(reader) ?: throw c_2.B("id", "id", reader)
                }
                2 -> {
                    last_score = stringAdapter.fromJson(reader) ?: throw c_2.B("last_score", "last_score", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    last_teacher_id = intAdapter.fromJson(reader) ?: throw c_2.B("last_teacher_id", "last_teacher_id",
                            reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    max_score = stringAdapter.fromJson(reader) ?: throw c_2.B("max_score", "max_score", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // Category accepts null, so a JSON null still counts as read and clears bit 5.
                    category = nullableCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    completed_count = intAdapter.fromJson(reader) ?: throw c_2.B("completed_count", "completed_count",
                            reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.d() //end "}"
        // 0xFFFFFF82 is -1 & ~0x7D. It means all six defaulted fields were read and only id's bit
        // remains, so the `!!` calls hold.
        return if (mask0 == 0xFFFFFF82.toInt()) {
            BookPlanBean(
                avg_score = avg_score ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                id = id ?: throw c_2.s("id", "id", reader),
                last_score = last_score!!,
                last_teacher_id = last_teacher_id!!,
                max_score = max_score!!,
                category = category,
                completed_count = completed_count!!
            )
        } else {
            // If any defaulted field was missing, the constructor taking the mask plus a trailing
            // marker is used. It is looked up once and cached, and a race only repeats the lookup.
            val localConstructor: Constructor<BookPlanBean> = this.constructorRef
                ?: BookPlanBean::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Category::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, c_2.c
                ).also { this.constructorRef = it }
            // Fields never read arrive here as null or 0. Their set mask bits make the constructor
            // use the declared defaults instead.
            localConstructor.newInstance(
                avg_score,
                id ?: throw c_2.s("id", "id", reader),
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

    override fun toJson(writer: m, bean: BookPlanBean?) {
        if (bean == null) {
            // Null beans are rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c() //start "{"
        writer.n("avg_score")
        stringAdapter.toJson(writer, bean.avg_score)
        writer.n("id")
        intAdapter.toJson(writer, bean.id)
        writer.n("last_score")
        stringAdapter.toJson(writer, bean.last_score)
        writer.n("last_teacher_id")
        intAdapter.toJson(writer, bean.last_teacher_id)
        writer.n("max_score")
        stringAdapter.toJson(writer, bean.max_score)
        writer.n("category")
        nullableCategoryAdapter.toJson(writer, bean.category)
        writer.n("completed_count")
        intAdapter.toJson(writer, bean.completed_count)
        writer.g() //end "}"
    }
}
