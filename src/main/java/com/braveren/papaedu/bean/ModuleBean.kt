package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 资料网页模块的版本，版本变化时清除网页缓存
 */
@JsonClass(generateAdapter = true)
data class ModuleBean(
    val version: String = ""
)
