/*
 * Reads and writes Score as a JSON object with keys "key" and "value" through one shared String
 * adapter. fromJson records in mask0 whether "value" appeared and, if it did, calls the primary
 * constructor. Otherwise it calls the cached default-argument constructor, so value takes its
 * default of "".
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ScoreJsonAdapter(moshi: Moshi) : JsonAdapter<Score>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<Score>? = null

    override fun toString(): String {
        // Capacity 27 is the exact length: 21 for the prefix, 5 for "Score" and 1 for the
        // parenthesis.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Score").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Score {
        var key: String? = null
        var value_: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws here; a missing key is only detected after
                // endObject.
                0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key",
                    reader)
                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
                        "value", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 0x2, the position of value, cleared. For {"key":"a"} mask0
        // stays -1, so this branch is skipped.
        if (mask0 == 0xfffffffd.toInt()) {
            return Score (
                key = key ?: throw missingProperty("key", "key", reader),
                value = value_ as String
            )
        } else {
            // Reflection inlined
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = Score::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // When "value" was missing, value_ is null here, and the set 0x2 bit makes the
            // constructor substitute "", giving Score("a", "").
            return constructorRef.newInstance(
                key ?: throw missingProperty("key", "key", reader),
                value_,
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written; a null Score throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Score?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
