/*
 * Converts UserBookListBean to and from JSON. fromJson reads keys in any order, throws on a JSON
 * null for any field and tracks the eight defaultable fields in mask0; only id is required. When
 * all nine keys appear, the plain constructor is used. Otherwise a cached reflective constructor
 * receives mask0 and applies the declared defaults. toJson writes every field in declaration
 * order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBookListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UserBookListBean>() {
    /**
     * The position of each name is the index selectName returns and the when branches match, so
     * names and branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "sub_status", "type", "category", "teacher", "score", "started_at", "canceled_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "started_at")

    /**
     * Looked up on the first partial object and reused; volatile publishes it across threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserBookListBean>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserBookListBean").append(')')
    }

    override fun fromJson(reader: JsonReader): UserBookListBean {
        var id: Int? = null
        // Int and Long locals start at 0 while String locals start at null. Both are placeholders
        // whose value is ignored when the matching mask bit stays set.
        var status: Int? = 0
        var sub_status: Int? = 0
        var type: Int? = 0
        var category: String? = null
        var teacher: String? = null
        var score: String? = null
        var started_at: Long? = 0L
        var canceled_at: Long? = 0L
        // Bits 1 to 8 follow status through canceled_at in declaration order. Bit 0 is never
        // cleared because id has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null throws immediately
                // instead of falling back to a default.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sub_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub_status", "sub_status", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    teacher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacher", "teacher", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    started_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started_at", "started_at", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    canceled_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled_at", "canceled_at", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe01 is -1 with bits 1 to 8 (0x1fe) cleared, meaning every defaultable key was
        // read. Example: {"id":5,"status":1} leaves 0xfffffffd, so the reflective branch keeps
        // status 1 and gives sub_status and type 0, the strings "" and both times 0.
        return if (mask0 == 0xfffffe01.toInt()) {
            UserBookListBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                status = status!!,
                sub_status = sub_status!!,
                type = type!!,
                category = category!!,
                teacher = teacher!!,
                score = score!!,
                started_at = started_at!!,
                canceled_at = canceled_at!!
            )
        } else {
            // The parameter types follow the constructor order: four Ints, three Strings and two
            // Longs, then the mask Int and the marker.
            val localConstructor = constructorRef ?: UserBookListBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // id is checked before the call, so its absence throws on either branch.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                status,
                sub_status,
                type,
                category,
                teacher,
                score,
                started_at,
                canceled_at,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null bean; otherwise writes all nine keys, defaults included.
     */
    override fun toJson(writer: JsonWriter, value_: UserBookListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("sub_status")
        intAdapter.toJson(writer, value_.sub_status)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("teacher")
        stringAdapter.toJson(writer, value_.teacher)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)
        writer.name("canceled_at")
        longAdapter.toJson(writer, value_.canceled_at)
        writer.endObject()
    }
}
