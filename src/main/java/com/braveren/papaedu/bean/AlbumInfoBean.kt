package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 专辑详情
 */
@JsonClass(generateAdapter = true)
data class AlbumInfoBean(
    val name: String = "",
    val speaker: String = "",               // 主讲人
    val description: String = "",
    val cover_image_url: String = "",
    val version: Int = 0,
    val chapters: List<ChaptersBean> = arrayListOf()
)
