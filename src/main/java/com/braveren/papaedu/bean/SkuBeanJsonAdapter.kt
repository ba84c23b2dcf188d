/*
 * Converts SkuBean to and from a JSON object with the keys id, path and stock_status, using
 * Moshi's Int and String adapters for the values. fromJson reads the keys in any order into locals
 * and clears a bit in a mask when path is seen. After the object closes, it calls the plain
 * constructor if path was read. Otherwise it calls the Kotlin defaults constructor, which is
 * looked up by reflection and cached in constructorRef. toJson always writes all three keys in
 * this order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkuBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkuBean>() {
    /**
     * selectName returns a key's index in this list (0 id, 1 path, 2 stock_status) or -1 for an
     * unknown key, so this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "path",
        "stock_status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "path")

    /**
     * The lookup is done once and then reused; volatile makes the stored value visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<SkuBean>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SkuBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SkuBean {
        var id: Int? = null
        var path: String? = null
        var stock_status: Int? = null
        reader.beginObject()
        // Every bit starts set, meaning "use the default". Bit 1 is path's parameter position: -1
        // and 0xfffffffd gives 0xfffffffd once path is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    path = stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    stock_status = intAdapter.fromJson(reader)
                    if (stock_status == null) {
                        throw Util.unexpectedNull("stock_status", "stock_status", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only if path was read, so path is non-null for the direct
        // call.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SkuBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                path = path as String,
                stock_status = stock_status ?: throw Util.missingProperty("stock_status",
                    "stock_status", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SkuBean> = this.constructorRef ?:
                    SkuBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // If path was not read, it is passed as null and the still-set bit 1 makes the
            // constructor use its default instead.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                path,
                stock_status ?: throw Util.missingProperty("stock_status", "stock_status",
                        reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SkuBean?) {
        // Nullable values need this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("stock_status")
        intAdapter.toJson(writer, value.stock_status)
        writer.endObject()
    }
}
