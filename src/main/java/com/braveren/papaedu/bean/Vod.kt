/*
 * Holds a single required Int sub_app_id that is serialised through a generated Moshi adapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vod(
    val sub_app_id: Int
)
