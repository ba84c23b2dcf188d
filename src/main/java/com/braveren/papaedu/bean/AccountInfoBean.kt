package com.braveren.papaedu.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * 注销账号未通过的一条原因
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AccountInfoBean(
    val title: String = "",
    val content: String = ""
) : Parcelable
