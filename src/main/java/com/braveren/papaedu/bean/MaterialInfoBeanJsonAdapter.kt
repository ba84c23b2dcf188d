/*
 * Converts MaterialInfoBean to and from JSON objects with Moshi, handing each value to a String,
 * Int or Boolean adapter taken from the supplied Moshi. fromJson matches each field name against a
 * fixed options table and records in a bit mask which defaulted properties appeared. It then
 * builds the bean in one of two ways: through the primary constructor when all of them appeared,
 * or otherwise through the Kotlin default-argument constructor, which it finds by reflection and
 * caches. toJson writes all ten properties back in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MaterialInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaterialInfoBean>() {
    @Volatile
    private var constructorRef: Constructor<MaterialInfoBean>? = null

    /**
     * The position of each name here is the index selectName returns, so the order must stay
     * aligned with the branches in fromJson, where index 3 is id and index 9 is is_free.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover_image_url", "description",
        "favourable_description", "id", "price", "status", "tab", "taobao_command", "title", "is_free")

    /**
     * One String adapter is reused for all seven string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "cover_image_url")

    /**
     * Shared by both id and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "is_free")

    /**
     * 38 is only the builder's starting capacity; the result reads
     * GeneratedJsonAdapter(MaterialInfoBean).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MaterialInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialInfoBean {
        // Each of the ten constructor parameters owns one bit in parameter order (cover_image_url
        // 0x01, id 0x08, is_free 0x200), and a set bit means that property was not read and should
        // take its default; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        var cover_image_url: String? = null
        var description: String? = null
        var favourable_description: String? = null
        var id: Int? = null
        var price: String? = null
        // status and is_free start at their declared defaults instead of null; on the
        // default-constructor path these values are passed but ignored, because their mask bits
        // stay set.
        var status: Int? = 0
        var tab: String? = null
        var taobao_command: String? = null
        var title: String? = null
        var is_free: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cover_image_url = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for every property, including those with
                    // defaults; only a missing field falls back to a default.
                    if (cover_image_url == null) {
                        throw Util.unexpectedNull("cover_image_url",
                            "cover_image_url", reader)
                    }

                    // Clearing bit 0x01 records that cover_image_url was present.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }

                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    favourable_description = stringAdapter.fromJson(reader)
                    if (favourable_description == null) {
                        throw Util.unexpectedNull("favourable_description",
                            "favourable_description", reader)
                    }

                    mask0 = mask0 and 0x04.inv()
                }
                // id has no default and therefore no mask bit is cleared; whether it is missing is
                // checked only when the bean is built.
                3 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                }
                4 -> {
                    price = stringAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    tab = stringAdapter.fromJson(reader)
                    if (tab == null) {
                        throw Util.unexpectedNull("tab", "tab", reader)
                    }

                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    taobao_command = stringAdapter.fromJson(reader)
                    if (taobao_command == null) {
                        throw Util.unexpectedNull("taobao_command", "taobao_command",
                            reader)
                    }

                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    is_free = booleanAdapter.fromJson(reader)
                    if (is_free == null) {
                        throw Util.unexpectedNull("is_free", "is_free", reader)
                    }

                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        // The closing brace is consumed before construction, so a missing id is reported only
        // after the whole object has been read.
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        return if (mask0 == 0xfffffc08.toInt()) {
            // Reached when mask0 equals 0xfffffc08, which is -1 with bits 0 to 2 and 4 to 9
            // cleared, so every defaulted property was read and each !! has a value; only id still
            // needs its own check.
            MaterialInfoBean(
                cover_image_url = cover_image_url!!,
                description = description!!,
                favourable_description = favourable_description!!,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                price = price!!,
                status = status!!,
                tab = tab!!,
                taobao_command = taobao_command!!,
                title = title!!,
                is_free = is_free!!
            )
        } else {
            // Example: JSON holding only id and title clears just 0x100, leaving 0xfffffeff, so
            // this branch runs and the constructor lookup happens on the first such call only.
            @Suppress("UNCHECKED_CAST")
            this.constructorRef ?: MaterialInfoBean::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            val localConstructor: Constructor<MaterialInfoBean> = this.constructorRef!!
            // The ten values are followed by mask0 as the extra int argument and null for the
            // marker slot; the callee substitutes the declared default for every property whose
            // bit is still set.
            localConstructor.newInstance(
                cover_image_url,
                description,
                favourable_description,
                id ?: throw Util.missingProperty("id", "id", reader),
                price,
                status,
                tab,
                taobao_command,
                title,
                is_free,
                mask0,
                null
            )
        }
    }

    /**
     * Inside this method, MaterialInfoBean names the parameter, not the class. Every property is
     * written, including values equal to their defaults, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, MaterialInfoBean: MaterialInfoBean?) {
        if (MaterialInfoBean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cover_image_url")
        this.stringAdapter.toJson(writer, MaterialInfoBean.cover_image_url)
        writer.name("description")
        this.stringAdapter.toJson(writer, MaterialInfoBean.description)
        writer.name("favourable_description")
        this.stringAdapter.toJson(writer, MaterialInfoBean.favourable_description)
        writer.name("id")
        this.intAdapter.toJson(writer, MaterialInfoBean.id)
        writer.name("price")
        this.stringAdapter.toJson(writer, MaterialInfoBean.price)
        writer.name("status")
        this.intAdapter.toJson(writer, MaterialInfoBean.status)
        writer.name("tab")
        this.stringAdapter.toJson(writer, MaterialInfoBean.tab)
        writer.name("taobao_command")
        this.stringAdapter.toJson(writer, MaterialInfoBean.taobao_command)
        writer.name("title")
        this.stringAdapter.toJson(writer, MaterialInfoBean.title)
        writer.name("is_free")
        this.booleanAdapter.toJson(writer, MaterialInfoBean.is_free)
        writer.endObject()
    }
}
