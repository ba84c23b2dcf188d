package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 口语陪练的预约类型
 */
@JsonClass(generateAdapter = true)
data class Type(
    val id: Int,
    val name: String = "",
    val duration: String = "",      // 时长文字
    val image_url: String = "",
    val descriptions: List<String> = arrayListOf()
)
