/*
 * Converts Teacher to and from JSON with Moshi, using one String adapter for the avatar, name and
 * uuid keys. Every property is required and has no default. So there is no mask and no reflective
 * constructor, and the bean is built directly once the object ends.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeacherJsonAdapter(moshi: Moshi) : JsonAdapter<Teacher>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "name", "uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Teacher").append(')')
    }

    override fun fromJson(reader: JsonReader): Teacher {
        var avatar: String? = null
        var name: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at the moment it is read.
                0 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here. The checks run in the order
        // avatar, name, uuid, so the first absent key is the one reported.
        return Teacher(
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    /**
     * The output always contains all three keys in the same fixed order. A null value_ throws
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Teacher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
