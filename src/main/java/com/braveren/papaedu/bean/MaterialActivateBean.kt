package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 资料激活结果
 */
@JsonClass(generateAdapter = true)
data class MaterialActivateBean(
    val ended_at: Long = 0      // 有效期
)
