package com.braveren.papaedu.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.f_2
import com.squareup.moshi.m
import com.squareup.moshi.p
import com.squareup.moshi.v.c_2
import java.lang.reflect.Constructor
import kotlin.collections.c1

internal class AudiosBeanJsonAdapter(
    moshi: p
) : f_2<AudiosBean>() {
    /**
     * The position of each name is the index matched by the `when` in fromJson, so reordering
     * names means reordering the cases.
     */
    private val options: JsonReader.b_2 = JsonReader.b_2.a("url", "content", "id", "name", "size", "isPlay", "isCheck")

    private val stringAdapter: f_2<String> = moshi.g(String::class.java, c1.k(), "url")

    private val intAdapter: f_2<Int> = moshi.g(Int::class.javaPrimitiveType, c1.k(), "id")

    private val nullableBooleanAdapter: f_2<Boolean?> = moshi.g<Boolean?>(Boolean::class.javaObjectType, c1.k(), "isPlay")

    @Volatile
    private var constructorRef: Constructor<AudiosBean>? = null

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("AudiosBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): AudiosBean {
        // Bit n stays set while parameter n is still unread. Bit 0 ("url") is never cleared
        // because url has no default.
        var mask0 = -1
        var url: String? = null
        var content: String? = null
        // These zeros are placeholders, because primitive constructor slots cannot take null. The
        // mask bit makes the constructor use the default instead.
        var id: Int? = 0
        var name: String? = null
        var size: Int? = 0
        var isPlay: Boolean? = null
        var isCheck: Boolean? = null

        reader.b()
        while (reader.g()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.E()
                    reader.F()
                }
                0 -> {
                    // An explicit JSON null throws here, while a missing key is only caught after
                    // the loop.
                    url = stringAdapter.fromJson(reader) ?: throw c_2.B("url", "url", reader)
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw c_2.B("content", "content", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw c_2.B("id", "id", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw c_2.B("name", "name", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    size = intAdapter.fromJson(reader) ?: throw c_2.B("size", "size", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    // Null is accepted, so a JSON null still counts as read and clears its bit.
                    isPlay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    isCheck = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.d()
        // 0xFFFFFF81 is -1 with bits 1–6 cleared (-1 & ~0x7E). It means every defaulted field was
        // read, so the `!!` calls below cannot fail.
        return if (mask0 == 0xFFFFFF81.toInt()) {
            AudiosBean(
                url = url ?: throw c_2.s("url", "url", reader),
                content = content!!,
                id = id!!,
                name = name!!,
                size = size!!,
                isPlay = isPlay,
                isCheck = isCheck
            )
        } else {
            // If some field was missing, the constructor taking the mask plus a trailing marker is
            // used. It is looked up once and cached, and a race only repeats the lookup.
            val localConstructor: Constructor<AudiosBean> = this.constructorRef
                ?: AudiosBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    c_2.c
                ).also { this.constructorRef = it }
            // Unread fields are passed as null or 0 here. Their still-set mask bits make the
            // constructor substitute defaults.
            localConstructor.newInstance(
                url ?: throw c_2.s("url", "url", reader),
                content,
                id,
                name,
                size,
                isPlay,
                isCheck,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: m, bean: AudiosBean?) {
        if (bean == null) {
            // Null beans are rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("url")
        stringAdapter.toJson(writer, bean.url)
        writer.n("content")
        stringAdapter.toJson(writer, bean.content)
        writer.n("id")
        intAdapter.toJson(writer, bean.id)
        writer.n("name")
        stringAdapter.toJson(writer, bean.name)
        writer.n("size")
        intAdapter.toJson(writer, bean.size)
        writer.n("isPlay")
        nullableBooleanAdapter.toJson(writer, bean.isPlay)
        writer.n("isCheck")
        nullableBooleanAdapter.toJson(writer, bean.isCheck)
        writer.g()
    }
}
