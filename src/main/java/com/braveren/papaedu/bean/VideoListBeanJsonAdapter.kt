/*
 * Converts VideoListBean to and from a JSON object with the keys id, name, tag and video_url.
 * fromJson collects each known key into a nullable local, skips unknown keys, and builds the bean
 * only after the closing brace, so all four keys must be present and non-null. toJson writes the
 * four keys in that fixed order through the delegate adapters.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class VideoListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VideoListBean>() {
    /**
     * selectName returns the index of the key in this list, so 0 to 3 are id, name, tag and
     * video_url, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tag", "video_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        // Capacity 35 covers the 21-character prefix, 13 characters for VideoListBean and 1 for
        // the closing bracket.
        return StringBuilder(35)
            .append("GeneratedJsonAdapter(")
            .append("VideoListBean")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): VideoListBean {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var tag: String? = null
        var videoUrl: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for a known key throws
            // at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> tag = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tag", "tag", reader)
                3 -> videoUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("video_url", "video_url", reader)
            }
        }
        reader.endObject()
        // Any key that was never seen leaves its local null and throws here.
        return VideoListBean(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            tag ?: throw Util.missingProperty("tag", "tag", reader),
            videoUrl ?: throw Util.missingProperty("video_url", "video_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, VideoListBean: VideoListBean?) {
        // A null bean throws here, so nullable values must go through nullSafe().
        Objects.requireNonNull(VideoListBean, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, VideoListBean!!.id)
        writer.name("name")
        stringAdapter.toJson(writer, VideoListBean.name)
        writer.name("tag")
        stringAdapter.toJson(writer, VideoListBean.tag)
        writer.name("video_url")
        stringAdapter.toJson(writer, VideoListBean.video_url)
        writer.endObject()
    }
}
