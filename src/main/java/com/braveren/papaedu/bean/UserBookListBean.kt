package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 口语陪练的一条预约记录
 */
@JsonClass(generateAdapter = true)
data class UserBookListBean(
    val id: Int,
    val status: Int = 0,            // 1 已预约 2 已完成
    val sub_status: Int = 0,        // 20、22 学生缺席等
    val type: Int = 0,              // 1 陪练，其余为模考；实用英语为配置中的类型id
    val category: String = "",
    val teacher: String = "",
    val score: String = "",
    val started_at: Long = 0,
    val canceled_at: Long = 0       // 取消时间
)
