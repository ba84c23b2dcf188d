/*
 * Reads and writes StatusBean as a JSON object with is_collection, is_enroll, id and
 * course_plan_id. Every field has a default, so fromJson clears one mask bit for each key it
 * reads. It calls the constructor directly only when all four keys appeared. Otherwise it passes
 * the mask to a cached reflective constructor that supplies defaults for the rest. toJson always
 * writes all four keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatusBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_collection", "is_enroll", "id",
      "course_plan_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "is_collection")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<StatusBean>? = null

  /**
   * Capacity 32 matches the text length: 21 for the prefix, 10 for StatusBean and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("StatusBean").append(')') }

  override fun fromJson(reader: JsonReader): StatusBean {
    // Locals start at the same values as the defaults and are only reassigned with non-null
    // results, so the casts in the direct branch always succeed.
    var is_collection: Boolean? = false
    var is_enroll: Boolean? = false
    var id: Int? = 0
    var course_plan_id: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of these fields throws instead of falling back to the default;
          // only an absent key uses the default.
          is_collection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "is_collection", "is_collection", reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          is_enroll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_enroll",
              "is_enroll", reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          course_plan_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_plan_id",
              "course_plan_id", reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared. For {"id":5} the mask is 0xfffffffb, so the
    // else branch runs and is_collection, is_enroll and course_plan_id take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StatusBean(
          is_collection = is_collection as Boolean,
          is_enroll = is_enroll as Boolean,
          id = id as Int,
          course_plan_id = course_plan_id as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list is the four fields, then the Int mask, then the marker type. The
        // lookup runs once and its result is kept in constructorRef.
        localConstructor =
            StatusBean::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
            Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      localConstructor.newInstance(
          is_collection,
          is_enroll,
          id,
          course_plan_id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StatusBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_collection")
    booleanAdapter.toJson(writer, value_.is_collection)
    writer.name("is_enroll")
    booleanAdapter.toJson(writer, value_.is_enroll)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("course_plan_id")
    intAdapter.toJson(writer, value_.course_plan_id)
    writer.endObject()
  }
}
