package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 课程的科目，每个科目有自己的老师等级
 */
@JsonClass(generateAdapter = true)
data class Attribute(
    val id: Int,
    val name: String? = null,
    val teacher_level: List<TeacherLevel>? = null
)
