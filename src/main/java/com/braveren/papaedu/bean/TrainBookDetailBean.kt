/*
 * Holds one booking's detail, which Moshi reads from JSON through TrainBookDetailBeanJsonAdapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainBookDetailBean(
    /** 预约id */
    val id: Int,

    /** 开课时间 */
    val started_at: Long,

    /** true可以取消 false不可以取消 */
    var can_cancel: Boolean,

    /** 教师 */
    val teacher: TeacherInfo
)
