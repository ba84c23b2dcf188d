/*
 * Converts RadioListBean to and from JSON with Moshi, using the ten snake_case keys in options.
 * fromJson reads values into locals and records in mask0 which defaulted properties appeared. If
 * all of them appeared, it builds the bean with the plain constructor. Otherwise it uses Kotlin's
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes every
 * property back, and four value adapters are shared between the fields.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RadioListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RadioListBean>() {
    /**
     * Key order must match the when branches in fromJson, because selectName returns the index of
     * the matched key, from 0 for "id" to 9 for "is_select".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "cover_image_url", "version", "is_free", "is_activate", "has_children", "link_method", "link_url", "is_select")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This instance also reads and writes cover_image_url and link_url; the last argument names
     * only the first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_free")

    @Volatile
    private var constructorRef: Constructor<RadioListBean>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RadioListBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RadioListBean {
        var id: Int? = null
        var name: String? = null
        var cover_image_url: String? = null
        var version: Int? = null
        var is_free: Boolean? = null
        var is_activate: Boolean? = null
        var has_children: Boolean? = null
        var link_method: Int? = null
        var link_url: String? = null
        var is_select: Boolean? = null
        // Starts with every bit set. Reading a defaulted key clears its bit (name is bit 1 through
        // is_select at bit 9), even when the value is JSON null. id has no default, so bit 0 stays
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws here; an absent id throws missingProperty later, when
                // the bean is built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    cover_image_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    is_free = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    is_activate = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    has_children = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    link_method = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    link_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    is_select = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested objects and arrays included, leaves the
                    // reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc01 has bits 1 to 9 cleared, which means every defaulted key appeared. Example:
        // {"id":5,"name":"a"} leaves mask0 at 0xfffffffd, so the reflective branch runs.
        return if (mask0 == 0xfffffc01.toInt()) {
            RadioListBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                cover_image_url = cover_image_url,
                version = version,
                is_free = is_free,
                is_activate = is_activate,
                has_children = has_children,
                link_method = link_method,
                link_url = link_url,
                is_select = is_select
            )
        } else {
            // The parameters are the ten properties, then an int mask and a
            // DefaultConstructorMarker. Each set bit in the mask makes the constructor use that
            // property's declared default instead of the argument.
            val localConstructor = constructorRef ?: RadioListBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // In the example, bits 2 to 9 stay set, so cover_image_url through is_select get their
            // null defaults while id 5 and name "a" are used as passed. The trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                cover_image_url,
                version,
                is_free,
                is_activate,
                has_children,
                link_method,
                link_url,
                is_select,
                mask0,
                null
            )
        }
    }

    /**
     * Null properties are still passed to the writer, and whether their keys appear depends on its
     * serializeNulls setting. A null value_ throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RadioListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("cover_image_url")
        nullableStringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("is_free")
        nullableBooleanAdapter.toJson(writer, value_.is_free)
        writer.name("is_activate")
        nullableBooleanAdapter.toJson(writer, value_.is_activate)
        writer.name("has_children")
        nullableBooleanAdapter.toJson(writer, value_.has_children)
        writer.name("link_method")
        nullableIntAdapter.toJson(writer, value_.link_method)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value_.link_url)
        writer.name("is_select")
        nullableBooleanAdapter.toJson(writer, value_.is_select)
        writer.endObject()
    }
}
