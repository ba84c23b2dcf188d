package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 资料的下载权限和可重选次数
 */
@JsonClass(generateAdapter = true)
data class MaterialExtraBean(
    val can_download: Boolean = false,  // 是否可以生成 PDF
    val reelect_number: Int = 0         // Part 2 可重新选择的次数
)
