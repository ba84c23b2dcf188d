/*
 * Holds one material level; id and name must appear in JSON, while both colours default to empty.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialLevelBean(
    val id: Int,
    val name: String,
    val bg_color_hex: String = "",
    val font_color_hex: String = ""
)
