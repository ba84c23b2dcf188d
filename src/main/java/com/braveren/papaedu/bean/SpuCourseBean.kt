/*
 * Course data read by Moshi, holding a list of SkuInfo entries; type is nullable, and it is the
 * only property with a default, 0.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpuCourseBean(
        val cover_image_url: String,
        val default_sku_id: Int,
        val id: Int,
        val is_multiple_price: Boolean,
        val name: String,
        val price: Float,
        val skus: List<SkuInfo>,
        val summary: String,
        val tips: String,
        val type: Int? = 0,
)
