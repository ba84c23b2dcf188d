package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 我报名的公开课
 */
@JsonClass(generateAdapter = true)
data class MyPublicCourseListBean(
    val id: Int,                        // 学习计划id
    val expired_at: Long = 0,           // 有效期
    val course: CourseBean? = null
)
