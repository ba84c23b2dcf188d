/*
 * Reads and writes AccountInfoBean as JSON by hand without reflection on fields. fromJson records
 * in a bit mask which properties the JSON supplied, then either calls the primary constructor or,
 * when some are missing, the Kotlin default-argument constructor so the declared defaults apply.
 * toJson writes both properties every time.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AccountInfoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Caches the reflective constructor lookup; volatile makes a stored value visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountInfoBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AccountInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountInfoBean {
        var title: String? = null
        var content: String? = null
        // Starts with all bits set; bit 0x1 (title) and 0x2 (content) are cleared when the
        // property is read. In the Kotlin default constructor, a bit that is still set means the
        // default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared, so both values are present. For {"title":"a"}
        // the mask is 0xfffffffe, the else branch runs, and content takes its default of "".
        return if (mask0 == 0xfffffffc.toInt()) {
            AccountInfoBean(
                title = title!!,
                content = content!!
            )
        } else {
            val localConstructor = constructorRef ?: AccountInfoBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                title,
                content,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AccountInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
