/*
 * Banner data of an image URL, link URL and integer position, mapped by Moshi.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpuBannerBean(
        val image_url: String,
        val link_url: String,
        val position: Int
)
