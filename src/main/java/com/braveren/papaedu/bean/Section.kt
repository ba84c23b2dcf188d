package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 小节
 *
 * @property course_mode 课程类型
 * @property ended_at 截止时间
 * @property exercise_url 练习Url
 * @property id 小节id
 * @property started_at 开始时间
 * @property title 小节名称
 * @property video_duration 视频时长
 * @property video_url 视频的url
 */
@JsonClass(generateAdapter = true)
data class Section(
        val course_mode: Int,
        val ended_at: Long? = 0,
        val exercise_url: String,
        val id: Int,
        val started_at: Long? = 0,
        val title: String,
        val video_duration: Int,
        val video_id: String,
        val video_url: String
)
