/*
 * Wraps one required WechatInfoBean stored under the JSON key wechat.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatBean(
    val wechat: WechatInfoBean
)
