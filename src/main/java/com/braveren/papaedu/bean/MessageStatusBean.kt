/*
 * Moshi-mapped data holding one required integer, notification_count.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageStatusBean(
    val notification_count: Int
)
