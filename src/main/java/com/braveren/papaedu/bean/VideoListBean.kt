package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

//视频列表
@JsonClass(generateAdapter = true)
data class VideoListBean(
    val id: Int,
    val name: String,
    val tag: String,
    val video_url: String,
)
