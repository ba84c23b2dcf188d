/*
 * Converts between JSON objects and QuestionInfoBean with Moshi, mapping twelve snake_case keys to
 * the twelve constructor arguments. fromJson matches each key by its index in options and reads it
 * with one of two shared delegate adapters. For five of the keys it also clears a bit in mask0.
 * After the object ends, it either calls the constructor directly or, when any of those five keys
 * is absent, calls a reflectively found constructor that takes mask0 so the absent parameters get
 * their defaults. toJson writes all twelve keys back in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class QuestionInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionInfoBean>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches and the
     * mask bits in fromJson depend on this order; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "file_url", "iv", "id", "part", "title", "type", "version",
        "total_question_count", "new_question_count", "description_title", "description_image_url",
        "description_content"
    )

    /**
     * One String delegate serves all six string keys, and the Int delegate below serves all six
     * int keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "file_url"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "id"
    )

    @Volatile
    private var constructorRef: Constructor<QuestionInfoBean>? = null

    override fun fromJson(reader: JsonReader): QuestionInfoBean {
        // Starts at 0, and newQuestionCount below copies this 0 before any key is read, so both
        // hold 0 until their own keys appear.
        var totalQuestionCount: Int = 0
        reader.beginObject()
        // A set bit marks a constructor parameter with no value read; -1 starts with every bit
        // set, and branches 7 to 11 clear bits 7 to 11 (0x80, 0x100, 0x200, 0x400, 0x800), the
        // positions of those five parameters in the constructor.
        var mask0 = -1
        // Required values stay null until read; still null after the loop means the key was
        // absent, which missingProperty reports.
        var id: Int? = null
        var fileUrl: String? = null
        var iv: String? = null
        var part: Int? = null
        var descriptionContent: String? = null
        var title: String? = null
        var descriptionImageUrl: String? = null
        var descriptionTitle: String? = null
        var type: Int? = null
        var version: Int? = null
        var newQuestionCount: Int = totalQuestionCount
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys lose both name and value so the reader stays positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws through unexpectedNull rather than being
                    // stored; a repeated key overwrites the earlier value.
                    fileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "file_url", "file_url", reader
                    )
                }
                1 -> {
                    iv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iv", "iv", reader
                    )
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                3 -> {
                    part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "part", "part", reader
                    )
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title",
                        reader
                    )
                }
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                6 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version", reader
                    )
                }
                7 -> {
                    totalQuestionCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "total_question_count", "total_question_count", reader
                        )
                    // The bit is cleared only after a non-null value is read, so the constructor
                    // uses this value instead of its default.
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    newQuestionCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "new_question_count", "new_question_count", reader
                        )
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    descriptionTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description_title", "description_title",
                            reader
                        )
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    descriptionImageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description_image_url", "description_image_url",
                            reader
                        )
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    descriptionContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description_content",
                            "description_content", reader
                        )
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask0 == 0xFFFFF07F.toInt()) {
            // Example: reading all five defaulted keys clears 0xF80 from -1, giving 0xFFFFF07F;
            // each of the three description strings was then assigned a non-null value, so the
            // casts cannot fail.
            return QuestionInfoBean(
                fileUrl ?: throw Util.missingProperty(
                    "file_url", "file_url",
                    reader
                ),
                iv ?: throw Util.missingProperty("iv", "iv", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                part ?: throw Util.missingProperty("part", "part", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                totalQuestionCount,
                newQuestionCount,
                descriptionTitle as String,
                descriptionImageUrl as String,
                descriptionContent as String
            )
        } else {
            // Example: JSON with the seven required keys plus total_question_count leaves mask0 at
            // 0xFFFFFF7F, so this branch runs; bits 8 to 11 are still set, so the constructor
            // ignores the 0 and nulls passed for new_question_count and the three description
            // fields and uses its defaults.
            val localConstructorRef = this.constructorRef
            val constructor: Constructor<QuestionInfoBean>
            if (localConstructorRef == null) {
                // Twelve property types followed by an Int for mask0 and a trailing Util.DEFAULT_CONSTRUCTOR_MARKER. The
                // list must match the call below, which passes mask0 and null in those slots.
                constructor = QuestionInfoBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            } else {
                // The field was read once into a local, so this call uses a single consistent
                // value even if another thread stores one meanwhile.
                constructor = localConstructorRef
            }

            // Required keys are checked again here, so a missing one throws on either branch
            // before any object is built; mask0 and null fill the two trailing slots matched by
            // the lookup above.
            val result = constructor.newInstance(
                fileUrl ?: throw Util.missingProperty(
                    "file_url", "file_url",
                    reader
                ),
                iv ?: throw Util.missingProperty("iv", "iv", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                part ?: throw Util.missingProperty("part", "part", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                totalQuestionCount,
                newQuestionCount,
                descriptionTitle,
                descriptionImageUrl,
                descriptionContent,
                mask0,
                null
            )

            return result
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: QuestionInfoBean?) {
        // No JSON null is ever written by this adapter itself; a null value always throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written, including values that came from constructor defaults, so a
            // round trip produces an object with all twelve keys.
            writer.beginObject()
            writer.name("file_url")
            this.stringAdapter.toJson(writer, value.file_url)
            writer.name("iv")
            this.stringAdapter.toJson(writer, value.iv)
            writer.name("id")
            this.intAdapter.toJson(writer, value.id)
            writer.name("part")
            this.intAdapter.toJson(writer, value.part)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("type")
            this.intAdapter.toJson(writer, value.type)
            writer.name("version")
            this.intAdapter.toJson(writer, value.version)
            writer.name("total_question_count")
            this.intAdapter.toJson(writer, value.total_question_count)
            writer.name("new_question_count")
            this.intAdapter.toJson(writer, value.new_question_count)
            writer.name("description_title")
            this.stringAdapter.toJson(writer, value.description_title)
            writer.name("description_image_url")
            this.stringAdapter.toJson(writer, value.description_image_url)
            writer.name("description_content")
            this.stringAdapter.toJson(writer, value.description_content)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QuestionInfoBean)"
    }
}
