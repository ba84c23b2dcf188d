/*
 * Holds a required String nickname and an Int type, with no defaults.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatInfoBean(
    val nickname: String,
    val type: Int
)
