/*
 * Holds one camp list entry, and only enroll_count may be left out when it is built.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampListBean(
    val cover_image_url: String,
    val enroll_count: String = "",
    val id: Int,
    val is_enroll: Boolean,
    val title: String
)
