/*
 * Converts MiniProgram to and from JSON with Moshi, mapping the names jump_path, username and
 * appid through one String adapter. fromJson takes them in any order, skips unknown names, and
 * marks each one it reads by clearing a bit in mask0. If all three appear it calls the plain
 * constructor; otherwise the cached defaults constructor fills the missing ones with the
 * constructor's declared defaults. toJson always writes the three names in that order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniProgramJsonAdapter(moshi: Moshi) : JsonAdapter<MiniProgram>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jump_path", "username", "appid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jump_path")

    /**
     * Filled the first time a parse finds a field missing, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<MiniProgram>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MiniProgram").append(')')
    }

    override fun fromJson(reader: JsonReader): MiniProgram {
        // These start as null because the mask, not the local, decides absence. A field whose bit
        // is still set is replaced by its default inside the constructor.
        var jump_path: String? = null
        var username: String? = null
        var appid: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jump_path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jump_path", "jump_path", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    appid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appid", "appid", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared. Example: a body with only appid clears bit 2, giving
        // 0xfffffffb, so jump_path and username get their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            MiniProgram(
                jump_path = jump_path!!,
                username = username!!,
                appid = appid!!
            )
        } else {
            val localConstructor = constructorRef ?: MiniProgram::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                jump_path,
                username,
                appid,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value. Every name is written, even when its value equals the default.
     */
    override fun toJson(writer: JsonWriter, value_: MiniProgram?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jump_path")
        stringAdapter.toJson(writer, value_.jump_path)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("appid")
        stringAdapter.toJson(writer, value_.appid)
        writer.endObject()
    }
}
