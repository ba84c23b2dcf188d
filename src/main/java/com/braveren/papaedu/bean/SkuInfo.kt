/*
 * Carries a SKU's name, stock status and path; only stock_status can be reassigned.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuInfo(
    val name: String,
    var stock_status: Int,
    val path: String = ""
)
