/*
 * A data record whose adapter Moshi builds from the @JsonClass annotation. When
 * total_question_count, new_question_count or the three description names are missing from the
 * JSON, they fall back to 0 or an empty string.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionInfoBean(
    val file_url: String,
    val iv: String,
    val id: Int,
    val part: Int,
    val title: String,
    val type: Int,
    val version: Int,
    val total_question_count: Int = 0,
    val new_question_count: Int = 0,
    val description_title: String = "",
    val description_image_url: String = "",
    val description_content: String = ""
)
