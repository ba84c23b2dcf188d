/*
 * Converts TrainResultBean to and from JSON. Every field has a default, so no key is required.
 * fromJson clears one mask0 bit per key read and uses the plain constructor when all five were
 * present. Otherwise it hands the mask to a cached reflective constructor that fills in the
 * declared defaults for the unread fields. toJson writes all five keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrainResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainResultBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("score", "category", "criteria", "error_correction", "advice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "score")

    private val nullableListOfCriteriaAdapter: JsonAdapter<List<Criteria>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Criteria::class.java), emptySet(), "criteria")

    /**
     * Cached on the first use of the default-filling path and reused afterwards; volatile
     * publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TrainResultBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TrainResultBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TrainResultBean {
        var score: String? = null
        var category: String? = null
        var criteria: List<Criteria>? = null
        var error_correction: String? = null
        var advice: String? = null
        // Bits 0 to 4 track score, category, criteria, error_correction and advice in that order.
        // A set bit means the key was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the four string fields throws here; only criteria
                    // accepts null.
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit null clears bit 2 just as a list does, giving criteria null,
                    // which matches its default anyway.
                    criteria = nullableListOfCriteriaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    error_correction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error_correction", "error_correction", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    advice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advice", "advice", reader)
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
        // 0xffffffe0 is -1 with the low five bits cleared, so every key was present and the !!
        // casts cannot fail. Example: {"score":"90"} leaves mask0 at 0xfffffffe, so the reflective
        // path gives category, error_correction and advice "" and criteria null.
        return if (mask0 == 0xffffffe0.toInt()) {
            TrainResultBean(
                score = score!!,
                category = category!!,
                criteria = criteria,
                error_correction = error_correction!!,
                advice = advice!!
            )
        } else {
            val localConstructor = constructorRef ?: TrainResultBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Unread string locals are still null here, but their set mask bits make the
            // constructor ignore them.
            localConstructor.newInstance(
                score,
                category,
                criteria,
                error_correction,
                advice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrainResultBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("criteria")
        nullableListOfCriteriaAdapter.toJson(writer, value_.criteria)
        writer.name("error_correction")
        stringAdapter.toJson(writer, value_.error_correction)
        writer.name("advice")
        stringAdapter.toJson(writer, value_.advice)
        writer.endObject()
    }
}
