/*
 * Converts Type to and from JSON. id is required and has no mask bit. The other four fields have
 * defaults, so fromJson clears a mask0 bit for each one read. It then chooses between the plain
 * constructor and a cached reflective one that takes the mask. toJson writes all five keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeJsonAdapter(moshi: Moshi) : JsonAdapter<Type>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "duration", "image_url", "descriptions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "descriptions")

    /**
     * Found once, on the first object missing a defaultable key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<Type>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Type").append(')')
    }

    override fun fromJson(reader: JsonReader): Type {
        var id: Int? = null
        var name: String? = null
        var duration: String? = null
        var image_url: String? = null
        var descriptions: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask update here; whether id arrived is checked by the null test when the
                // object is built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // A null descriptions throws here, since the field is a non-null list; an
                    // empty array is accepted.
                    descriptions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptions", "descriptions", reader)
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
        // 0xffffffe1 is -1 with bits 1 to 4 cleared; bit 0 stays set because id never clears it.
        // Example: {"id":3,"name":"A"} gives 0xfffffffd, so the reflective branch fills duration
        // and image_url with "" and descriptions with an empty list.
        return if (mask0 == 0xffffffe1.toInt()) {
            Type(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                duration = duration!!,
                image_url = image_url!!,
                descriptions = descriptions!!
            )
        } else {
            val localConstructor = constructorRef ?: Type::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // id is checked before the call, so a missing id throws a missing-property error on
            // either branch rather than being defaulted.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                duration,
                image_url,
                descriptions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Type?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.image_url)
        writer.name("descriptions")
        listOfStringAdapter.toJson(writer, value_.descriptions)
        writer.endObject()
    }
}
