/*
 * Holds a required id, plus a name and an abbr that fall back to their defaults when left out.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: Int,
    val name: String = "",
    val abbr: String = ""
)
