/*
 * Converts WechatBean to and from a JSON object that holds a nested wechat object. The nested
 * value is read and written through the WechatInfoBean adapter obtained from Moshi, so parsing of
 * the inner fields happens there. The wechat key is required and may not be null, and any other
 * keys are skipped.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class WechatBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WechatBean>() {

    //先设定一个options变量来存取json对象的名字；使用JsonReader的selectName()方法时，参数就传入这个options
    private val options = JsonReader.Options.of(
        "wechat"
    )

    //将对象属性的类序列化
    private val wechatInfoBeanAdapter: JsonAdapter<WechatInfoBean> = moshi.adapter(WechatInfoBean::class.java, emptySet(), "wechat")

    override fun toString(): String {
        // Capacity 32 covers the 21-character prefix, 10 characters for WechatBean and 1 for the
        // closing bracket.
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("WechatBean")
            .append(')')
            .toString()
    }

    //json转对象
    override fun fromJson(reader: JsonReader): WechatBean {
        var wechat: WechatInfoBean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                //返回-1表示字段名不在options中，跳过该字段
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for wechat throws, and a repeated key keeps the last value.
                0 -> wechat = wechatInfoBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wechat", "wechat", reader)
            }
        }
        reader.endObject()
        // If wechat never appeared, the local is still null and this throws.
        return WechatBean(wechat ?: throw Util.missingProperty("wechat", "wechat", reader))
    }

    //对象转json
    override fun toJson(writer: JsonWriter, value: WechatBean?) {
        //值为空时直接抛出异常
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        //写入值得时候，先写一个大括号
        writer.beginObject()
        //写入字段名
        writer.name("wechat")
        //用对应类型的adapter写入字段值
        wechatInfoBeanAdapter.toJson(writer, value!!.wechat)
        //大括号结束
        writer.endObject()
    }
}
