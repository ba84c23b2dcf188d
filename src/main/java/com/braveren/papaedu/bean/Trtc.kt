package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * sdk_app_id has no default, so parsing fails when the key is missing.
 */
@JsonClass(generateAdapter = true)
data class Trtc(
    val sdk_app_id: Int
)
