/*
 * Moshi-mapped jump setting: an integer type defaulting to 0 and an optional MiniProgram.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniProgramConfigBean(
    val jump_type: Int = 0,
    val mini_program: MiniProgram? = null
)
