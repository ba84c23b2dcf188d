/*
 * Holds a teacher's avatar, name and uuid, all required strings.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Teacher(
		val avatar: String,
		val name: String,
		val uuid: String
)
