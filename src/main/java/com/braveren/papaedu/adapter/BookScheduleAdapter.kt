/*
 * Shows schedule time cells styled by status, formatting each cell's time through DateUtils. The
 * cell at schedulePosition is highlighted only if its status is 2; otherwise every cell is styled
 * by its status alone.
 */
package com.braveren.papaedu.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.ScheduleCellBean
import com.braveren.papaedu.utils.DateUtils

class BookScheduleAdapter(@LayoutRes layoutResId: Int, data: MutableList<ScheduleCellBean>) :
    BaseQuickAdapter<ScheduleCellBean, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no cell is picked; a picked cell whose status is not 2 falls through to the
     * ordinary status styling.
     */
    var schedulePosition = -1

    override fun convert(holder: BaseViewHolder, item: ScheduleCellBean) {
        val scheduleTv = holder.getView<TextView>(R.id.schedule_tv)
        if (holder.adapterPosition == schedulePosition && item.status == 2) {
            scheduleTv.text = DateUtils.formatTimestamp("HH: mm", item.time.toLong())
            scheduleTv.setTextColor(ContextCompat.getColor(context, R.color.status_color))
            scheduleTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
        } else {
            // Clears any highlight background a recycled view kept from a previous bind.
            scheduleTv.setBackgroundResource(0)
            // Status 1 is grey, and 3 is grey with a second line marking the slot fully booked.
            // Any other status, including an unpicked 2, is drawn dark.
            when (item.status) {
                1 -> {
                    scheduleTv.text = DateUtils.formatTimestamp("HH: mm", item.time.toLong())
                    scheduleTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
                }
                3 -> {
                    scheduleTv.text = DateUtils.formatTimestamp("HH: mm", item.time.toLong()) + "\n已约满"
                    scheduleTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
                }
                else -> {
                    scheduleTv.text = DateUtils.formatTimestamp("HH: mm", item.time.toLong())
                    scheduleTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333))
                }
            }
        }
    }
}
