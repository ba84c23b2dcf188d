package com.braveren.papaedu.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * 专辑中的一条音频
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AudiosBean(
    val url: String,
    val content: String = "",
    val id: Int = 0,
    val name: String = "",
    val size: Int = 0,
    var isPlay: Boolean? = false,   // 是否正在播放
    var isCheck: Boolean? = false   // 是否选中下载
) : Parcelable
