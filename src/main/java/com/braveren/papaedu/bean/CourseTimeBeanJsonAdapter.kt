/*
 * Reads and writes a CourseTimeBean as a JSON object with two optional long fields, "ended_at" and
 * "started_at". fromJson records which keys appeared in a bit mask, clearing one bit per key. When
 * both appear it calls the constructor directly. Otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor, found once by reflection and cached, so absent fields take their
 * declared defaults. toJson always writes both keys, nulls included.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class CourseTimeBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseTimeBean>() {
  /**
   * The order of the names sets the indices that selectName returns: 0 is ended_at and 1 is
   * started_at.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ended_at", "started_at")

  /**
   * One nullable Long adapter serves both fields, so a JSON null is accepted and stored as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "ended_at")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; two threads may still
   * both look it up, which gives the same result.
   */
  @Volatile
  private var constructorRef: Constructor<CourseTimeBean>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CourseTimeBean").append(')') }

  public override fun fromJson(reader: JsonReader): CourseTimeBean {
    var ended_at: Long? = null
    var started_at: Long? = null
    // All bits start set; bit 0 is cleared when ended_at is read and bit 1 when started_at is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ended_at = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null is kept instead of
          // being replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          started_at = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were seen. For example, only "ended_at" leaves mask0
    // at 0xfffffffe, which fails this test and takes the reflective path with bit 1 still set.
    if (mask0 == 0xfffffffc.toInt()) {
      return CourseTimeBean(
        ended_at = ended_at,
        started_at = started_at
      )
    } else {
      // Looks up the constructor with both Long params, the int mask and the marker type, then
      // caches it for later calls.
      val localConstructor: Constructor<CourseTimeBean> = this.constructorRef ?:
          CourseTimeBean::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask tell the constructor to ignore the passed value and use the
      // parameter's default; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          ended_at,
          started_at,
          mask0,
          null
      )
    }
  }

  /**
   * Refuses null because this adapter only writes objects; nullSafe() wraps it to emit JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CourseTimeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ended_at")
    nullableLongAdapter.toJson(writer, value_.ended_at)
    writer.name("started_at")
    nullableLongAdapter.toJson(writer, value_.started_at)
    writer.endObject()
  }
}
