package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 手机号的国家和地区区号
 */
@JsonClass(generateAdapter = true)
data class CountryCodeBean(
    val name: String = "",
    val idd_code: String = "",      // 区号
    val iso_code: String = "",      // 国家代码
    val first_letter: String = "",  // 索引字母
    val is_top: Boolean? = null     // 是否热门
)
