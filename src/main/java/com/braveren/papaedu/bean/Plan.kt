/*
 * Holds a plan's category and teacher, either of which may be absent.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plan(
    val category: String?,
    val teacher: String?
)
