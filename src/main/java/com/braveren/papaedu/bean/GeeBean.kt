package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 极验第一步的返回，原样写回 JSON 交给验证 SDK
 */
@JsonClass(generateAdapter = true)
data class GeeBean(
    val success: Int = 0,
    val gt: String = "",
    val challenge: String = "",
    val new_captcha: Boolean = false
)
