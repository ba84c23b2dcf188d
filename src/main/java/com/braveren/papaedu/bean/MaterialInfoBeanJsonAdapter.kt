package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.f_2
import com.squareup.moshi.m
import com.squareup.moshi.p
import com.squareup.moshi.v.c_2
import java.lang.reflect.Constructor
import kotlin.collections.c1

/**
 * Reads and writes MaterialInfoBean. A JSON null for any field throws rather than falling back to
 * the default.
 */
class MaterialInfoBeanJsonAdapter(
    moshi: p
) : f_2<MaterialInfoBean>() {
    /**
     * Cached after the first lookup. Concurrent first calls may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MaterialInfoBean>? = null

    /**
     * The key order fixes the indices matched in fromJson, so a reorder here needs the same change
     * there.
     */
    private val options: JsonReader.b_2 = JsonReader.b_2.a("cover_image_url", "description",
        "favourable_description", "id", "price", "status", "tab", "taobao_command", "title", "is_free")

    private val stringAdapter: f_2<String> = moshi.g<String>(String::class.java,
        c1.k(), "cover_image_url")

    private val intAdapter: f_2<Int> = moshi.g<Int>(Int::class.javaPrimitiveType!!, c1.k(), "id")

    private val booleanAdapter: f_2<Boolean> = moshi.g<Boolean>(Boolean::class.javaPrimitiveType!!,
        c1.k(), "is_free")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MaterialInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialInfoBean {
        // Each bit stays set while its defaulted property is absent. A set bit tells the
        // mask-taking constructor to use that parameter's default.
        var mask0 = -1
        reader.b()
        var cover_image_url: String? = null
        var description: String? = null
        var favourable_description: String? = null
        var id: Int? = null
        var price: String? = null
        // status and is_free start at their defaults so their primitive constructor parameters
        // never receive null through reflection.
        var status: Int? = 0
        var tab: String? = null
        var taobao_command: String? = null
        var title: String? = null
        var is_free: Boolean? = false
        // A repeated key overwrites the earlier value, and clearing its bit again changes nothing.
        while (reader.g()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.E()
                    reader.F()
                }
                0 -> {
                    cover_image_url = stringAdapter.fromJson(reader)
                    if (cover_image_url == null) {
                        throw c_2.B("cover_image_url",
                            "cover_image_url", reader)
                    }

                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw c_2.B("description", "description", reader)
                    }

                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    favourable_description = stringAdapter.fromJson(reader)
                    if (favourable_description == null) {
                        throw c_2.B("favourable_description",
                            "favourable_description", reader)
                    }

                    mask0 = mask0 and 0x04.inv()
                }
                // id has no default, so it clears no mask bit; if it is absent, the error comes at
                // construction.
                3 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw c_2.B("id", "id", reader)
                    }

                }
                4 -> {
                    price = stringAdapter.fromJson(reader)
                    if (price == null) {
                        throw c_2.B("price", "price", reader)
                    }

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw c_2.B("status", "status", reader)
                    }

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    tab = stringAdapter.fromJson(reader)
                    if (tab == null) {
                        throw c_2.B("tab", "tab", reader)
                    }

                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    taobao_command = stringAdapter.fromJson(reader)
                    if (taobao_command == null) {
                        throw c_2.B("taobao_command", "taobao_command",
                            reader)
                    }

                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw c_2.B("title", "title", reader)
                    }

                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    is_free = booleanAdapter.fromJson(reader)
                    if (is_free == null) {
                        throw c_2.B("is_free", "is_free", reader)
                    }

                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.d()
        // All defaulted properties were present: call the primary constructor directly
        return if (mask0 == 0xfffffc08.toInt()) {
            MaterialInfoBean(
                cover_image_url = cover_image_url!!,
                description = description!!,
                favourable_description = favourable_description!!,
                id = id ?: throw c_2.s("id", "id", reader),
                price = price!!,
                status = status!!,
                tab = tab!!,
                taobao_command = taobao_command!!,
                title = title!!,
                is_free = is_free!!
            )
        } else {
            // The lookup adds an Int for mask0 and one trailing parameter after the ten
            // properties.
            @Suppress("UNCHECKED_CAST")
            this.constructorRef ?: MaterialInfoBean::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, c_2.c).also {
                    this.constructorRef = it
            }
            val localConstructor: Constructor<MaterialInfoBean> = this.constructorRef!!
            // Absent strings are passed as null, and their set mask bits make the constructor
            // substitute the defaults.
            localConstructor.newInstance(
                cover_image_url,
                description,
                favourable_description,
                id ?: throw c_2.s("id", "id", reader),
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
     * Always writes all ten keys, defaults included, in declaration order.
     */
    override fun toJson(writer: m, MaterialInfoBean: MaterialInfoBean?) {
        if (MaterialInfoBean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.c()
        writer.n("cover_image_url")
        this.stringAdapter.toJson(writer, MaterialInfoBean.cover_image_url)
        writer.n("description")
        this.stringAdapter.toJson(writer, MaterialInfoBean.description)
        writer.n("favourable_description")
        this.stringAdapter.toJson(writer, MaterialInfoBean.favourable_description)
        writer.n("id")
        this.intAdapter.toJson(writer, MaterialInfoBean.id)
        writer.n("price")
        this.stringAdapter.toJson(writer, MaterialInfoBean.price)
        writer.n("status")
        this.intAdapter.toJson(writer, MaterialInfoBean.status)
        writer.n("tab")
        this.stringAdapter.toJson(writer, MaterialInfoBean.tab)
        writer.n("taobao_command")
        this.stringAdapter.toJson(writer, MaterialInfoBean.taobao_command)
        writer.n("title")
        this.stringAdapter.toJson(writer, MaterialInfoBean.title)
        writer.n("is_free")
        this.booleanAdapter.toJson(writer, MaterialInfoBean.is_free)
        writer.g()
    }
}
