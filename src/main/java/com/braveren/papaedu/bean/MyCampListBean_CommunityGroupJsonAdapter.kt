/*
 * Converts MyCampListBean.CommunityGroup to and from a JSON object with the keys id, title,
 * cover_image_url, category_id and started_at, delegating each value to shared Int, String and
 * Long adapters from Moshi. id has no default, so it must be present and non-null. The other four
 * may be missing and then take their declared defaults, but a JSON null for any of them fails.
 * fromJson records which defaulted keys it saw in mask0 and uses that to choose a direct
 * constructor call or a cached reflective one.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyCampListBean_CommunityGroupJsonAdapter(moshi: Moshi) : JsonAdapter<MyCampListBean.CommunityGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "cover_image_url", "category_id", "started_at")

    /**
     * This single Int adapter serves both id and category_id, and the String adapter below serves
     * both title and cover_image_url.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "started_at")

    @Volatile
    private var constructorRef: Constructor<MyCampListBean.CommunityGroup>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MyCampListBean.CommunityGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): MyCampListBean.CommunityGroup {
        var id: Int? = null
        var title: String? = null
        var cover_image_url: String? = null
        // These start at the declared defaults; on the reflective path, unread values are passed
        // anyway and Kotlin replaces them because their mask bits are still set.
        var category_id: Int? = 0
        var started_at: Long? = 0L
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id clears no bit because it has no default; if it is absent, the failure comes
                // only at construction, through missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    cover_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id", "category_id", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    started_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started_at", "started_at", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 0x2 through 0x10 cleared, meaning all four defaulted keys
        // were read. For example, {"id":1,"title":"a"} leaves mask0 at 0xfffffffd, so the
        // reflective branch runs and cover_image_url, category_id and started_at get their
        // defaults.
        return if (mask0 == 0xffffffe1.toInt()) {
            MyCampListBean.CommunityGroup(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title!!,
                cover_image_url = cover_image_url!!,
                category_id = category_id!!,
                started_at = started_at!!
            )
        } else {
            // This looks up the constructor that takes the five values plus the mask and a marker,
            // once per adapter instance, and keeps it for later calls.
            val localConstructor = constructorRef ?: MyCampListBean.CommunityGroup::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title,
                cover_image_url,
                category_id,
                started_at,
                mask0,
                null
            )
        }
    }

    /**
     * All five keys are always written in declaration order, defaults included, so reading this
     * output back takes the direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value_: MyCampListBean.CommunityGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)
        writer.endObject()
    }
}
