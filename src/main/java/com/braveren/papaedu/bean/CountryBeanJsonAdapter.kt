/*
 * Converts CountryBean to and from JSON objects with the keys id, name and children. fromJson
 * reads keys in any order, skips unknown ones and clears one mask bit for each defaulted parameter
 * it reads. If name and children both arrived it uses the primary constructor. Otherwise it calls,
 * by reflection, the default-arguments constructor, cached in constructorRef. toJson writes the
 * three keys in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CountryBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built from List<ProvinceBean>, so each child object is read and written through Moshi's
     * ProvinceBean adapter.
     */
    private val nullableListOfProvinceBeanAdapter: JsonAdapter<List<ProvinceBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProvinceBean::class.java), emptySet(), "children")

    @Volatile
    private var constructorRef: Constructor<CountryBean>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CountryBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CountryBean {
        var id: Int? = null
        var name: String? = null
        var children: List<ProvinceBean>? = null
        // Bit 1 (0x2) marks name read and bit 2 (0x4) marks children read; id has no bit because
        // it has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // An explicit "children": null still clears bit 2, so the fast path runs with
                // children null, the same value the default would give.
                2 -> {
                    children = nullableListOfProvinceBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -7, bits 1 and 2 cleared. For {"id":1,"name":"A"} mask0 is -3, so the
        // reflective path runs and children takes its default null.
        return if (mask0 == 0xfffffff9.toInt()) {
            CountryBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                children = children
            )
        } else {
            // The raw List::class.java matches the erased parameter type; the trailing int and
            // marker parameters select the default-arguments constructor.
            val localConstructor = constructorRef ?: CountryBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                children,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // A null children is handed to the list adapter; whether the key is then written as null
        // or dropped depends on the writer's serializeNulls setting.
        writer.name("children")
        nullableListOfProvinceBeanAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
