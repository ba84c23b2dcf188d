package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 口语陪练账户的次数统计
 */
@JsonClass(generateAdapter = true)
data class UserTrainAccountBean(
    val remaining_count: Int = 0,           // 剩余次数
    val expired_count: Int = 0,             // 已过期次数
    val booked_count: Int = 0,              // 已预约次数
    val completed_count: Int = 0,           // 已完成次数
    val has_expiring_soon: Boolean = false  // 是否有即将过期的次数
)
