/*
 * Holds a Long time and an Int duration, both defaulting to zero when omitted.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoStartedBean(
    val time: Long = 0,
    val duration: Int = 0
)
