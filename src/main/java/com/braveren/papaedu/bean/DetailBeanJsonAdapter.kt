/*
 * Reads and writes a DetailBean as a JSON object with a required "id" and an optional "content".
 * Only content has a default, so fromJson tracks just that field in a bit mask and leaves id to a
 * plain null check. With content present it calls the constructor directly. Without it, the mask
 * goes to Kotlin's synthetic defaults constructor, found by reflection once and cached. toJson
 * always writes both keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class DetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DetailBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content")
    /**
     * An Int adapter yields a nullable result at this boundary, so a JSON null for id is caught by
     * the check below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "content")

    /**
     * Volatile so a cached constructor is visible across threads; a race only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DetailBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DetailBean").append(')')
    }

    override fun fromJson(reader: JsonReader): DetailBean {
        var id: Int? = null
        var content: String? = null
        // Bit 1 stands for content and is cleared when it is read; bit 0 is never touched because
        // id has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    // Cleared only after the null check, so reaching here means content holds a
                    // real string.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffd means content was read. For example {"id":3,"content":"x"} takes
        // this branch, while {"id":3} leaves mask0 at -1 and goes to the reflective branch.
        if (mask0 == 0xfffffffd.toInt()) {
            return DetailBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                content = content as String)
        } else {
            // Missing content: let the synthetic constructor apply its default value.
            val localConstructor: Constructor<DetailBean> = this.constructorRef ?:
                DetailBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // id is still required on this path; with bit 1 set, the constructor ignores the null
            // content and uses the empty-string default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                content,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected; wrap with nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Both keys are always written, so an empty-string content appears in the output rather
        // than being omitted.
        intAdapter.toJson(writer, value_.id)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
