/*
 * Converts CourseMaterialBean to and from a JSON object with the keys id, type, title and
 * description, using one Moshi Int adapter and one String adapter. fromJson matches each key to an
 * index through options and clears that key's bit in mask when it reads the key. If all four keys
 * were read, it calls the public constructor. Otherwise it calls the cached synthetic defaults
 * constructor, so absent keys take the class's default values. toJson always writes all four keys
 * in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseMaterialBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CourseMaterialBean>() {
    /**
     * The order here sets the indexes that selectName returns: 0 is id, 1 is type, 2 is title, 3
     * is description, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type", "title", "description")

    /**
     * This adapter is shared by id and type, and the String adapter below is shared by title and
     * description.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Looked up on the first partial object and then reused. It is volatile so other threads see
     * the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CourseMaterialBean>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CourseMaterialBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CourseMaterialBean {
        // These starting values are placeholders. They reach the constructor only on the
        // reflective path, where the mask bit makes it ignore them.
        var id: Int? = 0
        var type: Int? = 0
        var title: String? = null
        var description: String? = null
        // Bits 0 to 3 stand for id, type, title and description. A set bit means the key was not
        // read, so its default should apply.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than stored, so any key that
                    // was read holds a non-null value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description", "description", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with bits 0 to 3 cleared, meaning all four keys were present. Example:
        // reading only id and title gives -1 and ~1 and ~4 = 0xfffffffa, so the reflective branch
        // runs.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            return CourseMaterialBean(
                    id = id!!,
                    type = type!!,
                    title = title!!,
                    description = description!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: CourseMaterialBean::class.java.getDeclaredConstructor(Int::class.java,
                    Int::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter. The synthetic constructor uses the
            // default for each parameter whose mask bit is still set and ignores the placeholder
            // passed for it.
            return localConstructor.newInstance(id, type, title, description, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CourseMaterialBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
