/*
 * Renders PartAdsBean titles as a list in which the row at selectedPosition is highlighted with
 * its own background, a visible back icon and theme-coloured text. Every other row gets an outline
 * background, a hidden icon and grey text.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.PartAdsBean

class PartDetailAdapter(@LayoutRes layoutResId: Int, data: MutableList<PartAdsBean>) :
    BaseQuickAdapter<PartAdsBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Compared with holder.adapterPosition when binding; the default 0 highlights the first row,
     * and nothing here redraws rows when it changes, so the caller must notify the adapter
     * afterwards.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: PartAdsBean) {
        // Every branch sets all three views, since recycled holders carry over the styling of
        // whatever row they showed before.
        if (selectedPosition == holder.adapterPosition) {
            holder.getView<FrameLayout>(R.id.item_exercise_detail_fl).setBackgroundResource(R.drawable.shape_part2_answer_content)
            holder.getView<ImageView>(R.id.item_exercise_back_iv).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.item_exercise_detail_title_tv).setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            holder.getView<FrameLayout>(R.id.item_exercise_detail_fl).setBackgroundResource(R.drawable.shape_e6_rec2_outline)
            holder.getView<ImageView>(R.id.item_exercise_back_iv).visibility = View.GONE
            holder.getView<TextView>(R.id.item_exercise_detail_title_tv).setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
        }
        holder.setText(R.id.item_exercise_detail_title_tv, item.title)
    }
}
