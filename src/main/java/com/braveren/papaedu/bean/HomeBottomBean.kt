/*
 * Moshi data holder with a nullable ads object and a HomeSPUBean list.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeBottomBean(
    val ads: AdvBean?,
    val spuList: MutableList<HomeSPUBean> = mutableListOf(),
)
