/*
 * Book plan record for Moshi generated parsing, where every property except id declares a default.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookPlanBean(
    val avg_score: String = "",
    val id: Int,
    val last_score: String = "",
    val last_teacher_id: Int = 0,
    val max_score: String = "",
    val category: Category? = null,
    val completed_count: Int = 0
)
