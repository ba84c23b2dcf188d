package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/** 口语啄木鸟计划预约类型 分类  */
@JsonClass(generateAdapter = true)
data class SpeakingPlanCategory(
        val appointment_types: List<Int>,
        val category: Int
)
