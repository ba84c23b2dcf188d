/*
 * Holds one timetable lesson. id has no default and is required, while started_at, ended_at and
 * video_started_at may be null. last_second and is_finished are var, so both can change after
 * parsing.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 课表中的一节课
 */
@JsonClass(generateAdapter = true)
data class PersonalScheduleListBean(
    val course_mode: Int = 0,
    val title: String = "",
    val category_id: Int = 0,
    val course_subject: String = "",
    val ended_at: Long? = null,
    val id: Int,
    val im_record_url: String = "",
    val is_audition: Boolean = false,
    val is_online_course: Boolean = false,
    val is_recorded: Boolean = false,
    val started_at: Long? = null,
    val status: Int = 0,
    val teacher: String = "",
    val video_duration: Int = 0,
    var last_second: Int = 0,       // 上次播放到的秒数
    var is_finished: Boolean = false,
    val video_size: Long = 0,
    val video_started_at: MutableList<VideoStartedBean>? = null,
    val video_url: String = ""
) {
    /**
     * These are body properties, not constructor parameters, so the data class's equals, hashCode,
     * toString and copy ignore them.
     */
    var isLast: Boolean = false     // 是否为最后一节
    var isPlay: Boolean = false     // 是否正在播放
    var num: Int = 0                // 序号
    var path: String = ""           // 本地下载路径
}
