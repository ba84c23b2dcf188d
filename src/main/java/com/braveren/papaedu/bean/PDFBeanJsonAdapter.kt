/*
 * Maps PDFBean to and from a JSON object whose only key is url. If url is missing, fromJson builds
 * the bean through a cached reflective constructor so Kotlin applies the default; an explicit null
 * fails. Other keys are skipped, and toJson always writes url.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PDFBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PDFBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * This is filled after the first reflective lookup; it is volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PDFBean>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PDFBean").append(')')
    }

    override fun fromJson(reader: JsonReader): PDFBean {
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means reading url cleared bit 0, so url!! cannot fail here. For example, {}
        // keeps mask0 at -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            PDFBean(
                url = url!!
            )
        } else {
            val localConstructor = constructorRef ?: PDFBean::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passes the null url together with mask0; its set bit 0 tells Kotlin to replace the
            // null with the default.
            localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PDFBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
