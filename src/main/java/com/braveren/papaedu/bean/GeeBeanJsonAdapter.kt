/*
 * Converts GeeBean to and from JSON with Moshi. fromJson reads the four known names in any order,
 * skips any others, and records in mask0 which ones it saw. If all four appear it calls the plain
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor, which it looks up once
 * by reflection and caches, so missing fields take GeeBean's declared defaults. toJson always
 * writes all four names in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GeeBean>() {
    /**
     * The indexes match the when branches in fromJson: 0 is success, 1 gt, 2 challenge, 3
     * new_captcha.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "gt", "challenge", "new_captcha")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "new_captcha")

    /**
     * Caches the defaults constructor. If two threads race, each does the lookup once, and either
     * result works.
     */
    @Volatile
    private var constructorRef: Constructor<GeeBean>? = null

    /**
     * The capacity 29 is the exact length of GeneratedJsonAdapter(GeeBean).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("GeeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): GeeBean {
        // success and new_captcha start non-null because newInstance must unbox them for primitive
        // parameters, and a null would throw there.
        var success: Int? = 0
        var gt: String? = null
        var challenge: String? = null
        var new_captcha: Boolean? = false
        // Starts with every bit set. Reading field i clears bit i, so a bit that is still set
        // means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field throws rather than falling back to the
                    // default.
                    success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    gt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gt", "gt", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "challenge", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    new_captcha = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("new_captcha", "new_captcha", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. Example: a response without challenge
        // leaves mask0 at 0xfffffff4, so the else branch runs and challenge gets its default, an
        // empty string.
        return if (mask0 == 0xfffffff0.toInt()) {
            GeeBean(
                success = success!!,
                gt = gt!!,
                challenge = challenge!!,
                new_captcha = new_captcha!!
            )
        } else {
            val localConstructor = constructorRef ?: GeeBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                success,
                gt,
                challenge,
                new_captcha,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value_.success)
        writer.name("gt")
        stringAdapter.toJson(writer, value_.gt)
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)
        writer.name("new_captcha")
        booleanAdapter.toJson(writer, value_.new_captcha)
        writer.endObject()
    }
}
