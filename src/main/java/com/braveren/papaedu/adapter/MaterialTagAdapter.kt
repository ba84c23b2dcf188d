/*
 * Shows a row of string tags and highlights the one whose position equals selectedPosition in
 * bold, dark text, with the others in grey. The highlight is read only during binding, so after
 * changing selectedPosition the caller must notify the adapter for the old and new rows to redraw.
 */
package com.braveren.papaedu.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R

class MaterialTagAdapter(
        @LayoutRes layoutId: Int,
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    /**
     * The default of 0 highlights the first tag. A value outside the list highlights nothing.
     */
    var selectedPosition = 0

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: String) {

        val itemTitleTv = helper.getView<TextView>(R.id.item_title_tv)

        itemTitleTv.text = item

        // Both branches set boldness and color, so a recycled view never keeps the previous row's
        // highlight.
        if (selectedPosition == helper.bindingAdapterPosition) {
            itemTitleTv.paint.isFakeBoldText = true

            itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333))
        } else {
            itemTitleTv.paint.isFakeBoldText = false

            itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
        }

    }

}
