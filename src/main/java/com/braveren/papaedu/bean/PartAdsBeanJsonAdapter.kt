/*
 * Converts PartAdsBean to and from a JSON object with the string keys title, subtitle and content,
 * all read through one shared String adapter. Any key may be missing, and its declared default
 * then applies, but a JSON null for any of them fails with an error naming the key. fromJson
 * clears one mask bit per key it sees and builds the bean directly only when all three were
 * present.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartAdsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PartAdsBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<PartAdsBean>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PartAdsBean").append(')')
    }

    override fun fromJson(reader: JsonReader): PartAdsBean {
        var title: String? = null
        var subtitle: String? = null
        var content: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips any nested object or array under an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0x1, 0x2 and 0x4 cleared. For example,
        // {"title":"t","content":"c"} leaves mask0 at 0xfffffffa, so the reflective branch runs
        // and only subtitle gets its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            PartAdsBean(
                title = title!!,
                subtitle = subtitle!!,
                content = content!!
            )
        } else {
            // This looks up the constructor that takes three strings plus the mask and a marker
            // once, then reuses it from constructorRef.
            val localConstructor = constructorRef ?: PartAdsBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                title,
                subtitle,
                content,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written in the same order as options, defaults included.
     */
    override fun toJson(writer: JsonWriter, value_: PartAdsBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
