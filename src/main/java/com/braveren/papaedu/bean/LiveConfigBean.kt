/*
 * Holds the single required encrypt string from a JSON object, parsed by Moshi.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveConfigBean(
        val encrypt: String,
)
