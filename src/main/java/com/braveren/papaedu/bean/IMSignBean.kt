package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * desc    : IM登陆签名
 */
@JsonClass(generateAdapter = true)
data class IMSignBean(val sign: String? = "")
