/*
 * Converts AudiosBean objects to and from JSON objects with the keys url, content, id, name and
 * size, and the nullable booleans isPlay and isCheck, using String, Int and nullable Boolean
 * adapters from the Moshi instance. While reading, a bit mask records which defaulted keys
 * appeared. If all of them did, the primary constructor is called directly. Otherwise a cached
 * default-argument constructor receives the mask so that the class's defaults fill the absent
 * properties. Writing emits all seven keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class AudiosBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudiosBean>() {
    /**
     * The index of each name here is what selectName returns, so the when branches 0 to 6 in
     * fromJson depend on this order; an unknown key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "content", "id", "name", "size", "isPlay", "isCheck")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPlay")

    /**
     * Looked up lazily on the first read that lacks a defaulted key; volatile so a constructor
     * stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<AudiosBean>? = null

    override fun toString(): String {
        // Capacity 32 is the exact length of GeneratedJsonAdapter(AudiosBean): 21 + 10 + 1
        // characters.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("AudiosBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): AudiosBean {
        // Starts with every bit set, and reading a key clears its bit, from content at bit 1 to
        // isCheck at bit 6; url clears no bit and is checked for presence after the loop instead.
        var mask0 = -1
        var url: String? = null
        var content: String? = null
        var id: Int? = 0
        var name: String? = null
        var size: Int? = 0
        var isPlay: Boolean? = null
        var isCheck: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    isPlay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    isCheck = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF81 means bits 1 to 6 are all cleared, so every defaulted key was assigned and
        // the !! below cannot fail; if size is absent, bit 4 stays set, mask0 is 0xFFFFFF91 and
        // the reflective branch runs.
        return if (mask0 == 0xFFFFFF81.toInt()) {
            AudiosBean(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                content = content!!,
                id = id!!,
                name = name!!,
                size = size!!,
                isPlay = isPlay,
                isCheck = isCheck
            )
        } else {
            // The types are the seven properties in order, then the int mask and the
            // DefaultConstructorMarker slot, the shape Kotlin gives a default-argument
            // constructor; any change to AudiosBean's properties must be mirrored here.
            val localConstructor: Constructor<AudiosBean> = this.constructorRef
                ?: AudiosBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Nulls or zero placeholders for absent keys are passed through, the set bits in mask0
            // make the constructor use defaults for those parameters, and the trailing null fills
            // the marker slot.
            localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                content,
                id,
                name,
                size,
                isPlay,
                isCheck,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, bean: AudiosBean?) {
        // A null bean is rejected here instead of being written as JSON null.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, bean.url)
        writer.name("content")
        stringAdapter.toJson(writer, bean.content)
        writer.name("id")
        intAdapter.toJson(writer, bean.id)
        writer.name("name")
        stringAdapter.toJson(writer, bean.name)
        writer.name("size")
        intAdapter.toJson(writer, bean.size)
        writer.name("isPlay")
        nullableBooleanAdapter.toJson(writer, bean.isPlay)
        writer.name("isCheck")
        nullableBooleanAdapter.toJson(writer, bean.isCheck)
        writer.endObject()
    }
}
