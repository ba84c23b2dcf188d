/*
 * Order number and status, each taking its declared default when missing from decoded JSON.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyOrderBean(
    /**订单号*/
    val order_sn: String = "",
    /**状态*/
    val status: Int = 0
)
