/*
 * Converts ProvinceBean to and from JSON objects keyed id, name and children, passing each value
 * to an adapter built from the given Moshi instance. fromJson accepts keys in any order, skips
 * unknown ones and tracks in a bit mask which optional values arrived; that mask picks the
 * constructor used. toJson always writes all three keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProvinceBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProvinceBean>() {
  /**
   * Key order fixes the indices selectName returns: 0 for id, 1 for name, 2 for children, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "children")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableMutableListOfCityBeanAdapter: JsonAdapter<MutableList<CityBean>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, CityBean::class.java),
      emptySet(), "children")

  /**
   * Cached after the first reflective lookup; concurrent first calls may each look it up and store
   * the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProvinceBean>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProvinceBean").append(')') }

  public override fun fromJson(reader: JsonReader): ProvinceBean {
    var id: Int? = null
    var name: String? = null
    var children: MutableList<CityBean>? = null
    // All bits start set; reading name clears bit 1 and reading children clears bit 2, so a
    // cleared bit marks a supplied value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          children = nullableMutableListOfCityBeanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when both name and children were read; the cast of name holds because bit 1 is
    // cleared only after a non-null read.
    if (mask0 == 0xfffffff9.toInt()) {
      return ProvinceBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name as String,
        children = children
      )
    } else {
      // Otherwise the mask goes to the synthetic constructor so ProvinceBean defaults each
      // parameter whose bit is still set; for example, -3 (only name read) leaves children to its
      // default.
      val localConstructor: Constructor<ProvinceBean> = this.constructorRef ?:
          ProvinceBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          children,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProvinceBean?): Unit {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("children")
    nullableMutableListOfCityBeanAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
