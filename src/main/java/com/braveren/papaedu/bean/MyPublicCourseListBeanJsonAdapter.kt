/*
 * Maps MyPublicCourseListBean to and from a JSON object with the keys id, expired_at and course.
 * id is required and must not be null; expired_at may be missing but not null; course may be
 * missing or null. The nested course is handled by Moshi's adapter for CourseBean. A bit mask
 * built while reading decides whether the constructor is called directly or through a cached
 * reflective constructor that applies the defaults.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyPublicCourseListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyPublicCourseListBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "expired_at", "course")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expired_at")

    /**
     * CourseBean is resolved from this package without an import, so it is not the nested
     * MyClassCourseListBean.CourseBean.
     */
    private val nullableCourseBeanAdapter: JsonAdapter<CourseBean?> = moshi.adapter(CourseBean::class.java, emptySet(), "course")

    @Volatile
    private var constructorRef: Constructor<MyPublicCourseListBean>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MyPublicCourseListBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MyPublicCourseListBean {
        var id: Int? = null
        var expired_at: Long? = 0L
        var course: CourseBean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    expired_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired_at", "expired_at", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // There is no null check here: an explicit null for course is stored and still
                    // clears bit 0x4.
                    course = nullableCourseBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 0x2 and 0x4 cleared. For example, {"id":7,"expired_at":0}
        // leaves mask0 at 0xfffffffb, so the reflective branch runs and course falls back to its
        // default null.
        return if (mask0 == 0xfffffff9.toInt()) {
            MyPublicCourseListBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                expired_at = expired_at!!,
                course = course
            )
        } else {
            val localConstructor = constructorRef ?: MyPublicCourseListBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                CourseBean::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // id is checked on this path too, so a missing id fails before any default is applied.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                expired_at,
                course,
                mask0,
                null
            )
        }
    }

    /**
     * All three keys are always written; a null course is handed to the course adapter to emit.
     */
    override fun toJson(writer: JsonWriter, value_: MyPublicCourseListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("expired_at")
        longAdapter.toJson(writer, value_.expired_at)
        writer.name("course")
        nullableCourseBeanAdapter.toJson(writer, value_.course)
        writer.endObject()
    }
}
