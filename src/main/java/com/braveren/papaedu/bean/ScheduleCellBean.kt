/*
 * Holds one schedule cell's category, teacher, time, index, booking status and planId, and is
 * Serializable.
 */
package com.braveren.papaedu.bean

import java.io.Serializable

class ScheduleCellBean : Serializable {

    companion object{
        //不可预约
        const val BOOK_NO = 1
        //可预约
        const val BOOK_CAN = 2
        //已约
        const val BOOK_END = 3
    }

    var categoryId = 0;
    var teacherId = 0;
    var time = 0;
    var index = 0;
    /**
     * Starts at 1, the value of BOOK_NO.
     */
    var status = 1;
    var teacherName = ""
    var category = ""

    //时间轴的预约id
    var planId = 0

}
