/*
 * Moshi-mapped question record in which every property has a default, so JSON missing any key
 * still decodes, with empty strings, zeros and empty lists filling the gaps.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionBean(
    val answers: List<Answer> = arrayListOf(),
    val content: String = "",
    val id: Int = 0,
    val is_new: Int = 0, //是否打开 0 未打开  1 已打开
    val part: Int = 0,//题型
    val relation_id: Int = 0,
    val tag: String = "",
    val updated_at: Long = 0,
    val title: String = "",
    val answer: String = "",
    val content_image_url: String = "",
    val relations: MutableList<DetailBean> = arrayListOf(),
    val arguments: MutableList<ArgumentBean> = arrayListOf(),
)
