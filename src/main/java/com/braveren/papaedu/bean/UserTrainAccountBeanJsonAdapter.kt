/*
 * Converts UserTrainAccountBean to and from JSON. All five fields have defaults, so no key is
 * required. fromJson clears a mask0 bit per key read and builds through the plain constructor when
 * all five arrive. Otherwise it passes the mask to a cached reflective constructor that fills in
 * the defaults. toJson writes the four counts and the flag.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserTrainAccountBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UserTrainAccountBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remaining_count", "expired_count", "booked_count", "completed_count", "has_expiring_soon")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "remaining_count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "has_expiring_soon")

    /**
     * Found on the first object missing any key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<UserTrainAccountBean>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserTrainAccountBean").append(')')
    }

    override fun fromJson(reader: JsonReader): UserTrainAccountBean {
        // Locals start at the same values as the declared defaults, so the !! casts below cannot
        // fail. Which value wins is still decided by the mask.
        var remaining_count: Int? = 0
        var expired_count: Int? = 0
        var booked_count: Int? = 0
        var completed_count: Int? = 0
        var has_expiring_soon: Boolean? = false
        // Bits 0 to 3 track the four counts in order, and bit 4 tracks has_expiring_soon.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here rather than falling back to 0.
                    remaining_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining_count", "remaining_count", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    expired_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired_count", "expired_count", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    booked_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("booked_count", "booked_count", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    completed_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed_count", "completed_count", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    has_expiring_soon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("has_expiring_soon", "has_expiring_soon", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so all keys were read. Example:
        // {"remaining_count":2} leaves 0xfffffffe, so the reflective branch keeps 2 and the
        // constructor sets the other counts to 0 and has_expiring_soon to false.
        return if (mask0 == 0xffffffe0.toInt()) {
            UserTrainAccountBean(
                remaining_count = remaining_count!!,
                expired_count = expired_count!!,
                booked_count = booked_count!!,
                completed_count = completed_count!!,
                has_expiring_soon = has_expiring_soon!!
            )
        } else {
            val localConstructor = constructorRef ?: UserTrainAccountBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passes the placeholders with mask0 and a null marker; each set bit selects a
            // default.
            localConstructor.newInstance(
                remaining_count,
                expired_count,
                booked_count,
                completed_count,
                has_expiring_soon,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null bean. Every key is written, even when it holds its default.
     */
    override fun toJson(writer: JsonWriter, value_: UserTrainAccountBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining_count")
        intAdapter.toJson(writer, value_.remaining_count)
        writer.name("expired_count")
        intAdapter.toJson(writer, value_.expired_count)
        writer.name("booked_count")
        intAdapter.toJson(writer, value_.booked_count)
        writer.name("completed_count")
        intAdapter.toJson(writer, value_.completed_count)
        writer.name("has_expiring_soon")
        booleanAdapter.toJson(writer, value_.has_expiring_soon)
        writer.endObject()
    }
}
