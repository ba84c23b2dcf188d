/*
 * Converts SkuDetailBean to and from a JSON object with the keys course_ids, id,
 * is_exist_audition, price and spu_id. fromJson reads keys in any order into nullable locals,
 * skips unknown keys and rejects a JSON null for any known key. A mask bit records whether price
 * was read, and that bit picks the constructor. The plain constructor is used when price was read;
 * otherwise the reflective defaults constructor is used so price takes its default. toJson always
 * writes all five keys in declaration order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkuDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkuDetailBean>() {
    /**
     * Indices 0 to 4 here are the when branches in fromJson; reordering this list without them
     * would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("course_ids", "id",
        "is_exist_audition", "price", "spu_id")

    /**
     * The element type uses the boxed Integer class, because a parameterized List type cannot hold
     * a primitive argument.
     */
    private val mutableListOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
        "course_ids")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "is_exist_audition")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "price")

    /**
     * Filled on the first fromJson call that needs it; later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<SkuDetailBean>? = null

    /**
     * 35 is the exact length of the resulting string for SkuDetailBean.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SkuDetailBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SkuDetailBean {
        var course_ids: List<Int>? = null
        var id: Int? = null
        var is_exist_audition: Boolean? = null
        // Starts as 0.0f, not null, so the !! in the direct call cannot fail. In the reflective
        // call, the value is ignored anyway while bit 3 stays set.
        var price: Float? = 0.0f
        var spu_id: Int? = null
        reader.beginObject()
        // price is parameter index 3, so reading it clears bit 3: -1 and 0xfffffff7 gives
        // 0xfffffff7. A duplicate price key only clears the same bit again, and its later value
        // wins.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    course_ids = mutableListOfIntAdapter.fromJson(reader)
                    if (course_ids == null) {
                        throw Util.unexpectedNull("course_ids", "course_ids", reader)
                    }
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    is_exist_audition = booleanAdapter.fromJson(reader)
                    if (is_exist_audition == null) {
                        throw Util.unexpectedNull("is_exist_audition", "is_exist_audition", reader)
                    }
                }
                3 -> {
                    price = floatAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    spu_id = intAdapter.fromJson(reader)
                    if (spu_id == null) {
                        throw Util.unexpectedNull("spu_id", "spu_id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key that never appeared fails with missingProperty here, after the whole
        // object has been consumed.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SkuDetailBean(
                course_ids = course_ids ?: throw Util.missingProperty("course_ids", "course_ids", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                is_exist_audition = is_exist_audition ?: throw Util.missingProperty("is_exist_audition", "is_exist_audition", reader),
                price = price!!,
                spu_id = spu_id ?: throw Util.missingProperty("spu_id", "spu_id", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SkuDetailBean> = this.constructorRef ?:
                    SkuDetailBean::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the parameter order declared above, then the mask, then null for
            // the marker slot.
            return localConstructor.newInstance(
                course_ids ?: throw Util.missingProperty("course_ids", "course_ids", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                is_exist_audition ?: throw Util.missingProperty("is_exist_audition",
                    "is_exist_audition", reader),
                price,
                spu_id ?: throw Util.missingProperty("spu_id", "spu_id", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SkuDetailBean?) {
        // Nullable values need this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course_ids")
        mutableListOfIntAdapter.toJson(writer, value.course_ids)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_exist_audition")
        booleanAdapter.toJson(writer, value.is_exist_audition)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.name("spu_id")
        intAdapter.toJson(writer, value.spu_id)
        writer.endObject()
    }
}
