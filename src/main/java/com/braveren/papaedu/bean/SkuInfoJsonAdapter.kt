/*
 * Converts SkuInfo to and from a JSON object with the keys name, stock_status and path, using
 * Moshi's adapters for the string and int values. Reading stores each field in a local variable.
 * It then builds the object with the primary constructor when path was present, or otherwise with
 * a defaults constructor that is found by reflection and cached in constructorRef. Writing always
 * emits all three keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkuInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkuInfo>() {
    /**
     * Order matters: selectName returns 0, 1 or 2 for these names, which match the branches in
     * fromJson, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "stock_status",
        "path"
    )
    /**
     * Reused for both the name and path values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "stock_status")

    /**
     * Holds the cached reflective constructor. It is volatile so that a lookup stored by one
     * thread is seen by others, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SkuInfo>? = null

    /**
     * A capacity of 29 is exactly the length of "GeneratedJsonAdapter(SkuInfo)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SkuInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SkuInfo {
        var name: String? = null
        var stock_status: Int? = null
        var path: String? = null
        // Bitmask for the parameters that have defaults: all bits start set, and bit 2 (path, the
        // third parameter) is cleared once path is read. Example: -1 is 0xffffffff, and clearing
        // bit value 4 gives 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws here instead of leaving the local null. An
                    // absent key leaves the local null, and that case is caught after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    stock_status = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("stock_status", "stock_status", reader)
                }
                2 -> {
                    path = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("path", "path", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "path" was read, so the primary constructor can be used without defaults
        if (mask0 == 0xfffffffb.toInt()) {
            return SkuInfo(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                stock_status = stock_status ?: throw Util.missingProperty("stock_status",
                    "stock_status", reader),
                path = path as String
            )
        } else {
            // Kotlin's synthetic constructor takes the three values, the mask and a marker. A set
            // mask bit tells it to use that parameter's default, so the null path passed below is
            // not used as the value.
            val localConstructor: Constructor<SkuInfo> = this.constructorRef ?:
            SkuInfo::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                stock_status ?: throw Util.missingProperty("stock_status", "stock_status", reader),
                path,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; wrapping the adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: SkuInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("stock_status")
        intAdapter.toJson(writer, value.stock_status)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
