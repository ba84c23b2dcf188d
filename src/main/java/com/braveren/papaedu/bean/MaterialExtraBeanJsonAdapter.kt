/*
 * Converts MaterialExtraBean to and from JSON with Moshi, using a Boolean adapter for can_download
 * and an Int adapter for reelect_number. fromJson clears one mask bit for each field it reads and
 * skips any other name. With both fields present it calls the plain constructor; otherwise it
 * calls the cached Kotlin defaults constructor, whose mask argument selects which declared
 * defaults apply. toJson always writes both fields in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaterialExtraBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialExtraBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("can_download", "reelect_number")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "can_download")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reelect_number")

    @Volatile
    private var constructorRef: Constructor<MaterialExtraBean>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MaterialExtraBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialExtraBean {
        // Both start non-null because newInstance must unbox each argument for its primitive
        // parameter, and a null there would throw.
        var can_download: Boolean? = false
        var reelect_number: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    can_download = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("can_download", "can_download", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null here throws rather than becoming 0.
                    reelect_number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reelect_number", "reelect_number", reader)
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
        // Example: {"can_download":true} clears only bit 0, so mask0 is 0xfffffffe, the else
        // branch runs, and reelect_number takes its default of 0.
        return if (mask0 == 0xfffffffc.toInt()) {
            MaterialExtraBean(
                can_download = can_download!!,
                reelect_number = reelect_number!!
            )
        } else {
            // The parameters are the two fields, then the mask and the marker, which matches the
            // synthetic constructor's shape.
            val localConstructor = constructorRef ?: MaterialExtraBean::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                can_download,
                reelect_number,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaterialExtraBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_download")
        booleanAdapter.toJson(writer, value_.can_download)
        writer.name("reelect_number")
        intAdapter.toJson(writer, value_.reelect_number)
        writer.endObject()
    }
}
