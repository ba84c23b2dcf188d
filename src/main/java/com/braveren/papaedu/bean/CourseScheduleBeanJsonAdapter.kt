/*
 * Converts CourseScheduleBean to and from JSON with the keys id, category_id and name. id is
 * required, while category_id and name fall back to the class defaults of 0 and an empty string.
 * fromJson clears a mask bit for each defaulted key it reads. It calls the public constructor when
 * both defaulted keys were present and the cached synthetic defaults constructor otherwise. On
 * both paths a missing id fails.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseScheduleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CourseScheduleBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "category_id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<CourseScheduleBean>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CourseScheduleBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CourseScheduleBean {
        // id starts null because it has no default, so null after the loop means the key was
        // absent. category_id starts at 0 only as a placeholder.
        var id: Int? = null
        var category_id: Int? = 0
        var name: String? = null
        // Only bits 1 and 2 (category_id and name) are ever cleared. Bit 0 stays set, but id has
        // no default, so the constructor ignores that bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "category_id", "category_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. Example: input with only id leaves mask at
        // -1, so the reflective branch builds the bean with category_id 0 and name empty.
        if (mask == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            return CourseScheduleBean(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    category_id = category_id!!,
                    name = name!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: CourseScheduleBean::class.java.getDeclaredConstructor(Int::class.java,
                    Int::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // id is checked after the constructor lookup but before the call, so a missing id
            // fails with missingProperty on this branch too instead of passing null to the Int
            // parameter.
            val localId = id ?: throw Util.missingProperty("id", "id", reader)
            return localConstructor.newInstance(localId, category_id, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CourseScheduleBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in declaration order and always include the defaulted ones.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
