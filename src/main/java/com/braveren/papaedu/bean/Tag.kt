/*
 * Holds a tag's text and numeric id, both required.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
		val content: String,
		val id: Int
)
