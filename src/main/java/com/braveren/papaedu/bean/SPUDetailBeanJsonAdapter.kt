/*
 * Converts SPUDetailBean to and from a JSON object with twelve snake_case keys, handing each value
 * to a Moshi adapter fetched once when this adapter is built. fromJson reads keys in any order
 * into nullable locals and uses a bitmask to record which of the three defaultable properties
 * (has_syllabus, has_teachers, tips) appeared. It then builds the bean through the primary
 * constructor, or through the default-argument constructor looked up by reflection and cached in
 * constructorRef when any of those three were absent. toJson writes every property back under the
 * same keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SPUDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SPUDetailBean>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list means renumbering every branch of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "type",
        "cover_image_url", "description_image_urls", "descriptions", "has_syllabus",
        "has_teachers", "id", "name", "skus", "specs", "tips")

    /**
     * Each value type has one adapter shared by its properties: intAdapter serves category_id,
     * type and id, stringAdapter serves cover_image_url, name and tips, and booleanAdapter serves
     * both flags.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "category_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cover_image_url")

    private val mutableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "description_image_urls")

    private val mutableListOfDescriptionBeanAdapter: JsonAdapter<List<DescriptionBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DescriptionBean::class.java),
            emptySet(), "descriptions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "has_syllabus")

    private val mutableListOfSkuBeanAdapter: JsonAdapter<List<SkuBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SkuBean::class.java),
            emptySet(), "skus")

    private val mutableListOfSpecsBeanAdapter: JsonAdapter<List<SpecsBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpecsBean::class.java),
            emptySet(), "specs")

    @Volatile
    private var constructorRef: Constructor<SPUDetailBean>? = null

    override fun toString(): String {
        // The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for
        // the class name and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("SPUDetailBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SPUDetailBean {
        var category_id: Int? = null
        var type: Int? = null
        var cover_image_url: String? = null
        var description_image_urls: List<String>? = null
        var descriptions: List<DescriptionBean>? = null
        var has_syllabus: Boolean? = null
        var has_teachers: Boolean? = null
        var id: Int? = null
        var name: String? = null
        var skus: List<SkuBean>? = null
        var specs: List<SpecsBean>? = null
        var tips: String? = null
        // All 32 bits start set. Bits 0x20, 0x40 and 0x800 match constructor positions 5, 6 and 11
        // (has_syllabus, has_teachers, tips) and are cleared as those keys are read, so a bit
        // still set means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for an unlisted key. A key that appears
            // twice overwrites its earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected at once, even for properties with defaults;
                // only an absent key lets a default apply.
                0 -> category_id = intAdapter.fromJson(reader) ?: throw unexpectedNull("category_id",
                    "category_id", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                    reader)
                2 -> cover_image_url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cover_image_url", "cover_image_url", reader)
                3 -> description_image_urls = mutableListOfStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description_image_urls", "description_image_urls",
                    reader)
                4 -> descriptions = mutableListOfDescriptionBeanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("descriptions", "descriptions", reader)
                5 -> {
                    has_syllabus = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "has_syllabus", "has_syllabus", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    has_teachers = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "has_teachers", "has_teachers", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                8 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                    reader)
                9 -> skus = mutableListOfSkuBeanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "skus", "skus", reader)
                10 -> specs = mutableListOfSpecsBeanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("specs", "specs", reader)
                11 -> {
                    tips = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tips", "tips",
                        reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff79f is -1 with 0x20, 0x40 and 0x800 cleared, so it matches only when all three
        // defaultable keys were read. If only tips is missing, mask0 ends as 0xffffff9f, the test
        // fails, and the reflective branch supplies the declared default for tips.
        if (mask0 == 0xfffff79f.toInt()) {
            // Required properties still throw missingProperty here if their keys never appeared.
            return SPUDetailBean (
                category_id = category_id ?: throw missingProperty("category_id", "category_id",
                    reader),
                type = type ?: throw missingProperty("type", "type", reader),
                cover_image_url = cover_image_url ?: throw missingProperty("cover_image_url",
                    "cover_image_url", reader),
                description_image_urls = description_image_urls
                    ?: throw missingProperty("description_image_urls", "description_image_urls",
                        reader),
                descriptions = descriptions ?: throw missingProperty("descriptions", "descriptions",
                    reader),
                has_syllabus = has_syllabus ?: false,
                has_teachers = has_teachers ?: false,
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                skus = skus ?: throw missingProperty("skus", "skus", reader),
                specs = specs ?: throw missingProperty("specs", "specs", reader),
                tips = tips as String
            )
        } else {
            // Reflection inlined
            var constructorRef = this.constructorRef
            // The parameters are the twelve property types in declaration order, then an Int mask
            // and the marker type, which is the shape of the constructor Kotlin uses for default
            // arguments.
            if (constructorRef == null) {
                constructorRef = SPUDetailBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // For absent defaultable properties, false or null is passed only to fill the slot;
            // the constructor ignores those slots because their bits in mask0 are set. The
            // trailing null fills the marker parameter.
            return constructorRef.newInstance(
                category_id ?: throw missingProperty("category_id", "category_id", reader),
                type ?: throw missingProperty("type", "type", reader),
                cover_image_url ?: throw missingProperty("cover_image_url", "cover_image_url",
                    reader),
                description_image_urls ?: throw missingProperty("description_image_urls",
                    "description_image_urls", reader),
                descriptions ?: throw missingProperty("descriptions", "descriptions", reader),
                has_syllabus ?: false,
                has_teachers ?: false,
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                skus ?: throw missingProperty("skus", "skus", reader),
                specs ?: throw missingProperty("specs", "specs", reader),
                tips ?: null,
                mask0,
                null
            )
        }
    }

    /**
     * All twelve keys are written even when a value equals its default.
     */
    override fun toJson(writer: JsonWriter, value_: SPUDetailBean?) {
        // A null bean is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("description_image_urls")
        mutableListOfStringAdapter.toJson(writer, value_.description_image_urls)
        writer.name("descriptions")
        mutableListOfDescriptionBeanAdapter.toJson(writer, value_.descriptions)
        writer.name("has_syllabus")
        booleanAdapter.toJson(writer, value_.has_syllabus)
        writer.name("has_teachers")
        booleanAdapter.toJson(writer, value_.has_teachers)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("skus")
        mutableListOfSkuBeanAdapter.toJson(writer, value_.skus)
        writer.name("specs")
        mutableListOfSpecsBeanAdapter.toJson(writer, value_.specs)
        writer.name("tips")
        stringAdapter.toJson(writer, value_.tips)
        writer.endObject()
    }
}
