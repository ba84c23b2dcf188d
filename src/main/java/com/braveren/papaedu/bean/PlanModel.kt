/*
 * Holds a plan's ids, expiry time, cover image, name, category and public flag as a Parcelable:
 * writeToParcel flattens the fields, and CREATOR rebuilds an instance through the Parcel
 * constructor, which must read them in the same order.
 */
package com.braveren.papaedu.bean

import android.os.Parcel
import android.os.Parcelable

class PlanModel() : Parcelable {
    var planId = 0
    var classId = 0
    var expireTime: Long = 0
    var coverImage: String? = ""
    var name: String? = ""
    var category_id = 0
    var isPublic = false


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planId)
        parcel.writeInt(classId)
        parcel.writeLong(expireTime)
        parcel.writeString(coverImage)
        parcel.writeString(name)
        parcel.writeInt(category_id)
        // Booleans go through the parcel as one byte, 1 or 0; the reader treats any nonzero byte
        // as true.
        parcel.writeByte(if (isPublic) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlanModel> {
        override fun createFromParcel(parcel: Parcel) = PlanModel(parcel)
        override fun newArray(size: Int): Array<PlanModel?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this() {
        planId = parcel.readInt()
        classId = parcel.readInt()
        expireTime = parcel.readLong()
        coverImage = parcel.readString()
        name = parcel.readString()
        category_id = parcel.readInt()
        isPublic = parcel.readByte() != 0.toByte()
    }
}
