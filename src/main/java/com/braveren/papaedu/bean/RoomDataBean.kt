/*
 * Carries one room record with start and end times, built by a generated Moshi adapter; teacher
 * and course default to null when absent.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomDataBean(
    val ended_at: Long,
    val id: Int,
    val is_video_call: Boolean,
    val live_room_id: String,
    val started_at: Long,
    val teacher: Teacher? = null,
    val course: CourseNameBean? = null
)
