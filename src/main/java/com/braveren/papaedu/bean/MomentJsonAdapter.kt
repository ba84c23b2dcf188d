/*
 * Converts Moment to and from JSON with Moshi. Moment declares no defaults, so fromJson needs no
 * mask or reflective constructor. It collects date, schedules and appointments in any order, skips
 * unknown names, and after the object closes requires all three. toJson writes the three fields in
 * declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MomentJsonAdapter(moshi: Moshi) : JsonAdapter<Moment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "schedules", "appointments")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "schedules")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Moment").append(')')
    }

    override fun fromJson(reader: JsonReader): Moment {
        // Null here means the field has not been seen yet. The final constructor call turns any
        // remaining null into a missing-property error.
        var date: Int? = null
        var schedules: String? = null
        var appointments: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, so a null value and an absent key fail with
                // different errors.
                0 -> date = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> schedules = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schedules", "schedules", reader)
                2 -> appointments = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appointments", "appointments", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"date":0,"schedules":"01"} closes with appointments still null, so parsing
        // fails and names appointments instead of building a Moment.
        return Moment(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            schedules = schedules ?: throw Util.missingProperty("schedules", "schedules", reader),
            appointments = appointments ?: throw Util.missingProperty("appointments", "appointments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Moment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        intAdapter.toJson(writer, value_.date)
        writer.name("schedules")
        stringAdapter.toJson(writer, value_.schedules)
        writer.name("appointments")
        stringAdapter.toJson(writer, value_.appointments)
        writer.endObject()
    }
}
