/*
 * Shows day labels in a list, colouring the label at selectedPosition with the theme colour and
 * every other label grey.
 */
package com.braveren.papaedu.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R

class BookDayAdapter(@LayoutRes layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the first day is highlighted before the user picks one.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val dayTv = holder.getView<TextView>(R.id.day_tv)
        dayTv.text = item
        if (selectedPosition == holder.adapterPosition) {
            dayTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            dayTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
        }
    }
}
