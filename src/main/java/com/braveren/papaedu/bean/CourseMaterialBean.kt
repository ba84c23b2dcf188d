package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 课程资料
 */
@JsonClass(generateAdapter = true)
data class CourseMaterialBean(
    val id: Int = 0,
    val type: Int = 0,          // 资料类型，决定点击后的打开方式
    val title: String = "",
    val description: String = ""
)
