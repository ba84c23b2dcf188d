/*
 * Reads and writes SpuTeacherBean as a JSON object with the keys avatar, course_subject,
 * introduction, name and name_cn. fromJson matches each key to an index through options and keeps
 * each value in a local. It also tracks in a bitmask which of the three nullable, defaulted fields
 * were present. It then builds the bean directly, or through a cached reflective constructor that
 * fills in defaults for the fields that were missing. toJson writes the five keys in a fixed
 * order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpuTeacherBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpuTeacherBean>() {
  /**
   * The index order here fixes the when branches in fromJson: avatar is 0 and name_cn is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "course_subject",
      "introduction", "name", "name_cn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "introduction")

  @Volatile
  private var constructorRef: Constructor<SpuTeacherBean>? = null

  /**
   * Capacity 36 is the exact length of the text: 21 for the prefix, 14 for the class name and 1
   * for the closing bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SpuTeacherBean").append(')') }

  override fun fromJson(reader: JsonReader): SpuTeacherBean {
    var avatar: String? = null
    var course_subject: String? = null
    var introduction: String? = null
    var name: String? = null
    var name_cn: String? = null
    // All bits start set; bits 2, 3 and 4 are cleared when introduction, name and name_cn are
    // read, which matches their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for avatar or course_subject throws at once, while an absent key is only
        // caught after the object ends.
        0 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        1 -> course_subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "course_subject", "course_subject", reader)
        2 -> {
          introduction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
          name_cn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is every bit except 2, 3 and 4, so this branch runs only when all three defaulted
    // fields appeared. For example, if only introduction is present the mask is 0xfffffffb, so the
    // reflective path is taken.
    return if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SpuTeacherBean(
          avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
          course_subject = course_subject ?: throw Util.missingProperty("course_subject",
              "course_subject", reader),
          introduction = introduction,
          name = name,
          name_cn = name_cn)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = SpuTeacherBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      localConstructor.newInstance(
          avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
          course_subject ?: throw Util.missingProperty("course_subject", "course_subject",
              reader),
          introduction,
          name,
          name_cn,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SpuTeacherBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("course_subject")
    stringAdapter.toJson(writer, value_.course_subject)
    writer.name("introduction")
    nullableStringAdapter.toJson(writer, value_.introduction)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("name_cn")
    nullableStringAdapter.toJson(writer, value_.name_cn)
    writer.endObject()
  }
}
