/*
 * Reads and writes IMSignBean as a JSON object with a single sign key through Moshi, using a
 * nullable String adapter so that both a string and an explicit null are accepted. fromJson
 * records in bit 0 of a mask whether the key appeared, and that bit decides between the plain
 * constructor and a cached reflected one that applies the default.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMSignBeanJsonAdapter(moshi: Moshi) : JsonAdapter<IMSignBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sign")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sign")

    @Volatile
    private var constructorRef: Constructor<IMSignBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IMSignBean)"

    override fun fromJson(reader: JsonReader): IMSignBean {
        // Bit 0 stays set only when no sign key is read, which tells the constructor to use the
        // default "".
        var mask = 0xffffffff.toInt()
        var sign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sign = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // If the key was present, sign is passed as read, so {"sign":null} yields null. If it was
        // absent, the mask stays 0xffffffff and the else branch yields "" instead.
        return if (mask == 0xfffffffe.toInt()) {
            IMSignBean(
                    sign = sign
            )
        } else {
            // The constructor is cached after the first input that lacks sign; it takes the
            // String, the Int mask and the marker, and the trailing null below fills the marker.
            val localConstructor: Constructor<IMSignBean> = this.constructorRef ?:
            IMSignBean::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    sign,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IMSignBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sign")
        // A null sign is handed to the nullable adapter rather than rejected.
        nullableStringAdapter.toJson(writer, value_.sign)
        writer.endObject()
    }
}
