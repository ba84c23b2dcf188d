/*
 * Converts HomeBottomBean to and from a JSON object with keys ads and spuList. It hands the nested
 * AdvBean and the list contents to adapters obtained from the Moshi instance at construction.
 * fromJson skips unknown keys and accepts ads as null or missing. toJson writes both keys every
 * time.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeBottomBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HomeBottomBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ads", "spuList")

  private val nullableAdvBeanAdapter: JsonAdapter<AdvBean?> = moshi.adapter(AdvBean::class.java,
      emptySet(), "ads")

  /**
   * Requesting the parameterized MutableList<HomeSPUBean> type gives Moshi the element type, so
   * list items are read as HomeSPUBean.
   */
  private val mutableListOfHomeSPUBeanAdapter: JsonAdapter<MutableList<HomeSPUBean>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      HomeSPUBean::class.java), emptySet(), "spuList")

  public override fun fromJson(reader: JsonReader): HomeBottomBean {
    var ads: AdvBean? = null
    // A fresh list per call, so each bean read without spuList gets its own empty list.
    var spuList: MutableList<HomeSPUBean> = mutableListOf()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ads = nullableAdvBeanAdapter.fromJson(reader)
        // An explicit null is rejected instead of falling back to the default, so {"spuList":null}
        // throws while {} yields an empty list.
        1 -> spuList = mutableListOfHomeSPUBeanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("spuList", "spuList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeBottomBean(
        ads = ads,
        spuList = spuList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeBottomBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ads")
    nullableAdvBeanAdapter.toJson(writer, value_.ads)
    writer.name("spuList")
    mutableListOfHomeSPUBeanAdapter.toJson(writer, value_.spuList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HomeBottomBean").append(')') }
}
