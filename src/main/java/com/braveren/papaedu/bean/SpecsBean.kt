/*
 * Holds a name and string values from JSON, plus position and skuInfo, which are declared outside
 * the constructor.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecsBean(
    var values: MutableList<String>,
    val name: String
) {
    var position = 0
    val skuInfo: ArrayList<SkuInfo> = ArrayList()
}
