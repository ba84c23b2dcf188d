/*
 * Converts AlbumInfoBean to and from JSON without reflection on fields. All six properties have
 * defaults, so fromJson clears one mask bit for each property read and uses the primary
 * constructor only when all six were present; otherwise the Kotlin default-argument constructor
 * fills in the rest. The chapter list is read and written through a List<ChaptersBean> adapter
 * built from Moshi. toJson always writes all six keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlbumInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumInfoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "speaker", "description", "cover_image_url", "version", "chapters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * Built from a parameterized List<ChaptersBean> type, so each element is converted by Moshi's
     * adapter for ChaptersBean.
     */
    private val listOfChaptersBeanAdapter: JsonAdapter<List<ChaptersBean>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChaptersBean::class.java), emptySet(), "chapters")

    @Volatile
    private var constructorRef: Constructor<AlbumInfoBean>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AlbumInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AlbumInfoBean {
        var name: String? = null
        var speaker: String? = null
        var description: String? = null
        var cover_image_url: String? = null
        // Starts at 0 instead of null because the value is passed to an int constructor parameter
        // by reflection, and a null there would fail; when the bit stays set, the default (also 0)
        // replaces it.
        var version: Int? = 0
        var chapters: List<ChaptersBean>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    speaker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speaker", "speaker", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cover_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit null for chapters throws; only an absent key falls back to the
                    // empty-list default.
                    chapters = listOfChaptersBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapters", "chapters", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is the starting mask with the six bits 0x1 to 0x20 cleared. Example: JSON
        // with only name and chapters gives 0xffffffde, so the other four take "" or 0.
        return if (mask0 == 0xffffffc0.toInt()) {
            AlbumInfoBean(
                name = name!!,
                speaker = speaker!!,
                description = description!!,
                cover_image_url = cover_image_url!!,
                version = version!!,
                chapters = chapters!!
            )
        } else {
            // The parameter list mirrors the six properties, followed by the mask int and the
            // marker that Kotlin's default-argument constructor takes.
            val localConstructor = constructorRef ?: AlbumInfoBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Null strings and a null list passed here are ignored wherever their bit is still
            // set, and the declared defaults are used.
            localConstructor.newInstance(
                name,
                speaker,
                description,
                cover_image_url,
                version,
                chapters,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlbumInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("speaker")
        stringAdapter.toJson(writer, value_.speaker)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("chapters")
        // The whole list is written, each chapter through the ChaptersBean adapter.
        listOfChaptersBeanAdapter.toJson(writer, value_.chapters)
        writer.endObject()
    }
}
