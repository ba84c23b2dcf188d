/*
 * Converts MaterialLevelBean to and from a JSON object with the keys id, name, bg_color_hex and
 * font_color_hex using Moshi. fromJson reads the keys in any order and skips unknown ones, and it
 * records in a bit mask which of the two color keys appeared. It then builds the object with the
 * plain constructor, or, when a color is absent, with a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaterialLevelBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaterialLevelBean>() {
    /**
     * The key order here fixes the indexes that selectName returns, and the when branches below
     * match those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "bg_color_hex",
        "font_color_hex")

    /**
     * The last argument names the property for Moshi's error messages; this one string adapter
     * serves all three string keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<MaterialLevelBean>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MaterialLevelBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialLevelBean {
        var id: Int? = null
        var name: String? = null
        var bg_color_hex: String? = null
        var font_color_hex: String? = null
        // All bits start set; the bit with value 4 is cleared when bg_color_hex is read, and the
        // bit with value 8 when font_color_hex is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here, while a key that never appears is reported as missing
                // after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> {
                    bg_color_hex = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bg_color_hex", "bg_color_hex", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    font_color_hex = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("font_color_hex", "font_color_hex", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, so both colors were read; if only bg_color_hex
        // came, mask is -5 and the reflective branch runs.
        if (mask == -13) {
            @Suppress("UNCHECKED_CAST")
            return MaterialLevelBean(id ?: throw Util.missingProperty("id", "id", reader), name ?: throw Util.missingProperty("name", "name", reader),
                    bg_color_hex as String, font_color_hex as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor: Constructor<MaterialLevelBean>? = this.constructorRef
            if (constructor == null) {
                // Kotlin's synthetic constructor takes the four values, then the mask, whose set
                // bits choose each parameter's declared default, then the marker, passed as null.
                constructor =
                        MaterialLevelBean::class.java.getDeclaredConstructor(Int::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            bg_color_hex,
            font_color_hex,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaterialLevelBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("bg_color_hex")
        stringAdapter.toJson(writer, value_.bg_color_hex)
        writer.name("font_color_hex")
        stringAdapter.toJson(writer, value_.font_color_hex)
        writer.endObject()
    }
}
