/*
 * Converts CampListBean to and from a JSON object through Moshi, passing each field's value to a
 * per-type adapter obtained once at construction. Reading gathers fields into nullable locals,
 * rejects explicit nulls and missing required keys, and records in a bitmask whether enroll_count
 * was seen. That mask chooses between the ordinary constructor and a reflected, defaults-aware
 * constructor that is cached across calls.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CampListBean>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the case numbers in
     * fromJson; for example, "id" maps to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover_image_url",
        "enroll_count",
        "id",
        "is_enroll",
        "title")

    /**
     * This one String adapter is reused for cover_image_url, enroll_count and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cover_image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_enroll")

    @Volatile
    private var constructorRef: Constructor<CampListBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CampListBean)"

    override fun fromJson(reader: JsonReader): CampListBean {
        var cover_image_url: String? = null
        var enroll_count: String? = null
        var id: Int? = null
        var is_enroll: Boolean? = null
        var title: String? = null
        // A set bit marks a parameter that should take its Kotlin default. Starting at -1 sets
        // every bit, and only bit 1 (enroll_count, the sole defaulted parameter) is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cover_image_url = stringAdapter.fromJson(reader)
                    if (cover_image_url == null) {
                        // An explicit JSON null is rejected for every property, including
                        // enroll_count, even though that property has a default.
                        throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                    }
                }
                1 -> {
                    enroll_count = stringAdapter.fromJson(reader)
                    if (enroll_count == null) {
                        throw Util.unexpectedNull("enroll_count", "enroll_count", reader)
                    }
                    // Clears bit 1 (value 2): -1 and the inverse of 2 gives -3, which is
                    // 0xFFFFFFFD and means enroll_count came from the JSON.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    is_enroll = booleanAdapter.fromJson(reader)
                    if (is_enroll == null) {
                        throw Util.unexpectedNull("is_enroll", "is_enroll", reader)
                    }
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                -1 -> { // Unknown name, skip it.
                    // Unrecognized keys are consumed together with their values so the loop can go
                    // on, and they raise no error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of 0xFFFFFFFD means enroll_count was read, so no default is needed and the
        // primary constructor is called directly. Any missing required key throws here.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            // The cast of enroll_count cannot fail on this path, because the mask shows it was
            // given a non-null value.
            CampListBean(
                cover_image_url = cover_image_url ?: throw Util.missingProperty(
                    "cover_image_url",
                    "cover_image_url",
                    reader),
                enroll_count = enroll_count as String,
                id = id ?: throw Util.missingProperty("id",
                    "id",
                    reader),
                is_enroll = is_enroll ?: throw Util.missingProperty("is_enroll",
                    "is_enroll",
                    reader),
                title = title ?: throw Util.missingProperty("title",
                    "title",
                    reader)
            )
        } else {
            // Otherwise the mask is still -1 and enroll_count is null. The synthetic constructor
            // takes the five values plus the mask and a marker, and it applies enroll_count's
            // declared default because that bit is set.
            val constructorRef: Constructor<CampListBean> =
                this.constructorRef ?: CampListBean::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    Integer.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Required keys are still checked here, and passing a null enroll_count works because
            // the mask tells the constructor to ignore it.
            constructorRef.newInstance(
                cover_image_url ?: throw Util.missingProperty("cover_image_url",
                    "cover_image_url",
                    reader),
                enroll_count,
                id ?: throw Util.missingProperty("id", "id", reader),
                is_enroll ?: throw Util.missingProperty("is_enroll", "is_enroll", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                mask0,
                null)
        }
    }

    /**
     * Writes all five keys in a fixed order, including enroll_count even when it only holds its
     * default.
     */
    override fun toJson(writer: JsonWriter, value_: CampListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)

        writer.name("enroll_count")
        stringAdapter.toJson(writer, value_.enroll_count)

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("is_enroll")
        booleanAdapter.toJson(writer, value_.is_enroll)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }
}
