/*
 * A scoring criterion with content text, a score list and a title.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Criteria(
    val content: String,
    val score: List<Score>,
    val title: String
)
