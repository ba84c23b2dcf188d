/*
 * Converts TeacherInfo to and from JSON with Moshi. All three properties are strings with declared
 * defaults, so no key is required. fromJson clears one mask bit per key it reads. When any key is
 * missing, it falls back to Kotlin's defaults constructor, found by reflection and cached. toJson
 * writes all three keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeacherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TeacherInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "class_platform", "wechat_qr_code_image_url")

    /**
     * A single String adapter reads and writes all three fields. A JSON null for any of them
     * throws instead of falling back to the default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<TeacherInfo>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TeacherInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): TeacherInfo {
        var name: String? = null
        var class_platform: String? = null
        var wechat_qr_code_image_url: String? = null
        // Bits 0, 1 and 2 belong to name, class_platform and wechat_qr_code_image_url, in that
        // order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    class_platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("class_platform", "class_platform", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    wechat_qr_code_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wechat_qr_code_image_url", "wechat_qr_code_image_url", reader)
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
        // 0xfffffff8 is -1 with the low three bits cleared, which means every key was present. An
        // empty object {} leaves mask0 at -1, so the reflective branch builds a TeacherInfo made
        // entirely of declared defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            TeacherInfo(
                name = name!!,
                class_platform = class_platform!!,
                wechat_qr_code_image_url = wechat_qr_code_image_url!!
            )
        } else {
            val localConstructor = constructorRef ?: TeacherInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Missing fields arrive here as null with their mask bits set, so the constructor
            // ignores those nulls and uses the defaults.
            localConstructor.newInstance(
                name,
                class_platform,
                wechat_qr_code_image_url,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TeacherInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("class_platform")
        stringAdapter.toJson(writer, value_.class_platform)
        writer.name("wechat_qr_code_image_url")
        stringAdapter.toJson(writer, value_.wechat_qr_code_image_url)
        writer.endObject()
    }
}
