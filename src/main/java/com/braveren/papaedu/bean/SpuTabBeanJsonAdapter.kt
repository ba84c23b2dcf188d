/*
 * Converts SpuTabBean to and from JSON with Moshi. id is required, while name and summary have
 * declared defaults. fromJson clears a mask bit for each of those two that it reads. If either is
 * missing, it builds the bean through Kotlin's defaults constructor, looked up by reflection once
 * and cached in constructorRef.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpuTabBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SpuTabBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "summary")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves both name and summary. A JSON null for either is rejected rather
     * than replaced by the default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SpuTabBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SpuTabBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SpuTabBean {
        var id: Int? = null
        var name: String? = null
        var summary: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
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
        // 0xfffffff9 means bits 1 and 2 are both cleared, so both strings were read and the !!
        // assertions hold. Example: {"id":2,"name":"x"} gives 0xfffffffd, which falls through to
        // the reflective branch.
        return if (mask0 == 0xfffffff9.toInt()) {
            SpuTabBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                summary = summary!!
            )
        } else {
            val localConstructor = constructorRef ?: SpuTabBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // In that example summary is still null, but bit 2 is set, so the constructor uses the
            // declared default instead of the null.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                summary,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: SpuTabBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
