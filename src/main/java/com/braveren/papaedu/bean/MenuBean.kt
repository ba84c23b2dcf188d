/*
 * Menu data for Moshi: the main and side lists are required, the text and url lists are nullable,
 * and the path has a default.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuBean(
    val main_menu: List<MainMenu>,
    val side_menu: List<MainMenu>,
    val text: List<MainMenu>?,
    val url: List<MainMenu>?,
    /*小程序路径*/
    val ad_mini_program_path: String = ""
)
