/*
 * Converts LiveScheduleListBean to and from a JSON object with the thirteen keys listed in
 * options, sharing one Moshi adapter per value type. fromJson reads keys in any order and records
 * in the bit mask mask0 which defaulted parameters were present. It then builds the bean with its
 * plain constructor when all of them were seen, or otherwise through the reflected Kotlin defaults
 * constructor cached in constructorRef, so the bean's own defaults fill the missing ones. toJson
 * writes every property back under the same keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveScheduleListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LiveScheduleListBean>() {

    /**
     * selectName returns the position of the matched key in this list, so this order must stay in
     * step with the numbered branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "course_subject", "ended_at", "id", "category_id", "is_audition",
            "is_online_course", "is_recorded", "is_personal", "started_at", "status", "teacher", "title", "course"
        )

    /**
     * Shared by course_subject and teacher; a JSON null read through it is rejected in fromJson
     * instead of stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "course_subject")

    /**
     * Shared by ended_at and started_at.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "ended_at")

    /**
     * Shared by id, category_id and status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by the four is_ flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_audition")

    /**
     * Used only for title, one of the two properties that accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableCourseScheduleBeanAdapter: JsonAdapter<CourseScheduleBean?> =
        moshi.adapter(CourseScheduleBean::class.java, emptySet(), "course")

    /**
     * The reflected defaults constructor, looked up on first need and then reused; concurrent
     * readers may each look it up before one stores it, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveScheduleListBean>? = null
    override fun fromJson(reader: JsonReader): LiveScheduleListBean {
        var course_subject: String? = null
        // Primitive locals start at 0 or false only as placeholders; when a key is missing its
        // mask bit stays set and the defaults constructor replaces the placeholder.
        var ended_at = 0L
        // id alone is a nullable local because it has no default and no mask bit: null after the
        // loop means the key was absent, and construction throws missingProperty.
        var id: Int? = null
        var category_id = 0
        var is_audition = false
        var is_online_course = false
        var is_recorded = false
        var is_personal = false
        var started_at = 0L
        var status = 0
        var teacher: String? = null
        var title: String? = null
        var course: CourseScheduleBean? = null
        // Every bit starts set; each defaulted parameter clears bit n for its parameter position n
        // once its key is read, so a bit still set tells the defaults constructor to use the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value of an unknown key, including any nested object or
                    // array.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property fails here with unexpectedNull; the same
                    // holds in every branch except title and course.
                    course_subject = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "course_subject", "course_subject", reader
                        )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    ended_at = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ended_at", "ended_at", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                3 -> {
                    category_id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "category_id", "category_id", reader
                        )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    is_audition = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "is_audition", "is_audition", reader
                        )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    is_online_course = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "is_online_course", "is_online_course", reader
                        )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    is_recorded = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "is_recorded", "is_recorded", reader
                        )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    is_personal = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "is_personal", "is_personal", reader
                        )
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    started_at = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("started_at", "started_at", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    teacher = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teacher", "teacher", reader)
                    mask0 = mask0 and 1024.inv()
                }

                // title and course accept JSON null and clear no mask bit; if their keys are
                // missing they stay null.
                11 -> title = nullableStringAdapter.fromJson(reader)
                12 -> course = nullableCourseScheduleBeanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -2044 is -1 with the ten defaulted bits cleared: 1+2+8+16+32+64+128+256+512+1024 = 2043,
        // and -1 - 2043 = -2044. Only then were all defaulted keys read, which also makes the
        // casts of course_subject and teacher to String hold.
        return if (mask0 == -2044) {
            // All parameters with defaults are set, invoke the constructor directly
            LiveScheduleListBean(
                course_subject as String,
                ended_at,
                id ?: throw Util.missingProperty("id", "id", reader),
                category_id,
                is_audition,
                is_online_course,
                is_recorded,
                is_personal,
                started_at,
                status,
                teacher as String,
                title,
                course
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LiveScheduleListBean> =
                this.constructorRef ?: LiveScheduleListBean::class.java.getDeclaredConstructor(
                    String::class.java, Long::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    String::class.java, String::class.java, CourseScheduleBean::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Missing keys leave their bits set; for example, omitting status gives -2044 + 512 =
            // -1532, and the synthetic constructor uses the bean's default for status instead of
            // the 0 placeholder. The trailing null fills the marker parameter, and the reflected
            // parameter list must match the property list exactly.
            localConstructor.newInstance(
                course_subject,
                ended_at,
                id ?: throw Util.missingProperty("id", "id", reader),
                category_id,
                is_audition,
                is_online_course,
                is_recorded,
                is_personal,
                started_at,
                status,
                teacher,
                title,
                course,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null bean instead of writing JSON null; callers needing that wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LiveScheduleListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, each through the adapter that reads it, so
        // feeding the output back to fromJson clears every defaulted bit and takes the direct
        // constructor path.
        writer.beginObject()
        writer.name("course_subject")
        stringAdapter.toJson(writer, value.course_subject)
        writer.name("ended_at")
        longAdapter.toJson(writer, value.ended_at)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("category_id")
        intAdapter.toJson(writer, value.category_id)
        writer.name("is_audition")
        booleanAdapter.toJson(writer, value.is_audition)
        writer.name("is_online_course")
        booleanAdapter.toJson(writer, value.is_online_course)
        writer.name("is_recorded")
        booleanAdapter.toJson(writer, value.is_recorded)
        writer.name("is_personal")
        booleanAdapter.toJson(writer, value.is_personal)
        writer.name("started_at")
        longAdapter.toJson(writer, value.started_at)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("teacher")
        stringAdapter.toJson(writer, value.teacher)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("course")
        nullableCourseScheduleBeanAdapter.toJson(writer, value.course)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of GeneratedJsonAdapter(LiveScheduleListBean): 21 + 20 + 1.
     */
    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(").append("LiveScheduleListBean")
        .append(')')
        .toString()
}
