package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 当前可预约的时间安排
 */
@JsonClass(generateAdapter = true)
data class TrainBookScheduleBean(
    val moments: MutableList<Moment>,
    val start: Int,
    val end: Int,
    val step: Int
)
