/*
 * Menu entry read from JSON; content and extra default to an empty string.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainMenu(val image_url: String, val command: String, val content: String = "", val title: String, val extra: String? = "")
