/*
 * Holds a course's collection and enrollment flags plus two ids.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusBean(
		val is_collection: Boolean = false,
		val is_enroll: Boolean = false,
		val id: Int = 0,
		val course_plan_id: Int = 0
)
