/*
 * Converts VideoCourseBean to and from JSON objects with Moshi, using the eleven snake_case keys.
 * fromJson matches each key against a precomputed options table, hands the value to a per-type
 * adapter and builds the bean only after the object closes. toJson writes the keys in a fixed
 * order. The four value adapters are resolved once in the constructor from the given Moshi
 * instance, and both directions share them. Every property is required and non-null.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoCourseBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoCourseBean>() {

  /**
   * The order of names here fixes the indices that selectName returns, so the branches 0 to 10 in
   * fromJson must keep the same order; for example, "guide_price" is seventh in the list and maps
   * to index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_id", "class_type",
      "course_mode", "course_type", "cover_image_url", "enrolls", "guide_price", "id", "name",
      "started_at", "valid_days")

  /**
   * This single primitive int adapter serves all seven Int properties, not only category_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "category_id")

  /**
   * Shared by both String properties, cover_image_url and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cover_image_url")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "guide_price")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "started_at")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VideoCourseBean").append(')')
    }

  /**
   * Each local starts as null so that a key that never appears can be told apart from one that was
   * read. A key whose value is JSON null throws unexpectedNull at once, while an absent key throws
   * missingProperty only after the loop. If a key repeats, the later value overwrites the earlier
   * one.
   */
  override fun fromJson(reader: JsonReader): VideoCourseBean {
    var category_id: Int? = null
    var class_type: Int? = null
    var course_mode: Int? = null
    var course_type: Int? = null
    var cover_image_url: String? = null
    var enrolls: Int? = null
    var guide_price: Float? = null
    var id: Int? = null
    var name: String? = null
    var started_at: Long? = null
    var valid_days: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, which sends it to the skip branch below.
      when (reader.selectName(options)) {
        0 -> category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
            "category_id", reader)
        1 -> class_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("class_type",
            "class_type", reader)
        2 -> course_mode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_mode",
            "course_mode", reader)
        3 -> course_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_type",
            "course_type", reader)
        4 -> cover_image_url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
        5 -> enrolls = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enrolls", "enrolls",
            reader)
        6 -> guide_price = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("guide_price", "guide_price", reader)
        7 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        8 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        9 -> started_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started_at",
            "started_at", reader)
        10 -> valid_days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid_days",
            "valid_days", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName, skipValue discards the unknown member's value so the reader is
          // positioned at the next name or at the object's end.
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before any required-field check, so a missing key is reported
    // only once the input has been fully read.
    reader.endObject()
    return VideoCourseBean(
        category_id = category_id ?: throw Util.missingProperty("category_id", "category_id",
            reader),
        class_type = class_type ?: throw Util.missingProperty("class_type", "class_type", reader),
        course_mode = course_mode ?: throw Util.missingProperty("course_mode", "course_mode",
            reader),
        course_type = course_type ?: throw Util.missingProperty("course_type", "course_type",
            reader),
        cover_image_url = cover_image_url ?: throw Util.missingProperty("cover_image_url",
            "cover_image_url", reader),
        enrolls = enrolls ?: throw Util.missingProperty("enrolls", "enrolls", reader),
        guide_price = guide_price ?: throw Util.missingProperty("guide_price", "guide_price",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        started_at = started_at ?: throw Util.missingProperty("started_at", "started_at", reader),
        valid_days = valid_days ?: throw Util.missingProperty("valid_days", "valid_days", reader)
    )
  }

  /**
   * A null bean throws instead of writing JSON null; callers that need null must use the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: VideoCourseBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options table, with every field always
    // present.
    writer.beginObject()
    writer.name("category_id")
    intAdapter.toJson(writer, value_.category_id)
    writer.name("class_type")
    intAdapter.toJson(writer, value_.class_type)
    writer.name("course_mode")
    intAdapter.toJson(writer, value_.course_mode)
    writer.name("course_type")
    intAdapter.toJson(writer, value_.course_type)
    writer.name("cover_image_url")
    stringAdapter.toJson(writer, value_.cover_image_url)
    writer.name("enrolls")
    intAdapter.toJson(writer, value_.enrolls)
    writer.name("guide_price")
    floatAdapter.toJson(writer, value_.guide_price)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("started_at")
    longAdapter.toJson(writer, value_.started_at)
    writer.name("valid_days")
    intAdapter.toJson(writer, value_.valid_days)
    writer.endObject()
  }
}
