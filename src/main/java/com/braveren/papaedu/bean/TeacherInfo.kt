package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 预约详情中的授课老师
 */
@JsonClass(generateAdapter = true)
data class TeacherInfo(
    val name: String = "",
    val class_platform: String = "",            // 上课平台
    val wechat_qr_code_image_url: String = ""
)
