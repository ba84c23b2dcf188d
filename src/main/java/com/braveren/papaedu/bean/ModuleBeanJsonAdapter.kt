/*
 * Converts ModuleBean to and from JSON with Moshi. fromJson reads version, skips every other name,
 * and uses one mask bit to tell whether version appeared. If it is present, the object is built
 * directly; if it is absent, the cached Kotlin defaults constructor is used, so version becomes an
 * empty string. toJson always writes version.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModuleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<ModuleBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ModuleBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ModuleBean {
        var version: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for version throws instead of falling back to the empty default.
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"version":"3"} clears bit 0, so mask0 becomes 0xfffffffe and the plain
        // constructor runs. {} keeps mask0 at -1 and takes the else branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            ModuleBean(
                version = version!!
            )
        } else {
            // Looked up once by reflection and stored. A race between threads only repeats the
            // lookup.
            val localConstructor = constructorRef ?: ModuleBean::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                version,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ModuleBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
