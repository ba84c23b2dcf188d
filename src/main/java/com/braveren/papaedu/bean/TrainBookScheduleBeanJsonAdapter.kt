/*
 * Converts TrainBookScheduleBean to and from a JSON object with the keys moments, start, end and
 * step. The list goes through a Moment list adapter, and the three numbers share one Int adapter,
 * both taken from the Moshi instance. fromJson gathers each field into a nullable local while it
 * scans the keys in any order, and builds the bean only after the object closes. toJson always
 * writes the four keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainBookScheduleBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainBookScheduleBean>() {

    /**
     * selectName returns a key's position in this list, so the branches 0 to 3 in fromJson must
     * keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("moments", "start", "end", "step")

    private val mutableListOfMomentAdapter: JsonAdapter<MutableList<Moment>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Moment::class.java),
            emptySet(), "moments")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "start")

    /**
     * 43 is the exact length of GeneratedJsonAdapter(TrainBookScheduleBean): 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TrainBookScheduleBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TrainBookScheduleBean {
        var moments: MutableList<Moment>? = null
        var start: Int? = null
        var end: Int? = null
        var step: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key is only caught after
                // the loop; a repeated key overwrites the earlier value.
                0 -> moments = mutableListOfMomentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moments", "moments", reader)
                1 -> start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                2 -> end = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                3 -> step = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue consume both the unknown key and its whole value, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the four keys never appeared, construction throws instead of using a default.
        return TrainBookScheduleBean(
            moments = moments ?: throw Util.missingProperty("moments", "moments", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
            step = step ?: throw Util.missingProperty("step", "step", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainBookScheduleBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moments")
        mutableListOfMomentAdapter.toJson(writer, value.moments)
        writer.name("start")
        intAdapter.toJson(writer, value.start)
        writer.name("end")
        intAdapter.toJson(writer, value.end)
        writer.name("step")
        intAdapter.toJson(writer, value.step)
        writer.endObject()
    }
}
