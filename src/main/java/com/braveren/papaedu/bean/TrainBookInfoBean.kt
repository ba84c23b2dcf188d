/*
 * Holds a booking summary with counts, a category and a teacher name.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainBookInfoBean(
    val id: Int,

    val booked_count: Int,

    val category: Category,

    val completed_count: Int,

    val teacher: String
)
