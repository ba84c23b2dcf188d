package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 老师等级，决定单价、起购数量和库存
 */
@JsonClass(generateAdapter = true)
data class TeacherLevel(
    val id: Int,
    val name: String = "",
    val unit_price: Float = 0f,
    val least_sale_qty: Int = 0,    // 最少购买数量
    val storage: Int = 0            // 库存
)
