/*
 * Converts VideoStartedBean to and from a JSON object with the keys time and duration, either of
 * which may be absent. fromJson records which keys it read in a bitmask. When both keys are
 * present it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor,
 * found by reflection, so absent keys take the data class defaults. toJson always writes both
 * keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class VideoStartedBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VideoStartedBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "duration")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

    /**
     * Caches the defaults constructor after its first lookup so later partial objects reuse it,
     * and it is volatile so a stored reference is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<VideoStartedBean>? = null
    override fun toString(): String {
        // Capacity 38 covers the 21-character prefix, 16 characters for VideoStartedBean and the
        // closing bracket.
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("VideoStartedBean")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): VideoStartedBean {
        var time: Long? = 0
        var duration: Int? = 0
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    time = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("time", "time", reader)
                    mask = mask and -2
                }
                1 -> {
                    duration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bit 0 and bit 1 gives -4, which means both keys were read.
        return if (mask == -4) {
            VideoStartedBean(
                time!!,
                duration!!
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The synthetic constructor takes the two values, the mask and a marker, and each
                // set bit makes that parameter use its default. For example, {"time":5} leaves
                // mask at -2 with bit 1 set, so duration becomes 0.
                constructorRef = VideoStartedBean::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            constructorRef.newInstance(time, duration, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, VideoStartedBean: VideoStartedBean?) {
        Objects.requireNonNull(VideoStartedBean, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, VideoStartedBean!!.time)
        writer.name("duration")
        intAdapter.toJson(writer, VideoStartedBean.duration)
        writer.endObject()
    }
}
