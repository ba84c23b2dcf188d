/*
 * Reads and writes MyCampListBean as a JSON object with one optional community_group key, handing
 * the nested object to the CommunityGroup adapter obtained from Moshi. fromJson tracks in a bit
 * mask whether that key was seen, then picks either a plain constructor call or a reflective call
 * that lets Kotlin apply the default. toJson always writes the key. The reflectively found
 * constructor is cached in a volatile field that all later calls share.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyCampListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyCampListBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("community_group")

    private val nullableMyCampListBeanCommunityGroupAdapter: JsonAdapter<MyCampListBean.CommunityGroup?> = moshi.adapter(MyCampListBean.CommunityGroup::class.java, emptySet(), "community_group")

    @Volatile
    private var constructorRef: Constructor<MyCampListBean>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MyCampListBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MyCampListBean {
        var community_group: MyCampListBean.CommunityGroup? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so any value read here, JSON null included, is
                    // stored and clears bit 0.
                    community_group = nullableMyCampListBeanCommunityGroupAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If bit 0 is cleared, the key was present and the constructor gets the read value
        // directly. For example, {} leaves mask0 at -1, so the other branch runs, and the
        // still-set bit 0 makes Kotlin substitute the default null.
        return if (mask0 == 0xfffffffe.toInt()) {
            MyCampListBean(
                community_group = community_group
            )
        } else {
            // The lookup runs only while constructorRef is empty; concurrent first calls may each
            // look it up and store an equal constructor.
            val localConstructor = constructorRef ?: MyCampListBean::class.java.getDeclaredConstructor(
                MyCampListBean.CommunityGroup::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                community_group,
                mask0,
                null
            )
        }
    }

    /**
     * The community_group key is written on every call; how a null value is emitted is left to the
     * nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MyCampListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("community_group")
        nullableMyCampListBeanCommunityGroupAdapter.toJson(writer, value_.community_group)
        writer.endObject()
    }
}
