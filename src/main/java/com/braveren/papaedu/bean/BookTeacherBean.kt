/*
 * Teacher record, decoded from JSON by Moshi and passed between Android components as a
 * Parcelable.
 */
package com.braveren.papaedu.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BookTeacherBean(
    val avatar: String,
    val id: Int,
    val name: String,
    var can_book: Boolean = false,
) : Parcelable {
    /**
     * Declared outside the constructor, so parceling drops it and the copy reads false.
     */
    @IgnoredOnParcel
    var isBefore: Boolean = false
}
