/*
 * Converts MainMenu to and from a JSON object with five keys, reading the four non-null strings
 * through one adapter and extra through a nullable one. fromJson tracks in mask0 which of the two
 * defaulted parameters, content and extra, were read. It then calls the constructor directly or
 * goes through the cached reflected defaults constructor, and toJson writes all five keys back in
 * order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainMenuJsonAdapter(moshi: Moshi) : JsonAdapter<MainMenu>() {

    /**
     * Index order matches the when branches and the mask bits: content is index 2 (bit value 4)
     * and extra is index 4 (bit value 16).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image_url", "command", "content", "title", "extra")

    /**
     * Shared by image_url, command, content and title; a JSON null for any of them is rejected.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "image_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extra")

    /**
     * Reflected defaults constructor, looked up the first time a defaulted key is missing and then
     * reused.
     */
    @Volatile
    private var constructorRef: Constructor<MainMenu>? = null
    override fun fromJson(reader: JsonReader): MainMenu {
        // image_url, command and title have no default and no mask bit, so leaving out their key
        // throws missingProperty at construction.
        var image_url: String? = null
        var command: String? = null
        var content: String? = null
        var title: String? = null
        var extra: String? = null
        // -1 sets every bit; reading content clears 4 and reading extra clears 16.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image_url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "image_url", "image_url", reader
                        )
                }

                1 -> {
                    command = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("command", "command", reader)
                }

                2 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }

                4 -> {
                    // An explicit JSON null for extra still clears its bit, so the bean gets null
                    // rather than its empty-string default.
                    extra = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -21 is -1 with bits 4 and 16 cleared (-1 - 20), meaning both defaulted keys were read,
        // which makes the cast of content to String hold.
        return if (mask0 == -21) {
            // All parameters with defaults are set, invoke the constructor directly
            MainMenu(
                image_url ?: throw Util.missingProperty("image_url", "image_url", reader),
                command ?: throw Util.missingProperty("command", "command", reader),
                content as String,
                title ?: throw Util.missingProperty("title", "title", reader),
                extra
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MainMenu> = this.constructorRef ?:
                    MainMenu::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // A missing key leaves its bit set; for example, no extra gives mask0 = -5, so the
            // defaults constructor substitutes the empty string for extra. The trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                image_url ?: throw Util.missingProperty("image_url", "image_url", reader),
                command ?: throw Util.missingProperty("command", "command", reader),
                content,
                title ?: throw Util.missingProperty("title", "title", reader),
                extra, mask0, null
            )
        }
    }

    /**
     * Throws on a null bean; wrap with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MainMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written, so reading the result back takes the direct constructor path.
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image_url)
        writer.name("command")
        stringAdapter.toJson(writer, value.command)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("extra")
        nullableStringAdapter.toJson(writer, value.extra)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(MainMenu): 21 + 8 + 1.
     */
    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("MainMenu").append(')')
        .toString()
}
