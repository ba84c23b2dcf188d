/*
 * Converts RoomDataBean to and from a JSON object through Moshi. fromJson matches each key against
 * options by index and decodes it with the child adapter for that type. It then requires the five
 * non-null fields and builds the bean. A bit mask records which defaulted parameters were seen:
 * when both were present the constructor is called directly, otherwise a cached reflective
 * constructor applies the Kotlin defaults. toJson writes the same seven keys back.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RoomDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RoomDataBean>() {
    /**
     * Index order here is the contract for the when branches in fromJson, with 0 for ended_at
     * through 6 for course, so reordering names means reordering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ended_at", "id", "is_video_call",
            "live_room_id", "started_at", "teacher", "course")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "ended_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "is_video_call")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "live_room_id")

    /**
     * These results are assigned without a null check, so a JSON null for teacher or course is
     * accepted, unlike the five required fields.
     */
    private val nullableTeacherAdapter: JsonAdapter<Teacher?> = moshi.adapter(Teacher::class.java,
            emptySet(), "teacher")

    private val nullableCourseNameBeanAdapter: JsonAdapter<CourseNameBean?> =
            moshi.adapter(CourseNameBean::class.java, emptySet(), "course")

    /**
     * Filled lazily with the synthetic defaults constructor; volatile so a lookup made on one
     * thread is seen by others, and a race at worst repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomDataBean>? = null

    /**
     * Capacity 34 is exactly the length of GeneratedJsonAdapter(RoomDataBean): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RoomDataBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomDataBean {
        // Required fields start as null so a missing key can be told apart from a value; a
        // repeated key simply overwrites the earlier value.
        var ended_at: Long? = null
        var id: Int? = null
        var is_video_call: Boolean? = null
        var live_room_id: String? = null
        var started_at: Long? = null
        var teacher: Teacher? = null
        var course: CourseNameBean? = null
        // All bits set means every defaulted parameter still wants its default; bit 5 (teacher)
        // and bit 6 (course) follow parameter positions and are cleared when their key appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value leaves the reader at the next key, so unknown
                    // keys are ignored rather than rejected.
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null fails here with unexpectedNull; an absent
                    // key is caught later by missingProperty.
                    ended_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ended_at",
                            "ended_at", reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    is_video_call = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("is_video_call", "is_video_call", reader)
                }
                3 -> {
                    live_room_id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("live_room_id", "live_room_id", reader)
                }
                4 -> {
                    started_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started_at",
                            "started_at", reader)
                }
                5 -> {
                    teacher = nullableTeacherAdapter.fromJson(reader)
                    // Clears bit 5 (0x20) even when the value was JSON null, because the key
                    // itself was present.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    course = nullableCourseNameBeanAdapter.fromJson(reader)
                    // Clears bit 6 (0x40).
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with bits 5 and 6 cleared, so this branch runs only when both keys
        // appeared; with only teacher present the mask stays 0xffffffdf and the reflective path is
        // taken.
        if (mask0 == 0xffffff9f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RoomDataBean(
                ended_at = ended_at ?: throw Util.missingProperty("ended_at", "ended_at", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                is_video_call = is_video_call ?: throw Util.missingProperty("is_video_call",
                        "is_video_call", reader),
                live_room_id = live_room_id ?: throw Util.missingProperty("live_room_id",
                        "live_room_id", reader),
                started_at = started_at ?: throw Util.missingProperty("started_at", "started_at",
                        reader),
                teacher = teacher,
                course = course
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
            RoomDataBean::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, Teacher::class.java, CourseNameBean::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                // Cached so later parses skip getDeclaredConstructor.
                this.constructorRef = it
            }
            // The trailing mask tells the synthetic constructor which defaults to apply and null
            // fills the DefaultConstructorMarker slot; required fields are still checked first.
            return localConstructor.newInstance(
                ended_at ?: throw Util.missingProperty("ended_at", "ended_at", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                is_video_call ?: throw Util.missingProperty("is_video_call", "is_video_call", reader),
                live_room_id ?: throw Util.missingProperty("live_room_id", "live_room_id", reader),
                started_at ?: throw Util.missingProperty("started_at", "started_at", reader),
                teacher,
                course,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomDataBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as options, each through the adapter fromJson uses,
        // so the output reads back with this adapter.
        writer.beginObject()
        writer.name("ended_at")
        longAdapter.toJson(writer, value_.ended_at)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_video_call")
        booleanAdapter.toJson(writer, value_.is_video_call)
        writer.name("live_room_id")
        stringAdapter.toJson(writer, value_.live_room_id)
        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)
        writer.name("teacher")
        nullableTeacherAdapter.toJson(writer, value_.teacher)
        writer.name("course")
        nullableCourseNameBeanAdapter.toJson(writer, value_.course)
        writer.endObject()
    }
}
