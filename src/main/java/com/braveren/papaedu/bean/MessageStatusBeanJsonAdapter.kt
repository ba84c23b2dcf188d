/*
 * Converts MessageStatusBean to and from a JSON object whose only key is notification_count.
 * fromJson reads the key once, ignores unknown keys, and rejects a JSON null or a missing key.
 * toJson writes the single field back. Because the bean has no default values, no constructor mask
 * or reflection is needed.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * MessageStatusBeanJsonAdapter
 * ```
 *
 * @param moshi
 */
class MessageStatusBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageStatusBean>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("notification_count")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "notification_count")

    override fun fromJson(reader: JsonReader): MessageStatusBean {
        // Null here means the key has not been seen, which the final check turns into
        // missingProperty.
        var notification_count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null returned by the int adapter is a literal JSON null, which fails at
                    // once with unexpectedNull.
                    notification_count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notification_count",
                            "notification_count",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // If the key is absent, this throws after endObject, so the whole object has already been
        // consumed.
        return MessageStatusBean(
            notification_count ?: throw Util.missingProperty("notification_count", "notification_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageStatusBean?) {
        requireNotNull(value)
        {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("notification_count")
        intAdapter.toJson(writer, value.notification_count)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("MessageStatusBean").append(')')
        }
    }
}
