/*
 * Converts BuyOrderBean to and from JSON for Moshi. fromJson records in a bit mask which of the
 * two defaulted parameters arrived. When both did, it uses the plain constructor; otherwise it
 * uses the cached reflective default-argument constructor. toJson always writes both keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyOrderBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BuyOrderBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order_sn", "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "order_sn")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<BuyOrderBean>? = null

    /**
     * 34 is the exact length: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BuyOrderBean").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyOrderBean {
        var status: Int = 0
        var orderSn: String? = null
        var mask: Int = -1 // a set bit means the parameter falls back to its default
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderSn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order_sn", "order_sn", reader)
                    // Bit 0 belongs to order_sn and bit 1 to status, matching their constructor
                    // positions.
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 from -1 gives -4, so this branch means both keys arrived and
        // orderSn is non-null for the cast.
        return when (mask) {
            -4 -> BuyOrderBean( // every defaulted parameter was provided
                order_sn = orderSn as String,
                status = status
            )
            else -> {
                // The parameters are the two values, the mask and a marker. Each parameter whose
                // bit is still set gets its declared default, so a missing order_sn passed as null
                // becomes the empty string.
                @Suppress("UNCHECKED_CAST")
                val localConstructor = constructorRef ?: BuyOrderBean::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
                localConstructor.newInstance(
                    orderSn, status, mask, null)
            }
        }
    }

    /**
     * Nulls are rejected here; nullSafe wraps the adapter to handle them.
     */
    override fun toJson(writer: JsonWriter, value: BuyOrderBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_sn")
        stringAdapter.toJson(writer, value.order_sn)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
