/*
 * Reads and writes Section objects as JSON objects with Moshi. fromJson matches each key to a
 * branch by its index in options and decodes the value with one of three shared adapters. It also
 * records in mask0 which defaulted parameters, ended_at and started_at, were present. After the
 * object closes, it calls the Section constructor directly or, when a default is needed, calls the
 * synthetic defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes all nine properties in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
  /**
   * Key order fixes the indices that selectName returns: course_mode is 0 and video_url is 8,
   * matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("course_mode", "ended_at",
      "exercise_url", "id", "started_at", "title", "video_duration", "video_id", "video_url")

  /**
   * Shared by course_mode, id and video_duration.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "course_mode")

  /**
   * A boxed Long, so a JSON null decodes to null instead of throwing; shared by ended_at and
   * started_at.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "ended_at")

  /**
   * Shared by exercise_url, title, video_id and video_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "exercise_url")

  /**
   * Holds the defaults constructor after its first lookup, so later parses reuse it instead of
   * searching again.
   */
  @Volatile
  private var constructorRef: Constructor<Section>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "Section" + ")"

  override fun fromJson(reader: JsonReader): Section = reader.run {
    var courseMode: Int? = null
    var endedAt: Long? = null
    var exerciseUrl: String? = null
    var id: Int? = null
    var startedAt: Long? = null
    var title: String? = null
    var videoDuration: Int? = null
    var videoId: String? = null
    var videoUrl: String? = null
    beginObject()
    // Each set bit marks a parameter whose default value is to be used; -1 starts with every bit
    // set, so every default is wanted until its key appears.
    var mask0 = -1
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so the reader moves on to the
          // next name.
          skipName()
          skipValue()
        }
        0 -> {
          // A JSON null here throws unexpectedNull; if the key repeats, the later value overwrites
          // the earlier one.
          courseMode = intAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("course_mode", "course_mode", this)
        }
        1 -> {
          // ended_at is the second constructor parameter, so it owns bit 1 (value 2), and -3
          // clears that bit; a JSON null is kept as null rather than replaced by the default.
          endedAt = nullableLongAdapter.fromJson(this)
          // ended_at was given, so its default is not used
          mask0 = mask0 and -3
        }
        2 -> {
          exerciseUrl = stringAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("exercise_url", "exercise_url", this)
        }
        3 -> {
          id = intAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("id", "id", this)
        }
        4 -> {
          // started_at is the fifth parameter, so it owns bit 4 (value 16), and -17 clears that
          // bit.
          startedAt = nullableLongAdapter.fromJson(this)
          // started_at was given, so its default is not used
          mask0 = mask0 and -17
        }
        5 -> {
          title = stringAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("title", "title", this)
        }
        6 -> {
          videoDuration = intAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("video_duration", "video_duration", this)
        }
        7 -> {
          videoId = stringAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("video_id", "video_id", this)
        }
        8 -> {
          videoUrl = stringAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("video_url", "video_url", this)
        }
        else -> { }
      }
    }
    endObject()
    // Clearing bits 1 and 4 from -1 gives -19, so the direct call happens only when both keys
    // appeared, even with null values. For example, JSON with only started_at leaves -17, so the
    // reflective call runs and ended_at gets its default of 0. A missing required key throws
    // missingProperty in either branch.
    if (mask0 == -19) {
      // All parameters with defaults are set, invoke the constructor directly
      return@run Section(
          course_mode = courseMode ?: throw Util.missingProperty("course_mode", "course_mode", this),
          exercise_url = exerciseUrl ?: throw Util.missingProperty("exercise_url", "exercise_url", this),
          id = id ?: throw Util.missingProperty("id", "id", this), ended_at = endedAt,
          started_at = startedAt, title = title ?: throw Util.missingProperty("title", "title", this), video_duration = videoDuration ?: throw Util.missingProperty("video_duration", "video_duration", this), video_id = videoId ?: throw Util.missingProperty("video_id", "video_id", this), video_url = videoUrl ?: throw Util.missingProperty("video_url", "video_url", this))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      return@run (this@SectionJsonAdapter.constructorRef ?: Section::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@SectionJsonAdapter.constructorRef = it }).newInstance(
          courseMode ?: throw Util.missingProperty("course_mode", "course_mode", this),
          endedAt,
          exerciseUrl ?: throw Util.missingProperty("exercise_url", "exercise_url", this),
          id ?: throw Util.missingProperty("id", "id", this),
          startedAt,
          title ?: throw Util.missingProperty("title", "title", this),
          videoDuration ?: throw Util.missingProperty("video_duration", "video_duration",
          this), videoId ?: throw Util.missingProperty("video_id", "video_id", this),
          videoUrl ?: throw Util.missingProperty("video_url", "video_url", this),
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Section?): Unit = writer.run {
    if (value == null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Both Long? fields are passed to the nullable adapter as they are, so a null ended_at or
    // started_at is handed to the writer as null.
    beginObject()
    name("course_mode")
    intAdapter.toJson(writer, value.course_mode)
    name("ended_at")
    nullableLongAdapter.toJson(writer, value.ended_at)
    name("exercise_url")
    stringAdapter.toJson(writer, value.exercise_url)
    name("id")
    intAdapter.toJson(writer, value.id)
    name("started_at")
    nullableLongAdapter.toJson(writer, value.started_at)
    name("title")
    stringAdapter.toJson(writer, value.title)
    name("video_duration")
    intAdapter.toJson(writer, value.video_duration)
    name("video_id")
    stringAdapter.toJson(writer, value.video_id)
    name("video_url")
    stringAdapter.toJson(writer, value.video_url)
    endObject()
  }
}
