/*
 * Converts SpuCourseBean to and from JSON objects with Moshi, handing each field to a per-type
 * adapter taken from the Moshi instance at construction. Reading walks the object once, matches
 * keys by index against options, and keeps each value in a local; explicit nulls are rejected for
 * every field except type. After the object closes, a bit mask shows whether type appeared. If it
 * did, the primary constructor is called directly; if not, a cached reflective handle to the
 * defaults constructor fills type in. Writing emits all ten keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SpuCourseBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpuCourseBean>() {
    /**
     * Key order fixes the indices that selectName returns, so branches 0 to 9 in fromJson must
     * keep this order; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover_image_url",
        "default_sku_id", "id", "is_multiple_price", "name", "price", "skus", "summary", "tips",
        "type")

    /**
     * Shared by cover_image_url, name, summary and tips; fromJson, not this adapter, turns a JSON
     * null read through it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cover_image_url")

    /**
     * Shared by default_sku_id and id, both read as non-null numbers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "default_sku_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "is_multiple_price")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "price")

    private val mutableListOfSkuInfoAdapter: JsonAdapter<List<SkuInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SkuInfo::class.java), emptySet(), "skus")

    /**
     * Boxed Int adapter, so a JSON null for type is accepted and passed on as null instead of
     * throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<SpuCourseBean>? = null

    /**
     * Capacity 35 equals the built text length: 21 for GeneratedJsonAdapter(, 13 for SpuCourseBean
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SpuCourseBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SpuCourseBean {
        // All bits start set; bit 9 (0x200) stands for parameter index 9, type, and a set bit
        // tells the defaults constructor to use type's default value.
        var mask0 = -1
        var cover_image_url: String? = null
        var default_sku_id: Int? = null
        var id: Int? = null
        var is_multiple_price: Boolean? = null
        var name: String? = null
        var price: Float? = null
        var skus: List<SkuInfo>? = null
        var summary: String? = null
        var tips: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null throws unexpectedNull at once; an absent key
                    // is only caught after the loop, by missingProperty.
                    cover_image_url = stringAdapter.fromJson(reader)
                    if (cover_image_url == null) {
                        throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                    }
                }
                1 -> {
                    default_sku_id = intAdapter.fromJson(reader)
                    if (default_sku_id == null) {
                        throw Util.unexpectedNull("default_sku_id", "default_sku_id", reader)
                    }
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    is_multiple_price = booleanAdapter.fromJson(reader)
                    if (is_multiple_price == null) {
                        throw Util.unexpectedNull("is_multiple_price", "is_multiple_price", reader)
                    }
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                5 -> {
                    price = floatAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                6 -> {
                    skus = mutableListOfSkuInfoAdapter.fromJson(reader)
                    if (skus == null) {
                        throw Util.unexpectedNull("skus", "skus", reader)
                    }
                }
                7 -> {
                    summary = stringAdapter.fromJson(reader)
                    if (summary == null) {
                        throw Util.unexpectedNull("summary", "summary", reader)
                    }
                }
                8 -> {
                    tips = stringAdapter.fromJson(reader)
                    if (tips == null) {
                        throw Util.unexpectedNull("tips", "tips", reader)
                    }
                }
                9 -> {
                    // Bit 9 is cleared even when the value is JSON null, so an explicit null is
                    // kept as null rather than replaced by the default; -1 and inv(0x200) gives
                    // 0xFFFFFDFF.
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000200.inv())
                }
            }
        }
        reader.endObject()
        // Equal only when type was read, so every argument is known and no reflection is needed; a
        // missing required field still throws missingProperty in either branch.
        if (mask0 == 0xFFFFFDFF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SpuCourseBean(
                    cover_image_url = cover_image_url ?: throw
                            Util.missingProperty("cover_image_url", "cover_image_url", reader),
                    default_sku_id = default_sku_id ?: throw
                            Util.missingProperty("default_sku_id", "default_sku_id", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    is_multiple_price = is_multiple_price ?: throw
                            Util.missingProperty("is_multiple_price", "is_multiple_price", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    price = price ?: throw Util.missingProperty("price", "price", reader),
                    skus = skus ?: throw Util.missingProperty("skus", "skus", reader),
                    summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
                    tips = tips ?: throw Util.missingProperty("tips", "tips", reader),
                    type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SpuCourseBean> = this.constructorRef ?:
                    SpuCourseBean::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Float::class.javaPrimitiveType, List::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter list: the ten field values, then mask0 with
            // bit 9 still set so type takes its default, then null for the
            // DefaultConstructorMarker slot. The getDeclaredConstructor types above must match the
            // bean's parameters, with type as a boxed Integer.
            return localConstructor.newInstance(
                    cover_image_url ?: throw
                            Util.missingProperty("cover_image_url", "cover_image_url", reader),
                    default_sku_id ?: throw
                            Util.missingProperty("default_sku_id", "default_sku_id", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    is_multiple_price ?: throw Util.missingProperty("is_multiple_price",
                            "is_multiple_price", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    skus ?: throw Util.missingProperty("skus", "skus", reader),
                    summary ?: throw Util.missingProperty("summary", "summary", reader),
                    tips ?: throw Util.missingProperty("tips", "tips", reader),
                    type,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SpuCourseBean?) {
        // The adapter does not handle a null bean itself; wrapping it with nullSafe() lets a null
        // be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as options; a null type goes
        // through nullableIntAdapter, so its output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("default_sku_id")
        intAdapter.toJson(writer, value_.default_sku_id)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_multiple_price")
        booleanAdapter.toJson(writer, value_.is_multiple_price)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("skus")
        mutableListOfSkuInfoAdapter.toJson(writer, value_.skus)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("tips")
        stringAdapter.toJson(writer, value_.tips)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
