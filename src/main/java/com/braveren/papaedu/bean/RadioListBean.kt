package com.braveren.papaedu.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * 电台专辑
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RadioListBean(
    val id: Int,
    val name: String? = null,
    val cover_image_url: String? = null,
    val version: Int? = null,
    val is_free: Boolean? = null,
    var is_activate: Boolean? = null,   // 是否已激活
    val has_children: Boolean? = null,  // 是否为系列
    val link_method: Int? = null,       // 1 复制淘宝口令 2 弹窗显示链接 3 打开浏览器 4 跳转 app 内页面
    val link_url: String? = null,
    var is_select: Boolean? = null      // 是否选中删除
) : Parcelable
