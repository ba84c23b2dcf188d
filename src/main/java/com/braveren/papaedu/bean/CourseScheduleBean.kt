package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

// 排期数据
@JsonClass(generateAdapter = true)
data class CourseScheduleBean(
        val id: Int,
        val category_id:Int=0,
        val name:String=""
)
