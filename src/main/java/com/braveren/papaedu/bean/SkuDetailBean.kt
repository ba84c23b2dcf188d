/*
 * Holds a SKU's detail fields; price becomes 0 when omitted at construction.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuDetailBean(
    val course_ids: List<Int>,
    val id: Int,
    val is_exist_audition: Boolean,
    val price: Float = 0.0f,
    val spu_id: Int
)
