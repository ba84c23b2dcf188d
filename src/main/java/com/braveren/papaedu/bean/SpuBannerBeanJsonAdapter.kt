/*
 * Converts SpuBannerBean to and from a JSON object keyed "image_url", "link_url" and "position".
 * The String and Int adapters are obtained from the Moshi instance once at construction and reused
 * for every call. fromJson collects each key into a nullable local, then builds the bean only
 * after the object closes. toJson writes all three keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects
import kotlin.collections.emptySet

class SpuBannerBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SpuBannerBean>() {

    /**
     * The index of each name here is the number matched in fromJson's when, so reordering this
     * list changes which field a key fills.
     */
    private val options = JsonReader.Options.of("image_url", "link_url", "position")

    /**
     * This single String adapter serves both image_url and link_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpuBannerBean)"
    }

    override fun fromJson(reader: JsonReader): SpuBannerBean {
        var image_url: String? = null
        var link_url: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip both the name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, separate from an absent
                // key. A key repeated in the object overwrites the earlier value.
                0 -> image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                1 -> link_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link_url", "link_url", reader)
                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and fails with missingProperty; for example
        // {"image_url":"a","link_url":"b"} throws for position.
        return SpuBannerBean(image_url ?: throw Util.missingProperty("image_url", "image_url", reader), link_url
                ?: throw Util.missingProperty("link_url", "link_url", reader), position
                ?: throw Util.missingProperty("position", "position", reader))
    }

    override fun toJson(writer: JsonWriter, spuBannerBean: SpuBannerBean?) {
        // A null bean is rejected instead of writing JSON null.
        Objects.requireNonNull<SpuBannerBean>(spuBannerBean, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, spuBannerBean!!.image_url)
        writer.name("link_url")
        stringAdapter.toJson(writer, spuBannerBean.link_url)
        writer.name("position")
        intAdapter.toJson(writer, Integer.valueOf(spuBannerBean.position))
        writer.endObject()
    }
}
