package com.braveren.papaedu.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * @desc :课程
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class HomeSPUBean(
    val category_id: Int,
    val course: CourseTimeBean? = null,
    val cover_image_url: String,
    val default_sku_id: Int,
    val has_short_video: Boolean = false,
    val id: Int,
    val name: String,
    val tag: String = "",
    val tips: String
) : Parcelable
