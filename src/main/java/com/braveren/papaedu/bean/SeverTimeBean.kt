package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 服务器时间
 */
@JsonClass(generateAdapter = true)
data class SeverTimeBean(
        val server_time: Long
)
