package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 腾讯云的应用配置
 */
@JsonClass(generateAdapter = true)
data class TencentCloud(
    val trtc: Trtc,
    val vod: Vod
)
