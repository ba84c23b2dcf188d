/*
 * Reads and writes SpecsBean as a JSON object with "values", "name" and "position". Values and
 * name go through the constructor and are required. Position is a body property, so it is applied
 * after construction and may be absent. skuInfo is never read or written, so a "skuInfo" key in
 * the input is skipped like any unknown key and the result keeps its initial empty list.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpecsBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecsBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "values",
        "name",
        "position"
    )
    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for an ordinary List adapter
     * and types the result as mutable.
     */
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
            moshi.adapter<MutableList<String>>(Types.newParameterizedType(MutableList::class.java,
                    String::class.java), emptySet(), "values")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "position")

    /**
     * 31 is the length of "GeneratedJsonAdapter(SpecsBean)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SpecsBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SpecsBean {
        var values: MutableList<String>? = null
        var name: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    values = mutableListOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("values", "values", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // A JSON null for position throws, even though an absent position is allowed.
                    position = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("position", "position", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpecsBean(
                values = values ?: throw Util.missingProperty("values", "values", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        ).apply {
            // Keeps the property's initial value of 0 when the JSON had no position. Example:
            // {"values":["a"],"name":"n"} gives position 0.
            this.position = position ?: this.position
        }
    }

    override fun toJson(writer: JsonWriter, value: SpecsBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        mutableListOfStringAdapter.toJson(writer, value.values)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("position")
        // Position is always written, even when it still holds its initial 0, so reading the
        // output back sets it explicitly.
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
