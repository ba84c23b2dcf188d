package com.braveren.papaedu.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * 收货地址
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AddressBean(
    val id: Int,
    val name: String = "",          // 收货人
    val mobile: String = "",
    val district: String = "",      // 所在地区
    val address: String = "",       // 详细地址
    val is_default: Boolean? = null // 是否默认地址
) : Parcelable
