/*
 * Converts MaterialActivateBean to and from JSON with Moshi. fromJson reads only ended_at, skips
 * other names, and uses one mask bit to track whether ended_at appeared. If it did, the plain
 * constructor is used; otherwise a cached Kotlin defaults constructor supplies the declared
 * default. toJson always writes ended_at.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaterialActivateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialActivateBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ended_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ended_at")

    @Volatile
    private var constructorRef: Constructor<MaterialActivateBean>? = null

    /**
     * 42 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MaterialActivateBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialActivateBean {
        // Starts non-null so that newInstance can unbox it for the primitive long parameter.
        var ended_at: Long? = 0L
        // All bits start set. Bit 0 is cleared once ended_at is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of giving the default.
                    ended_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ended_at", "ended_at", reader)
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
        // 0xfffffffe is -1 with bit 0 cleared. An empty object {} leaves mask0 at -1, so the
        // defaults constructor runs and ended_at becomes 0.
        return if (mask0 == 0xfffffffe.toInt()) {
            MaterialActivateBean(
                ended_at = ended_at!!
            )
        } else {
            val localConstructor = constructorRef ?: MaterialActivateBean::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                ended_at,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaterialActivateBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ended_at")
        longAdapter.toJson(writer, value_.ended_at)
        writer.endObject()
    }
}
