/*
 * Holds one purchase record: its channel, start, purchase and expiry times, a void flag, and the
 * added and remaining counts, plus a mutable isOpen flag.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainRecordBean(
                           /**
                            * 渠道
                            */
                           val channel_source: Int,
                           /**
                            * 开始时间
                            */
                           val started_at: Long = 0,
                           /**
                            * 购买时间
                            */
                           val created_at: Long,
                           /**
                            * 过期时间
                            */
                           val expired_at: Long? = null,
                           /**
                            * 是否作废
                            */
                           val is_void: Boolean,
                           /**
                            * 新增次数
                            */
                           val purchase_count: Int,
                           /**
                            * 剩余次数
                            */
                           val remaining_count: Int) {
    /**
     * It is declared in the body, so it is left out of the data class's equals, hashCode, toString
     * and copy, and it starts false.
     */
    var isOpen = false
}
