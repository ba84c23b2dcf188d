/*
 * Reads and writes the payment parameters of PayOrderBean, mapping eight JSON string keys to its
 * properties; the JSON key package becomes packageX. All eight properties have defaults, so
 * fromJson tracks one mask bit per key. Unless every key arrived, it builds the bean through a
 * cached reflective constructor that fills the missing ones with defaults. An explicit null for
 * any key fails instead of falling back to the default. toJson writes all eight keys back, turning
 * packageX into package again.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayOrderBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PayOrderBean>() {
    /**
     * These indexes match the when branches in fromJson and the bit positions: index n clears bit
     * 1 shl n, so index 4, package, clears 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_info", "appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign")

    /**
     * This one String adapter is shared by all eight keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "order_info")

    @Volatile
    private var constructorRef: Constructor<PayOrderBean>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PayOrderBean").append(')')
    }

    override fun fromJson(reader: JsonReader): PayOrderBean {
        var order_info: String? = null
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var packageX: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        var sign: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    order_info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_info", "order_info", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    appid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appid", "appid", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    partnerid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerid", "partnerid", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    prepayid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepayid", "prepayid", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // The error names both the property packageX and the JSON key package.
                    packageX = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageX", "package", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    noncestr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noncestr", "noncestr", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 is -1 with the low eight bits cleared, one per key. For example, a body
        // holding only order_info leaves mask0 at 0xfffffffe, so the reflective branch runs and
        // the other seven properties get their declared defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            PayOrderBean(
                order_info = order_info!!,
                appid = appid!!,
                partnerid = partnerid!!,
                prepayid = prepayid!!,
                packageX = packageX!!,
                noncestr = noncestr!!,
                timestamp = timestamp!!,
                sign = sign!!
            )
        } else {
            // The constructor signature is eight Strings followed by the mask and a marker, in the
            // same parameter order as PayOrderBean; it is looked up once and kept in
            // constructorRef.
            val localConstructor = constructorRef ?: PayOrderBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Unread properties are passed as null placeholders; their set bits in mask0 make
            // Kotlin use the defaults for them instead.
            localConstructor.newInstance(
                order_info,
                appid,
                partnerid,
                prepayid,
                packageX,
                noncestr,
                timestamp,
                sign,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PayOrderBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_info")
        stringAdapter.toJson(writer, value_.order_info)
        writer.name("appid")
        stringAdapter.toJson(writer, value_.appid)
        writer.name("partnerid")
        stringAdapter.toJson(writer, value_.partnerid)
        writer.name("prepayid")
        stringAdapter.toJson(writer, value_.prepayid)
        // Writes the property packageX under the JSON key package, the reverse of the mapping in
        // fromJson.
        writer.name("package")
        stringAdapter.toJson(writer, value_.packageX)
        writer.name("noncestr")
        stringAdapter.toJson(writer, value_.noncestr)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.endObject()
    }
}
