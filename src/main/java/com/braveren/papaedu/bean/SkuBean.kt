/*
 * Holds id, path (which has a default) and stock_status for JSON binding.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuBean(
		val id: Int,
		val path: String = "",
		val stock_status: Int
)
