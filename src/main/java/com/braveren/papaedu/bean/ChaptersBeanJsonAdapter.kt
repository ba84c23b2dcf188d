/*
 * Moshi adapter for ChaptersBean, where all four properties have defaults. Each read clears its
 * own bit in mask0, and any key left out is filled by Kotlin's defaults constructor, which is
 * cached in constructorRef. id, name and audios reject an explicit JSON null, while isChoose
 * accepts one. singleAdapter is not among the options, so it is never read or written, and a JSON
 * key with that name is skipped like any unknown key.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChaptersBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChaptersBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "audios", "isChoose")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val mutableListOfAudiosBeanAdapter: JsonAdapter<MutableList<AudiosBean>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, AudiosBean::class.java), emptySet(), "audios")

    /**
     * Boxed Boolean adapter, so a JSON null for isChoose becomes null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChoose")

    @Volatile
    private var constructorRef: Constructor<ChaptersBean>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChaptersBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ChaptersBean {
        // Starts at 0 rather than null so the reflective call can unbox it into the int parameter
        // when the key is missing. Bit 0 stays set in that case, so the default is used anyway.
        var id: Int? = 0
        var name: String? = null
        var audios: MutableList<AudiosBean>? = null
        var isChoose: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    audios = mutableListOfAudiosBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios", "audios", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // The bit is cleared even for a JSON null, so an explicit null is kept as
                    // given.
                    isChoose = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits are cleared. {"id":1,"name":"A"} leaves 0xfffffffc, so
        // the reflective path runs: audios gets a new empty list and isChoose gets null.
        return if (mask0 == 0xfffffff0.toInt()) {
            ChaptersBean(
                id = id!!,
                name = name!!,
                audios = audios!!,
                isChoose = isChoose
            )
        } else {
            // Uses List::class.java because MutableList is java.util.List at runtime.
            val localConstructor = constructorRef ?: ChaptersBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                audios,
                isChoose,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChaptersBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("audios")
        mutableListOfAudiosBeanAdapter.toJson(writer, value_.audios)
        // isChoose is written too, so the expanded state round-trips through JSON.
        writer.name("isChoose")
        nullableBooleanAdapter.toJson(writer, value_.isChoose)
        writer.endObject()
    }
}
