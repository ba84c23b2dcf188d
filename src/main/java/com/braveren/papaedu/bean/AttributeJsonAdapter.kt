/*
 * Moshi adapter for Attribute. fromJson reads the three known keys into locals, skips any other
 * key, and uses mask0 to record which of the two defaulted parameters were present. When both name
 * and teacher_level were present, it calls the ordinary constructor. Otherwise it calls Kotlin's
 * defaults constructor through reflection, so absent values take Attribute's defaults, and it
 * caches that constructor in constructorRef for later calls. toJson writes the same three keys in
 * the same order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributeJsonAdapter(moshi: Moshi) : JsonAdapter<Attribute>() {
    /**
     * Option indexes 0, 1 and 2 match the branches in fromJson, and selectName gives -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "teacher_level")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfTeacherLevelAdapter: JsonAdapter<List<TeacherLevel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TeacherLevel::class.java), emptySet(), "teacher_level")

    @Volatile
    private var constructorRef: Constructor<Attribute>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Attribute").append(')')
    }

    override fun fromJson(reader: JsonReader): Attribute {
        var id: Int? = null
        var name: String? = null
        var teacher_level: List<TeacherLevel>? = null
        // All bits set means every defaulted parameter is missing. Bit 1 (name) and bit 2
        // (teacher_level) are cleared when read; id has no default and so has no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    teacher_level = nullableListOfTeacherLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. For {"id":3}, mask0 stays -1, so the
        // reflective path runs and Kotlin supplies the defaults for name and teacher_level.
        return if (mask0 == 0xfffffff9.toInt()) {
            Attribute(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                teacher_level = teacher_level
            )
        } else {
            // Parameters are the three properties, then the int mask telling Kotlin which ones to
            // default, then the marker that selects this synthetic signature.
            val localConstructor = constructorRef ?: Attribute::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                teacher_level,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Attribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("teacher_level")
        nullableListOfTeacherLevelAdapter.toJson(writer, value_.teacher_level)
        writer.endObject()
    }
}
