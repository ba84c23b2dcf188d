package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/** 口语啄木鸟计划预约类型 基础数据  */
@JsonClass(generateAdapter = true)
data class SpeakingAppointment(
        val types: List<Type>
)
