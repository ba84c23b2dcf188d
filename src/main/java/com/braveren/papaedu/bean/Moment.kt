package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 一天的排课：schedules 与 appointments 每个字符对应一个时间段
 */
@JsonClass(generateAdapter = true)
data class Moment(
    val date: Int,              // 当天零点，秒
    val schedules: String,      // '0' 不排课
    val appointments: String    // '1' 已预约
)
