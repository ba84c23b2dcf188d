/*
 * Converts CountryCodeBean to and from JSON with five keys, all optional because every constructor
 * parameter has a default. fromJson reads keys in any order and skips unknown ones. It clears one
 * mask bit per key read and uses the primary constructor only when all five arrived. Otherwise the
 * reflective default-arguments constructor, cached in constructorRef, fills the gaps. toJson
 * writes all five keys in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryCodeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCodeBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "idd_code", "iso_code", "first_letter", "is_top")

    /**
     * One String adapter serves all four string keys; each rejects a JSON null with unexpectedNull
     * even though the parameter has a default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Uses the boxed Boolean class because is_top is nullable; a JSON null and an absent key both
     * leave it null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_top")

    @Volatile
    private var constructorRef: Constructor<CountryCodeBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CountryCodeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CountryCodeBean {
        var name: String? = null
        var idd_code: String? = null
        var iso_code: String? = null
        var first_letter: String? = null
        var is_top: Boolean? = null
        // Bit i stands for parameter i: 0x1 name, 0x2 idd_code, 0x4 iso_code, 0x8 first_letter,
        // 0x10 is_top.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    idd_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idd_code", "idd_code", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    iso_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso_code", "iso_code", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    first_letter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first_letter", "first_letter", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    is_top = nullableBooleanAdapter.fromJson(reader)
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
        // 0xffffffe0 is -32, the five low bits cleared. If only is_top is missing, mask0 is -17
        // and the else branch runs. An empty object leaves -1, so all five defaults apply.
        return if (mask0 == 0xffffffe0.toInt()) {
            CountryCodeBean(
                name = name!!,
                idd_code = idd_code!!,
                iso_code = iso_code!!,
                first_letter = first_letter!!,
                is_top = is_top
            )
        } else {
            // The parameter types must match the default-arguments constructor exactly: the five
            // declared types, then the int mask, then the marker, which is passed as null below.
            val localConstructor = constructorRef ?: CountryCodeBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                name,
                idd_code,
                iso_code,
                first_letter,
                is_top,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryCodeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("idd_code")
        stringAdapter.toJson(writer, value_.idd_code)
        writer.name("iso_code")
        stringAdapter.toJson(writer, value_.iso_code)
        writer.name("first_letter")
        stringAdapter.toJson(writer, value_.first_letter)
        writer.name("is_top")
        nullableBooleanAdapter.toJson(writer, value_.is_top)
        writer.endObject()
    }
}
