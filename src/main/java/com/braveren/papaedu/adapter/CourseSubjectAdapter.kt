/*
 * Renders selectable subject options as outlined labels. The row whose adapter position equals
 * `selectedPosition` gets the green outline and theme colour, and every other row gets the gray
 * style.
 */
package com.braveren.papaedu.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.Attribute

class CourseSubjectAdapter(@LayoutRes layoutId: Int, data: MutableList<Attribute>) : BaseQuickAdapter<Attribute, BaseViewHolder>(layoutId, data) {


    /**
     * The value starts at 0, so the first option shows as selected. Assigning it does not redraw
     * anything; rows restyle only when they are bound again, so callers must notify the adapter
     * after changing it.
     */
    var selectedPosition = 0;
    override fun convert(holder: BaseViewHolder, item: Attribute) {
        val lessonName = holder.getView<TextView>(R.id.buy_name_tv)
        // bindingAdapterPosition is the row's position at bind time. Comparing it with the field
        // decides the style on every rebind.
        if (holder.bindingAdapterPosition == selectedPosition) {
            lessonName.setBackgroundResource(R.drawable.shape_buy_green_outline)
            lessonName.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            lessonName.setBackgroundResource(R.drawable.shape_gray_outline)
            lessonName.setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
        }
        lessonName.setText(item.name)
    }


}
