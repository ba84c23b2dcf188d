/*
 * A titled block of content text.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DescriptionBean(
    val title: String,
    val content: String
)
