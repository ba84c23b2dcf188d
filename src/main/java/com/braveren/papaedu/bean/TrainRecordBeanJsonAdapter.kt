/*
 * Converts TrainRecordBean to and from a JSON object keyed by snake_case names plus isOpen.
 * fromJson reads keys in any order into nullable locals and records in mask0 which defaultable
 * fields it saw. It then builds the bean through the plain constructor, or through a cached
 * reflective constructor that takes the mask. isOpen is not a constructor argument and is assigned
 * after construction. toJson writes every field, isOpen included, in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrainRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainRecordBean>() {
    /**
     * The position of each name is the index selectName returns, which the when branches in
     * fromJson match. Reordering these names without the branches would route values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_source", "started_at", "created_at", "expired_at", "is_void", "purchase_count", "remaining_count", "isOpen")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channel_source")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "started_at")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expired_at")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_void")

    /**
     * Holds the default-argument constructor once found, so the reflective lookup runs only on the
     * first parse that lacks started_at or expired_at. Volatile makes a stored value visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TrainRecordBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TrainRecordBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TrainRecordBean {
        var channel_source: Int? = null
        // Starts at 0L rather than null so started_at!! below cannot fail. When the key is absent
        // this placeholder is passed, but its mask bit stays set, so the constructor uses its own
        // default.
        var started_at: Long? = 0L
        var created_at: Long? = null
        var expired_at: Long? = null
        var is_void: Boolean? = null
        var purchase_count: Int? = null
        var remaining_count: Int? = null
        var isOpen: Boolean? = null
        // All 32 bits set. Reading started_at clears bit 1 (0x2) and reading expired_at clears bit
        // 3 (0x8); these are the only two fields tracked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channel_source = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_source", "channel_source", reader)
                1 -> {
                    started_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started_at", "started_at", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> created_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                3 -> {
                    // Unlike the other fields, an explicit null is accepted and still clears the
                    // bit, so the bean gets null rather than its default.
                    expired_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> is_void = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_void", "is_void", reader)
                5 -> purchase_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchase_count", "purchase_count", reader)
                6 -> remaining_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining_count", "remaining_count", reader)
                7 -> isOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen", "isOpen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 is -1 with bits 1 and 3 cleared, meaning both tracked keys were present.
        // Example: JSON without expired_at leaves mask0 at 0xfffffffd, which fails this test and
        // takes the reflective branch. Required keys are checked in either branch.
        val result = if (mask0 == 0xfffffff5.toInt()) {
            TrainRecordBean(
                channel_source = channel_source ?: throw Util.missingProperty("channel_source", "channel_source", reader),
                started_at = started_at!!,
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                expired_at = expired_at,
                is_void = is_void ?: throw Util.missingProperty("is_void", "is_void", reader),
                purchase_count = purchase_count ?: throw Util.missingProperty("purchase_count", "purchase_count", reader),
                remaining_count = remaining_count ?: throw Util.missingProperty("remaining_count", "remaining_count", reader)
            )
        } else {
            // The lookup lists the seven parameter types, then the Int mask and the marker type.
            // The call below passes mask0 and null for the marker, and each set bit makes Kotlin
            // use that parameter's declared default.
            val localConstructor = constructorRef ?: TrainRecordBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                channel_source ?: throw Util.missingProperty("channel_source", "channel_source", reader),
                started_at,
                created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                expired_at,
                is_void ?: throw Util.missingProperty("is_void", "is_void", reader),
                purchase_count ?: throw Util.missingProperty("purchase_count", "purchase_count", reader),
                remaining_count ?: throw Util.missingProperty("remaining_count", "remaining_count", reader),
                mask0,
                null
            )
        }
        // Keeps the value the constructed bean already has when the JSON had no isOpen key; a JSON
        // null for isOpen throws earlier instead.
        result.isOpen = isOpen ?: result.isOpen
        return result
    }

    /**
     * Throws on a null bean. A null expired_at goes to the writer, whose null-serialising setting
     * decides whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value_: TrainRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_source")
        intAdapter.toJson(writer, value_.channel_source)
        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.created_at)
        writer.name("expired_at")
        nullableLongAdapter.toJson(writer, value_.expired_at)
        writer.name("is_void")
        booleanAdapter.toJson(writer, value_.is_void)
        writer.name("purchase_count")
        intAdapter.toJson(writer, value_.purchase_count)
        writer.name("remaining_count")
        intAdapter.toJson(writer, value_.remaining_count)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.endObject()
    }
}
