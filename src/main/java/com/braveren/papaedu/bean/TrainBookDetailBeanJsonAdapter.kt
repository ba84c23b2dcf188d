/*
 * Reads and writes TrainBookDetailBean as a JSON object with the keys id, started_at, can_cancel
 * and teacher, passing each value to the Moshi adapter for its type; teacher goes to the adapter
 * Moshi holds for TeacherInfo. fromJson gathers the values into nullable locals in any key order
 * and builds the bean after endObject. toJson writes the four keys in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainBookDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainBookDetailBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "started_at", "can_cancel",
        "teacher")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "started_at")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "can_cancel")

    private val teacherInfoAdapter: JsonAdapter<TeacherInfo> = moshi.adapter(TeacherInfo::class.java,
        emptySet(), "teacher")

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for TrainBookDetailBean and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TrainBookDetailBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TrainBookDetailBean {
        var id: Int? = null
        var started_at: Long? = null
        var can_cancel: Boolean? = null
        var teacher: TeacherInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the order of the names in options, so a new field needs its
            // name added there and a matching branch here.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    started_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started_at",
                        "started_at", reader)
                }
                2 -> {
                    can_cancel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("can_cancel",
                        "can_cancel", reader)
                }
                3 -> {
                    teacher = teacherInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacher",
                        "teacher", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the input leaves its local null and throws missingProperty
        // here, while an explicit JSON null has already thrown unexpectedNull in the loop. For
        // example, {"id":1} fails on started_at, the first missing field checked, because the
        // arguments are evaluated in the order written.
        return TrainBookDetailBean(id = id ?: throw Util.missingProperty("id", "id", reader),
                started_at = started_at ?: throw Util.missingProperty("started_at", "started_at", reader),
                can_cancel = can_cancel ?: throw Util.missingProperty("can_cancel", "can_cancel", reader),
                teacher = teacher ?: throw Util.missingProperty("teacher", "teacher", reader))
    }

    override fun toJson(writer: JsonWriter, value: TrainBookDetailBean?) {
        // The adapter throws instead of writing JSON null, so on its own it cannot serialize an
        // absent bean.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("started_at")
        longAdapter.toJson(writer, value.started_at)
        writer.name("can_cancel")
        booleanAdapter.toJson(writer, value.can_cancel)
        writer.name("teacher")
        teacherInfoAdapter.toJson(writer, value.teacher)
        writer.endObject()
    }
}
