/*
 * Converts AddressBean to and from JSON. fromJson requires id, fills the other five properties
 * when present and uses a bit mask to give missing ones their declared defaults through the Kotlin
 * default-argument constructor. Unknown names are skipped, and a name that appears twice keeps its
 * last value. toJson always writes all six properties, including a null is_default.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AddressBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "mobile", "district", "address", "is_default")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Boolean, so a JSON null is accepted for is_default instead of throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_default")

    @Volatile
    private var constructorRef: Constructor<AddressBean>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AddressBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressBean {
        var id: Int? = null
        var name: String? = null
        var mobile: String? = null
        var district: String? = null
        var address: String? = null
        var is_default: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no default and therefore no mask bit; a JSON null throws here, and an
                // absent id throws missingProperty when the object is built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district", "district", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit null still clears the bit, so the value passed is null, which is
                    // also the default.
                    is_default = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is the starting mask with bits 0x2 to 0x20 cleared, meaning all five
        // defaulted properties were read. Bit 0x1 stays set because id has no bit.
        return if (mask0 == 0xffffffc1.toInt()) {
            AddressBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                mobile = mobile!!,
                district = district!!,
                address = address!!,
                is_default = is_default
            )
        } else {
            // Example: {"id":3,"name":"A"} leaves the mask at 0xfffffffd, so mobile, district and
            // address get "" and is_default gets null, even though null is passed for them below.
            val localConstructor = constructorRef ?: AddressBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                mobile,
                district,
                address,
                is_default,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("district")
        stringAdapter.toJson(writer, value_.district)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("is_default")
        // Writes a JSON null when is_default is null; the key is never left out.
        nullableBooleanAdapter.toJson(writer, value_.is_default)
        writer.endObject()
    }
}
