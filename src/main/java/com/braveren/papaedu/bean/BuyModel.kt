/*
 * Holds the details of a course purchase and moves them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same order.
 * CREATOR, which the platform finds by that name, rebuilds instances through that constructor.
 */
package com.braveren.papaedu.bean

import android.os.Parcel
import android.os.Parcelable

class BuyModel() : Parcelable {
    /**课程分类id*/
    var category_id: Int = 0
    /**课程id*/
    var course_id: Int = 0
    /**课程图片*/
    var cover_image_url: String? = ""
    /**课程名称*/
    var name: String? = ""
    /**课程类型*/
    var class_type: Int = 0
    /**上课模式*/
    var course_mode: Int = 0
    /**课程单价*/
    var unit_price: Float = 0f
    /**购买数量*/
    var buy_num: Int = 0
    /**课程科目名称*/
    var subject_name: String? = ""
    /**课程科目id*/
    var subject_id: Int = 0
    /**老师等级*/
    var teacher_level: String? = ""
    /**老师等级id*/
    var teacher_level_id: Int = 0
    /**开课日期*/
    var started_at: Long = 0
    /**有效天数*/
    var valid_days: Int = 0
    /**是否选取地址*/
    var has_address: Boolean = false

    /**
     * Reads must follow the write order exactly; a reordered or added field shifts every later
     * read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        category_id = parcel.readInt()
        course_id = parcel.readInt()
        // readString can return null, which is why the text fields are nullable.
        cover_image_url = parcel.readString()
        name = parcel.readString()
        class_type = parcel.readInt()
        course_mode = parcel.readInt()
        unit_price = parcel.readFloat()
        buy_num = parcel.readInt()
        subject_name = parcel.readString()
        subject_id = parcel.readInt()
        teacher_level = parcel.readString()
        teacher_level_id = parcel.readInt()
        started_at = parcel.readLong()
        valid_days = parcel.readInt()
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        has_address = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category_id)
        parcel.writeInt(course_id)
        parcel.writeString(cover_image_url)
        parcel.writeString(name)
        parcel.writeInt(class_type)
        parcel.writeInt(course_mode)
        parcel.writeFloat(unit_price)
        parcel.writeInt(buy_num)
        parcel.writeString(subject_name)
        parcel.writeInt(subject_id)
        parcel.writeString(teacher_level)
        parcel.writeInt(teacher_level_id)
        parcel.writeLong(started_at)
        parcel.writeInt(valid_days)
        parcel.writeByte(if (has_address) 1 else 0)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyModel> {
        override fun createFromParcel(parcel: Parcel): BuyModel {
            return BuyModel(parcel)
        }

        override fun newArray(size: Int): Array<BuyModel?> {
            return arrayOfNulls(size)
        }
    }
}
