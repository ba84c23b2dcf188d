/*
 * Holds one material item read from JSON; every property except id has a default, so JSON that
 * omits those fields still yields an instance.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialInfoBean(
    val cover_image_url: String = "",
    val description: String = "",
    val favourable_description: String = "",
    val id: Int,
    val price: String = "",
    var status: Int = 0,
    val tab: String = "",
    val taobao_command: String = "",
    val title: String = "",
    val is_free: Boolean = false
)
