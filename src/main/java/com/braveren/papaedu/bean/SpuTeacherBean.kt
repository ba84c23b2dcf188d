package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 课程详情中的老师
 */
@JsonClass(generateAdapter = true)
data class SpuTeacherBean(
    val avatar: String,
    val course_subject: String,
    val introduction: String? = null,
    val name: String? = null,
    val name_cn: String? = null
)
