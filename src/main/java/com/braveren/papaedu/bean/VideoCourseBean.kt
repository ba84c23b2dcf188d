package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

//视频课程
@JsonClass(generateAdapter = true)
data class VideoCourseBean(
    val category_id: Int,
    val class_type: Int,
    val course_mode: Int,
    val course_type: Int,
    val cover_image_url: String,
    val enrolls: Int,
    val guide_price: Float,
    val id: Int,
    val name: String,
    val started_at: Long,
    val valid_days: Int,
)
