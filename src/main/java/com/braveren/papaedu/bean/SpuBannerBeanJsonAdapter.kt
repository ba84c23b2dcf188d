package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.f_2
import com.squareup.moshi.m
import com.squareup.moshi.p
import com.squareup.moshi.v.c_2
import java.util.Objects
import kotlin.collections.c1

class SpuBannerBeanJsonAdapter(moshi: p) : f_2<SpuBannerBean>() {

    /**
     * Each name's index here is the branch number that fromJson matches on.
     */
    private val options = JsonReader.b_2.a("image_url", "link_url", "position")

    private val stringAdapter = moshi.g(String::class.java, c1.k(), "image_url")

    private val intAdapter = moshi.g(Int::class.java, c1.k(), "position")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpuBannerBean)"
    }

    override fun fromJson(reader: JsonReader): SpuBannerBean {
        var image_url: String? = null
        var link_url: String? = null
        var position: Int? = null
        reader.b()
        while (reader.g()) {
            when (reader.y(options)) {
                // unknown name: skip both the name and its value
                -1 -> {
                    reader.E()
                    reader.F()
                }
                // An explicit JSON null for a field throws at once instead of leaving the field
                // unset.
                0 -> image_url = stringAdapter.fromJson(reader) ?: throw c_2.B("image_url", "image_url", reader)
                1 -> link_url = stringAdapter.fromJson(reader) ?: throw c_2.B("link_url", "link_url", reader)
                2 -> position = intAdapter.fromJson(reader) ?: throw c_2.B("position", "position", reader)
            }
        }
        reader.d()
        // A field that never appeared in the object throws here; no field has a fallback value.
        return SpuBannerBean(image_url ?: throw c_2.s("image_url", "image_url", reader), link_url
                ?: throw c_2.s("link_url", "link_url", reader), position
                ?: throw c_2.s("position", "position", reader))
    }

    override fun toJson(writer: m, spuBannerBean: SpuBannerBean?) {
        // Only non-null beans can be written; a null argument fails here before any output.
        Objects.requireNonNull<SpuBannerBean>(spuBannerBean, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.c()
        writer.n("image_url")
        stringAdapter.toJson(writer, spuBannerBean!!.image_url)
        writer.n("link_url")
        stringAdapter.toJson(writer, spuBannerBean.link_url)
        writer.n("position")
        intAdapter.toJson(writer, Integer.valueOf(spuBannerBean.position))
        writer.g()
    }
}
