/*
 * Converts BookTeacherBean to and from JSON for Moshi, sharing one adapter per value type.
 * fromJson collects each known key into a local and rejects explicit nulls. It then builds the
 * bean through the primary constructor, or, when can_book was absent, through Kotlin's
 * default-argument constructor, found by reflection and cached. isBefore is not a constructor
 * parameter, so it is assigned on the built object afterwards. toJson writes all five keys in a
 * fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookTeacherBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BookTeacherBean>() {
    /**
     * selectName returns an index into this list, so the branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("avatar", "id", "name", "can_book", "isBefore")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "can_book")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookTeacherBean>? = null

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BookTeacherBean").append(')')
    }

    override fun fromJson(reader: JsonReader): BookTeacherBean {
        var avatar: String? = null
        var id: Int? = null
        var name: String? = null
        var canBook: Boolean = false
        var isBefore: Boolean? = null
        var mask: Int = -1  // a set bit means the parameter falls back to its default
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails here, while a key that is missing
                // altogether fails later with missingProperty.
                0 -> avatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    canBook = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("can_book", "can_book", reader)
                    mask = mask and 8.inv()  // 第3位为0表示不忽略can_book字段
                }
                4 -> isBefore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isBefore", "isBefore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only can_book has a default, at constructor position 3. Clearing bit 3 (value 8) from -1
        // gives -9, so any other mask means can_book never arrived.
        val result = if (mask == -9) { // every defaulted parameter was provided
            BookTeacherBean(
                avatar = avatar
                    ?: throw Util.missingProperty("avatar", "avatar", reader),
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                name = name
                    ?: throw Util.missingProperty("name", "name", reader),
                can_book = canBook
            )
        } else {
            // The default-argument constructor takes the four values, then the mask, then a
            // marker. It ignores canBook and uses false while bit 3 is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BookTeacherBean::class.java.getDeclaredConstructor(
                String::class.java, Int::class.java, String::class.java, Boolean::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                canBook,
                mask,
                null)
        }
        // When the key was missing, the object keeps its own initial false, since the property
        // lives outside the constructor.
        result.isBefore = isBefore ?: result.isBefore
        return result
    }

    override fun toJson(writer: JsonWriter, value: BookTeacherBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("can_book")
        booleanAdapter.toJson(writer, value.can_book)
        // isBefore is written here even though Parcel drops it, so a JSON round trip keeps it.
        writer.name("isBefore")
        booleanAdapter.toJson(writer, value.isBefore)
        writer.endObject()
    }
}
