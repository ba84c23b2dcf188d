package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 资料的网盘链接
 */
@JsonClass(generateAdapter = true)
data class MaterialDataBean(
    val link: String = "",
    val link_password: String = ""     // 提取码
)
