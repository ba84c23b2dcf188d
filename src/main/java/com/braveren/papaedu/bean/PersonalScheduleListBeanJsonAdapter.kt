/*
 * Converts PersonalScheduleListBean to and from JSON with Moshi, handing each value to one shared
 * adapter per value type. fromJson reads the object field by field and keeps a bitmask of which
 * defaulted constructor parameters actually appeared. It then builds the bean through the primary
 * constructor when all of them appeared, or otherwise through Kotlin's synthetic defaults
 * constructor, found by reflection and cached in constructorRef. isLast, isPlay, num and path are
 * not constructor parameters, so they are assigned after construction. toJson writes the fields
 * back under the same names in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalScheduleListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalScheduleListBean>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must match
     * the branch numbers in fromJson; positions 0 to 18 also name the mask bits. A name not listed
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "course_mode",
        "title",
        "category_id",
        "course_subject",
        "ended_at",
        "id",
        "im_record_url",
        "is_audition",
        "is_online_course",
        "is_recorded",
        "started_at",
        "status",
        "teacher",
        "video_duration",
        "last_second",
        "is_finished",
        "video_size",
        "video_started_at",
        "video_url",
        "isLast",
        "isPlay",
        "num",
        "path"
    )

    /**
     * Each of these adapters is shared by every field of its type; the property name passed only
     * labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "course_mode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The boxed Long type makes JSON null read as null instead of failing, which ended_at and
     * started_at rely on.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "ended_at"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "is_audition")

    /**
     * The primitive long adapter is used only for video_size, which may not be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "video_size")

    /**
     * Reads video_started_at as a list and hands each element to the adapter Moshi supplies for
     * VideoStartedBean; a JSON null stays null.
     */
    private val nullableMutableListOfVideoStartedBeanAdapter: JsonAdapter<MutableList<VideoStartedBean>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        VideoStartedBean::class.java), emptySet(), "video_started_at")

    @Volatile
    private var constructorRef: Constructor<PersonalScheduleListBean>? = null

    /**
     * Capacity 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PersonalScheduleListBean").append(')')
    }

    /**
     * Throws a Moshi error when a non-nullable field holds JSON null or when id is absent. Unknown
     * names are skipped, and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PersonalScheduleListBean {
        // The initial values of defaulted parameters only fill argument slots. When a field is
        // absent its mask bit stays set, and the defaults constructor computes the declared
        // default instead.
        var course_mode: Int? = 0
        var title: String? = null
        var category_id: Int? = 0
        var course_subject: String? = null
        var ended_at: Long? = null
        // id starts as null and has no mask bit, so its absence is caught by the null check at
        // construction rather than through the mask.
        var id: Int? = null
        var im_record_url: String? = null
        var is_audition: Boolean? = false
        var is_online_course: Boolean? = false
        var is_recorded: Boolean? = false
        var started_at: Long? = null
        var status: Int? = 0
        var teacher: String? = null
        var video_duration: Int? = 0
        var last_second: Int? = 0
        var is_finished: Boolean? = false
        var video_size: Long? = 0L
        var video_started_at: MutableList<VideoStartedBean>? = null
        var video_url: String? = null
        // These four stay null unless present, so construction can tell an absent field from a
        // supplied one.
        var isLast: Boolean? = null
        var isPlay: Boolean? = null
        var num: Int? = null
        var path: String? = null
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the whole value, including any nested object or array, are
                    // consumed so the reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    course_mode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "course_mode",
                        "course_mode",
                        reader
                    )
                    // Bit i of the mask matches option index i. course_mode is index 0, so bit 0x1
                    // is cleared. A JSON null throws before the bit is touched.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category_id",
                        "category_id",
                        reader
                    )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    course_subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "course_subject",
                        "course_subject",
                        reader
                    )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // replaces the parameter's default with null.
                    ended_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                // id clears no bit; because it is required, its presence is checked when the bean
                // is built.
                5 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> {
                    im_record_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("im_record_url",
                        "im_record_url", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    is_audition = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_audition",
                        "is_audition", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    is_online_course = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_online_course",
                        "is_online_course", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    is_recorded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_recorded",
                        "is_recorded", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    started_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    teacher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacher",
                        "teacher", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    video_duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "video_duration",
                        "video_duration",
                        reader
                    )
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    last_second = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_second",
                        "last_second", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    is_finished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_finished",
                        "is_finished", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    video_size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_size",
                        "video_size", reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    video_started_at = nullableMutableListOfVideoStartedBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    video_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_url",
                        "video_url", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                // These four have no mask bits because they never reach a constructor.
                19 -> isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast",
                    "isLast", reader)
                20 -> isPlay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlay",
                    "isPlay", reader)
                21 -> num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num",
                    reader)
                22 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                    "path", reader)
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used directly.
        if (mask0 == 0xfff80020.toInt()) {
            val __constructorArguments = arrayOf<Any?>(
                course_mode,
                title,
                category_id,
                course_subject,
                ended_at,
                id ?: throw Util.missingProperty("id", "id", reader),
                im_record_url,
                is_audition,
                is_online_course,
                is_recorded,
                started_at,
                status,
                teacher,
                video_duration,
                last_second,
                is_finished,
                video_size,
                video_started_at,
                video_url)
            // Each slot is cast back to its parameter's type; every slot was filled by the adapter
            // for that type, or is null only where the parameter is nullable.
            @Suppress("UNCHECKED_CAST")
            return PersonalScheduleListBean(
                course_mode = __constructorArguments[0] as Int,
                title = __constructorArguments[1] as String,
                category_id = __constructorArguments[2] as Int,
                course_subject = __constructorArguments[3] as String,
                ended_at = __constructorArguments[4] as Long?,
                id = __constructorArguments[5] as Int,
                im_record_url = __constructorArguments[6] as String,
                is_audition = __constructorArguments[7] as Boolean,
                is_online_course = __constructorArguments[8] as Boolean,
                is_recorded = __constructorArguments[9] as Boolean,
                started_at = __constructorArguments[10] as Long?,
                status = __constructorArguments[11] as Int,
                teacher = __constructorArguments[12] as String,
                video_duration = __constructorArguments[13] as Int,
                last_second = __constructorArguments[14] as Int,
                is_finished = __constructorArguments[15] as Boolean,
                video_size = __constructorArguments[16] as Long,
                video_started_at = __constructorArguments[17] as MutableList<VideoStartedBean>?,
                video_url = __constructorArguments[18] as String
            ).apply {
                // When the JSON lacked the field, the elvis keeps the value the newly built bean
                // already holds.
                this.isLast = isLast ?: this.isLast
                this.isPlay = isPlay ?: this.isPlay
                this.num = num ?: this.num
                this.path = path ?: this.path
            }
        }
        // The type list mirrors the synthetic constructor that Kotlin emits for default arguments:
        // the 19 declared parameter types, then one Int mask, then the DefaultConstructorMarker.
        // Primitive classes stand for non-null Int, Boolean and Long parameters, and boxed Long
        // for the nullable ones.
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PersonalScheduleListBean> =
            this.constructorRef ?: PersonalScheduleListBean::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            MutableList::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The mask is passed unchanged, so the synthetic constructor uses the declared default for
        // each defaulted parameter whose bit is still set; the trailing null fills the marker
        // slot. Example: with only id and title present, every defaulted parameter other than
        // title takes its default.
        return localConstructor.newInstance(
            course_mode,
            title,
            category_id,
            course_subject,
            ended_at,
            id ?: throw Util.missingProperty("id", "id", reader),
            im_record_url,
            is_audition,
            is_online_course,
            is_recorded,
            started_at,
            status,
            teacher,
            video_duration,
            last_second,
            is_finished,
            video_size,
            video_started_at,
            video_url,
            mask0,
            null
        ).apply {
            this.isLast = isLast ?: this.isLast
            this.isPlay = isPlay ?: this.isPlay
            this.num = num ?: this.num
            this.path = path ?: this.path
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonalScheduleListBean?) {
        // A null bean makes requireNotNull throw IllegalArgumentException.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("course_mode")
        intAdapter.toJson(writer, value.course_mode)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("category_id")
        intAdapter.toJson(writer, value.category_id)
        writer.name("course_subject")
        stringAdapter.toJson(writer, value.course_subject)
        writer.name("ended_at")
        // Null values go through the nullable adapters; whether they appear in the output depends
        // on how the writer handles nulls.
        nullableLongAdapter.toJson(writer, value.ended_at)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("im_record_url")
        stringAdapter.toJson(writer, value.im_record_url)
        writer.name("is_audition")
        booleanAdapter.toJson(writer, value.is_audition)
        writer.name("is_online_course")
        booleanAdapter.toJson(writer, value.is_online_course)
        writer.name("is_recorded")
        booleanAdapter.toJson(writer, value.is_recorded)
        writer.name("started_at")
        nullableLongAdapter.toJson(writer, value.started_at)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("teacher")
        stringAdapter.toJson(writer, value.teacher)
        writer.name("video_duration")
        intAdapter.toJson(writer, value.video_duration)
        writer.name("last_second")
        intAdapter.toJson(writer, value.last_second)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value.is_finished)
        writer.name("video_size")
        longAdapter.toJson(writer, value.video_size)
        writer.name("video_started_at")
        nullableMutableListOfVideoStartedBeanAdapter.toJson(writer, value.video_started_at)
        writer.name("video_url")
        stringAdapter.toJson(writer, value.video_url)
        writer.name("isLast")
        // The four properties set after construction are written like the others, so reading the
        // output back restores them.
        booleanAdapter.toJson(writer, value.isLast)
        writer.name("isPlay")
        booleanAdapter.toJson(writer, value.isPlay)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
