package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * Part 详情页的讲解视频
 */
@JsonClass(generateAdapter = true)
data class PartAdsBean(
    val title: String = "",
    val subtitle: String = "",
    val content: String = ""        // 视频地址
)
