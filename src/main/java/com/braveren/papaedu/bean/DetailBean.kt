/*
 * An item with a required integer id and content that defaults to an empty string.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailBean(val id: Int, val content: String = "")
