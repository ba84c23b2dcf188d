/*
 * Converts MaterialDataBean to and from JSON with Moshi, using one String adapter to read and
 * write both link and link_password. fromJson accepts the names in any order, skips unknown ones,
 * and records in mask0 which of the two it saw. It uses the plain constructor when both appeared
 * and the cached defaults constructor otherwise. toJson writes both names every time.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaterialDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialDataBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link", "link_password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<MaterialDataBean>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MaterialDataBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialDataBean {
        // Both start as null. When a field is absent, its null goes to the defaults constructor,
        // which replaces it with an empty string because that field's mask bit is still set.
        var link: String? = null
        var link_password: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    link_password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link_password", "link_password", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are cleared. Example: {"link":"x"} clears only bit 0, so
        // mask0 is 0xfffffffe and link_password falls back to an empty string.
        return if (mask0 == 0xfffffffc.toInt()) {
            MaterialDataBean(
                link = link!!,
                link_password = link_password!!
            )
        } else {
            // The reflective lookup happens once per adapter, and later calls reuse
            // constructorRef.
            val localConstructor = constructorRef ?: MaterialDataBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                link,
                link_password,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaterialDataBean?) {
        // Throws on a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("link_password")
        stringAdapter.toJson(writer, value_.link_password)
        writer.endObject()
    }
}
