/*
 * Moshi data holder with one optional content string, defaulting to empty.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtensionBean(val content: String? = "")
