/*
 * Converts MiniProgramConfigBean to and from a JSON object with the keys jump_type and
 * mini_program. fromJson records which keys appeared in a bit mask. When both keys appear, it
 * calls the constructor directly; otherwise it uses a cached reflective default-argument
 * constructor, so the class's own defaults fill any gaps. toJson writes both fields, delegating
 * mini_program to the nullable MiniProgram adapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniProgramConfigBeanJsonAdapter(
    moshi: Moshi
) :
    JsonAdapter<MiniProgramConfigBean>() {


    private val options: JsonReader.Options = JsonReader.Options
        .of("jump_type", "mini_program")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "jump_type")

    private val nullableMiniProgramAdapter: JsonAdapter<MiniProgram?> =
        moshi.adapter(MiniProgram::class.java, emptySet(), "mini_program")

    @Volatile
    private var constructorRef: Constructor<MiniProgramConfigBean>? = null

    override fun fromJson(reader: JsonReader): MiniProgramConfigBean {
        // It starts at 0 so the non-null assertion and the boxed argument to newInstance always
        // have a value; when the key is missing, the mask tells the constructor to use its default
        // instead.
        var jump_type: Int? = 0
        var mini_program: MiniProgram? = null

        // Bit 0 stands for jump_type and bit 1 for mini_program, and each is cleared once its key
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jump_type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "jump_type",
                            "jump_type",
                            reader
                        )
                    // jump_type rejects a JSON null with unexpectedNull, unlike mini_program
                    // below.
                    mask0= mask0 and 0x0000001.inv()
                }
                1 -> {
                    // A JSON null here is accepted and still clears the bit, so it is passed as an
                    // explicit null.
                    mini_program = nullableMiniProgramAdapter.fromJson(reader)
                    mask0= mask0 and 0x0000002.inv()
                }
            }
        }
        reader.endObject()

        // Clearing both bits gives -1 & ~1 & ~2 = -4. If only jump_type was seen, the mask is -2,
        // and the reflective branch runs with bit 1 set, so mini_program takes the class's
        // default.
        return if (mask0 == -4) {
            MiniProgramConfigBean(
                jump_type = jump_type!!,
                mini_program = mini_program
            )
        } else {
            // The signature matches the Kotlin default-argument constructor: the two parameters,
            // an int mask and the default-constructor marker, with null passed for the marker.
            val localConstructor: Constructor<MiniProgramConfigBean> =
                constructorRef
                    ?: MiniProgramConfigBean::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        MiniProgram::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { constructorRef = it }
            localConstructor.newInstance(
                jump_type, mini_program,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MiniProgramConfigBean?) {
        requireNotNull(value)
        {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("jump_type")
        // Both keys are always written; when mini_program is null, the nullable adapter handles
        // it.
        intAdapter.toJson(writer, value.jump_type)
        writer.name("mini_program")
        nullableMiniProgramAdapter.toJson(writer, value.mini_program)
        writer.endObject()
    }



    override fun toString(): String {
        // 43 is the exact length: 21 for the prefix, 21 for MiniProgramConfigBean and 1 for the
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("MiniProgramConfigBean").append(')')
        }
    }
}
