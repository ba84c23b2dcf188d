package com.braveren.papaedu.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 支付参数：支付宝读 order_info，微信读其余字段
 */
@JsonClass(generateAdapter = true)
data class PayOrderBean(
    val order_info: String = "",
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    @Json(name = "package")
    val packageX: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    val sign: String = ""
)
