/*
 * Converts JSON objects to HomeSPUBean and back with Moshi, using the nine snake_case keys in
 * options. fromJson reads the keys in any order into local nullable holders and hands each value
 * to one of four per-type adapters that are built once in the constructor. While reading, it
 * records in a bit mask which of the defaulted fields (course, has_short_video, tag) appeared.
 * When all three appeared it calls the constructor directly; otherwise it calls a reflected
 * constructor, cached in constructorRef, that fills in the defaults. toJson writes all nine
 * properties in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeSPUBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HomeSPUBean>() {
    /**
     * The position of each name in this list is what selectName returns, so the when branches 0 to
     * 8 in fromJson depend on this exact order; reordering the names without renumbering the
     * branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "course",
            "cover_image_url", "default_sku_id", "has_short_video", "id", "name", "tag", "tips")

    /**
     * This adapter is reused for all three Int fields (category_id, default_sku_id, id), and the
     * String adapter below serves four fields in the same way.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "category_id")

    private val nullableCourseTimeBeanAdapter: JsonAdapter<CourseTimeBean?> =
            moshi.adapter(CourseTimeBean::class.java, emptySet(), "course")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "cover_image_url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "has_short_video")

    @Volatile
    private var constructorRef: Constructor<HomeSPUBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeSPUBean)"

    override fun fromJson(reader: JsonReader): HomeSPUBean {
        // A set bit i means constructor parameter i takes its default. Reading course,
        // has_short_video or tag clears bit 1, 4 or 7, matching their positions in HomeSPUBean's
        // parameter list; all other bits stay set.
        var mask = 0xffffffff.toInt()
        var category_id: Int? = null
        var course: CourseTimeBean? = null
        var cover_image_url: String? = null
        var default_sku_id: Int? = null
        // This starts as false rather than null because a primitive value must be passed even when
        // the key is absent; in that case bit 4 stays set and the declared default replaces it.
        var has_short_video = false
        var id: Int? = null
        var name: String? = null
        var tag: String? = null
        var tips: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit null for a
                    // non-null field throws instead of falling back to a default.
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "category_id", "category_id", reader)
                }
                1 -> {
                    // Only course accepts an explicit null, and a null still counts as present, so
                    // its bit is cleared.
                    course = nullableCourseTimeBeanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    cover_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cover_image_url", "cover_image_url", reader)
                }
                3 -> {
                    default_sku_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "default_sku_id", "default_sku_id", reader)
                }
                4 -> {
                    has_short_video = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "has_short_video", "has_short_video", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                7 -> {
                    // tag has a default, but a JSON null here still throws; only an absent key
                    // yields the default "".
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                            reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    tips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips",
                            "tips", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffff6d is all ones with bits 1, 4 and 7 cleared, meaning all three defaulted fields
        // were read. Example: input without tag leaves the mask at 0xffffffed, so this test fails
        // and the else branch lets the constructor supply tag = "".
        return if (mask == 0xffffff6d.toInt()) {
            // The cast of tag below cannot fail in this branch, because the mask check proves the
            // tag branch ran and rejected null.
            HomeSPUBean(
                    category_id = category_id ?: throw Util.missingProperty("category_id",
                            "category_id", reader),
                    course = course,
                    cover_image_url = cover_image_url ?: throw Util.missingProperty("cover_image_url",
                            "cover_image_url", reader),
                    default_sku_id = default_sku_id ?: throw Util.missingProperty("default_sku_id",
                            "default_sku_id", reader),
                    has_short_video = has_short_video,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    tag = tag as String,
                    tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
            )
        } else {
            // The parameter list is the nine properties, then the Int mask, then
            // Util.DEFAULT_CONSTRUCTOR_MARKER, matching the constructor Kotlin provides for
            // default arguments; any change to HomeSPUBean's properties needs this list and the
            // mask constants updated together.
            val localConstructor: Constructor<HomeSPUBean> = this.constructorRef ?:
            HomeSPUBean::class.java.getDeclaredConstructor(Int::class.java, CourseTimeBean::class.java,
                    String::class.java, Int::class.java, Boolean::class.java, Int::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are still checked before the call; a null tag or false
            // has_short_video passed here is replaced by the default when its bit is set, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    category_id ?: throw Util.missingProperty("category_id", "category_id",
                            reader),
                    course,
                    cover_image_url ?: throw Util.missingProperty("cover_image_url",
                            "cover_image_url", reader),
                    default_sku_id ?: throw Util.missingProperty("default_sku_id",
                            "default_sku_id", reader),
                    has_short_video,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    tag,
                    tips ?: throw Util.missingProperty("tips", "tips", reader),
                    mask,
                    null
            )
        }
    }

    /**
     * A null bean throws instead of writing JSON null, so callers that need null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HomeSPUBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.name("course")
        // course goes through the nullable adapter, so a null course is handed to the writer
        // rather than rejected.
        nullableCourseTimeBeanAdapter.toJson(writer, value_.course)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("default_sku_id")
        intAdapter.toJson(writer, value_.default_sku_id)
        writer.name("has_short_video")
        booleanAdapter.toJson(writer, value_.has_short_video)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("tips")
        stringAdapter.toJson(writer, value_.tips)
        writer.endObject()
    }
}
