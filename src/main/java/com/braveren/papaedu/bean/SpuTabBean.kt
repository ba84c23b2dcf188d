package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 课程列表的分类标签
 */
@JsonClass(generateAdapter = true)
data class SpuTabBean(
    val id: Int,
    val name: String = "",
    val summary: String = ""    // 标签说明
)
