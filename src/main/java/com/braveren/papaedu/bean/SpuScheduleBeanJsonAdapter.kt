/*
 * Converts SpuScheduleBean to and from JSON with Moshi. id, sections and title are required, and
 * the parse fails when any of them is absent or null. isChoose has a declared default, so one mask
 * bit tracks whether it was read. When that key is missing, the bean is built through Kotlin's
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all four
 * keys.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpuScheduleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SpuScheduleBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sections", "title", "isChoose")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Built from a parameterized List<PersonalScheduleListBean> type, so Moshi resolves an element
     * adapter for the list contents.
     */
    private val listOfPersonalScheduleListBeanAdapter: JsonAdapter<List<PersonalScheduleListBean>> = moshi.adapter(Types.newParameterizedType(List::class.java, PersonalScheduleListBean::class.java), emptySet(), "sections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isChoose")

    @Volatile
    private var constructorRef: Constructor<SpuScheduleBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SpuScheduleBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SpuScheduleBean {
        var id: Int? = null
        var sections: List<PersonalScheduleListBean>? = null
        var title: String? = null
        // Starts at false, not null, because the reflective branch passes this value into a
        // primitive boolean parameter, where null would fail. When the key is absent, its mask bit
        // stays set, so the constructor ignores this value and uses the declared default.
        var isChoose: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for sections or title throws here, just as for id. None of these
                // fields clears a mask bit, because none has a default.
                1 -> sections = listOfPersonalScheduleListBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> {
                    isChoose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChoose", "isChoose", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff7 is -1 with only bit 3 (0x8) cleared, which means isChoose was read. Example:
        // {"id":1,"sections":[],"title":"t"} leaves mask0 at -1, so the reflective branch runs.
        return if (mask0 == 0xfffffff7.toInt()) {
            // isChoose!! cannot fail in this branch, because bit 3 is cleared only after a
            // non-null read.
            SpuScheduleBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                isChoose = isChoose!!
            )
        } else {
            val localConstructor = constructorRef ?: SpuScheduleBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                sections ?: throw Util.missingProperty("sections", "sections", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                isChoose,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SpuScheduleBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("sections")
        listOfPersonalScheduleListBeanAdapter.toJson(writer, value_.sections)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("isChoose")
        booleanAdapter.toJson(writer, value_.isChoose)
        writer.endObject()
    }
}
