/*
 * Holds a schedule's sections for Moshi; isChoose defaults to true when its key is absent.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpuScheduleBean(
    val id: Int,
    val sections: List<PersonalScheduleListBean>,
    val title: String,
    var isChoose:Boolean = true
)
