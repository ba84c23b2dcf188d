/*
 * Converts TeacherLevel to and from JSON with Moshi. id is required, while name, unit_price,
 * least_sale_qty and storage have declared defaults, and each clears its own mask bit when read.
 * If all four were read, the bean is built directly. Otherwise Kotlin's defaults constructor,
 * found by reflection and cached in constructorRef, fills in the absent ones.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeacherLevelJsonAdapter(moshi: Moshi) : JsonAdapter<TeacherLevel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "unit_price", "least_sale_qty", "storage")

    /**
     * Shared by id, least_sale_qty and storage.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "unit_price")

    @Volatile
    private var constructorRef: Constructor<TeacherLevel>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TeacherLevel").append(')')
    }

    override fun fromJson(reader: JsonReader): TeacherLevel {
        var id: Int? = null
        var name: String? = null
        // The placeholders 0f and 0 keep these values non-null, because the reflective branch
        // passes them into primitive float and int parameters, where null would fail. Their mask
        // bits decide whether they are actually used.
        var unit_price: Float? = 0f
        var least_sale_qty: Int? = 0
        var storage: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // A JSON null for unit_price throws; only a missing key yields the default.
                    unit_price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit_price", "unit_price", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    least_sale_qty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("least_sale_qty", "least_sale_qty", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    storage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storage", "storage", reader)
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
        // 0xffffffe1 is -1 with bits 1 to 4 cleared (0x1e). Example: {"id":3,"unit_price":9.5}
        // clears only bit 2, leaving 0xfffffffb, so the reflective branch runs.
        return if (mask0 == 0xffffffe1.toInt()) {
            TeacherLevel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                unit_price = unit_price!!,
                least_sale_qty = least_sale_qty!!,
                storage = storage!!
            )
        } else {
            val localConstructor = constructorRef ?: TeacherLevel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // In the example, bits 1, 3 and 4 stay set, so name, least_sale_qty and storage take
            // their declared defaults, while id 3 and unit_price 9.5 are used as passed. The null
            // placeholder for name is ignored.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                unit_price,
                least_sale_qty,
                storage,
                mask0,
                null
            )
        }
    }

    /**
     * All five keys are written in a fixed order. A null value_ throws unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TeacherLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("unit_price")
        floatAdapter.toJson(writer, value_.unit_price)
        writer.name("least_sale_qty")
        intAdapter.toJson(writer, value_.least_sale_qty)
        writer.name("storage")
        intAdapter.toJson(writer, value_.storage)
        writer.endObject()
    }
}
