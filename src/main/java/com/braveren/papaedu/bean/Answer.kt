package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 口语题目的答案，也是提交选择后返回的记录
 */
@JsonClass(generateAdapter = true)
data class Answer(
    val id: Int = 0,
    val part: Int = 0,
    val material_question_id: Int = 0,  // 题目id
    val material_answer_id: Int = 0,    // 选中的答案id
    val title: String = "",
    val summary: String = "",
    val score_range: String = "",       // 适用分数
    val title_audio_url: String = "",
    val content: String = "",
    val content_audio_url: String = ""
)
