/*
 * Moshi-mapped mini program jump target; every field defaults to an empty string.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniProgram(
    val jump_path: String = "",
    val username: String = "",
    val appid: String = "",
)
