/*
 * Reads and writes SpeakingAppointment as a JSON object with a single required "types" array, and
 * hands each element to the adapter Moshi supplies for Type. Both directions require a non-null
 * types value. Unknown keys are skipped when reading.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpeakingAppointmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpeakingAppointment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("types")
    /**
     * Passing the parameterized List<Type> lets Moshi pick an element adapter instead of treating
     * the list as raw.
     */
    private val listOfTypeAdapter: JsonAdapter<List<Type>> =
            moshi.adapter<List<Type>>(Types.newParameterizedType(List::class.java, Type::class.java),
                    emptySet(), "types")

    /**
     * 41 matches the length of "GeneratedJsonAdapter(SpeakingAppointment)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SpeakingAppointment").append(')')
    }

    override fun fromJson(reader: JsonReader): SpeakingAppointment {
        var types: List<Type>? = null
        reader.beginObject()
        // If "types" appears more than once, the last value wins, because each read overwrites the
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    types = listOfTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("types_", "types", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "types" key throws missingProperty here; a JSON null has already thrown inside
        // the loop.
        return SpeakingAppointment(
                types = types ?:
                throw Util.missingProperty("types_", "types", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpeakingAppointment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("types")
        listOfTypeAdapter.toJson(writer, value.types)
        writer.endObject()
    }
}
