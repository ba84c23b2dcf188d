package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 陪练或模考的反馈
 */
@JsonClass(generateAdapter = true)
data class TrainResultBean(
    val score: String = "",
    val category: String = "",
    val criteria: List<Criteria>? = null,   // 评分规则
    val error_correction: String = "",      // 纠错
    val advice: String = ""                 // 建议
)
