/*
 * Converts PlaybackBean to and from JSON with Moshi. fromJson matches each key against a fixed
 * name table, reads values through per-type adapters built once in the constructor, then builds
 * the bean; toJson writes all six fields back in a fixed order. A bit mask records whether the
 * defaulted is_recorded key was seen, which decides between the plain constructor and a reflective
 * one that fills in the default.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Objects

class PlaybackBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackBean>() {
    /**
     * Key order here fixes the indices that selectName returns and that the when branches in
     * fromJson expect; reordering the names breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "im_record_url",
            "is_recorded", "status", "video_started_at", "video_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "im_record_url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "is_recorded")

    /**
     * Caches the default-argument constructor, looked up only when an input lacks is_recorded; if
     * two threads race, both look up the same constructor and either store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PlaybackBean>? = null

    /**
     * Built from a MutableList parameterized type so Moshi resolves an element adapter for
     * VideoStartedBean.
     */
    private val nullableMutableListOfVideoStartedBeanAdapter: JsonAdapter<List<VideoStartedBean>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, VideoStartedBean::class.java), emptySet(), "video_started_at")


    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PlaybackBean").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaybackBean {
        var id: Int? = null
        var series_cover_img: String? = null
        // Starts as false so the reflective path below gets a non-null value when the key is
        // absent.
        var is_recorded: Boolean? = false
        var status: Int? = null
        var video_started_at: List<VideoStartedBean>? = null
        var video_url : String? = null

        // All bits start set; bit 2 (0x4) stands for is_recorded, the third constructor parameter,
        // and is cleared once that key is read. Example: reading is_recorded turns -1 into
        // 0xFFFFFFFB, which selects the direct constructor.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {

            // Gives the key's index in options, or -1 for any other key; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable field fails here, while an absent
                    // key fails later with missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id",
                                "id", reader)
                    }
                }

                1 -> {
                    series_cover_img = this.stringAdapter.fromJson(reader)
                    if (series_cover_img == null) {
                        throw Util.unexpectedNull("im_record_url", "im_record_url", reader)
                    }
                }

                2 -> {
                    is_recorded = this.booleanAdapter.fromJson(reader)
                    if (is_recorded == null) {
                        throw Util.unexpectedNull("is_recorded", "is_recorded", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    status = this.intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                // The only field that accepts a JSON null or a missing key; either case leaves it
                // null.
                4 -> video_started_at = this.nullableMutableListOfVideoStartedBeanAdapter.fromJson(reader)
                5 -> {
                    video_url = this.stringAdapter.fromJson(reader)
                    if (video_url == null) {
                        throw Util.unexpectedNull("video_url", "video_url", reader)
                    }
                }
            }
        }

        reader.endObject()

        return if (mask0 == 0xFFFFFFFB.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            PlaybackBean(
                    id = id ?: throw Util.missingProperty("id",
                    "id", reader),
                    im_record_url = series_cover_img ?: throw Util.missingProperty("im_record_url", "im_record_url", reader),
                    is_recorded = is_recorded!!,
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    video_started_at = video_started_at,
                    video_url = video_url ?: throw Util.missingProperty("video_url", "video_url", reader)
            )
        } else {
            // Some parameters with defaults are missing, use the constructor with the default
            // value markers
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // Parameter list mirrors the six fields plus the Int mask and marker that Kotlin's
                // default-argument constructor takes.
                localConstructorRef =
                        PlaybackBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }

            // The mask tells this constructor to replace is_recorded with its declared default of
            // false; the trailing null fills the marker slot.
            localConstructorRef.newInstance(
                    id ?: throw Util.missingProperty("id",
                            "id", reader),
                    series_cover_img ?: throw Util.missingProperty("im_record_url", "im_record_url", reader),
                    is_recorded,
                    status ?: throw Util.missingProperty("status", "status", reader),
                    video_started_at,
                    video_url ?: throw Util.missingProperty("video_url", "video_url", reader),
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PlaybackBean?) {
        // Throws NullPointerException with this message when value is null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        this.intAdapter.toJson(writer, value!!.id)

        writer.name("im_record_url")
        this.stringAdapter.toJson(writer, value.im_record_url)

        writer.name("is_recorded")
        this.booleanAdapter.toJson(writer, value.is_recorded)

        writer.name("status")
        this.intAdapter.toJson(writer, value.status)

        writer.name("video_started_at")
        this.nullableMutableListOfVideoStartedBeanAdapter.toJson(writer, value.video_started_at)
        writer.name("video_url")
        this.stringAdapter.toJson(writer, value.video_url)

        writer.endObject()
    }
}
