/*
 * Progress record of a part, a percent and a question list, with a Moshi adapter generated for it.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialProgressBean(
        val part: Int,
        val percent: Int,
        val questions: List<Question>
)
