/*
 * Describes one live schedule entry read by a Moshi-generated adapter. Every property except id,
 * title and course has a default for keys missing from the JSON. Only is_personal can be changed
 * after parsing.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveScheduleListBean(
    val course_subject: String = "",
    val ended_at: Long = 0L,
    val id: Int,
    val category_id: Int = 0,
    val is_audition: Boolean = false,
    val is_online_course: Boolean = false,
    val is_recorded: Boolean = false,
    var is_personal: Boolean = false,
    val started_at: Long = 0L,
    val status: Int = 0,
    val teacher: String = "",
    val title: String?,
    val course: CourseScheduleBean?
)
