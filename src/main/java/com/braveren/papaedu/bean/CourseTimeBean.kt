/*
 * Holds optional start and end times as nullable Longs, and it is parcelable and has a generated
 * Moshi adapter.
 */
package com.braveren.papaedu.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CourseTimeBean(
        val ended_at: Long?=null,
        val started_at: Long?=null
) : Parcelable
