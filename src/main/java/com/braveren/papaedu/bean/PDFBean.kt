package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 生成的 PDF
 */
@JsonClass(generateAdapter = true)
data class PDFBean(
    val url: String = ""
)
