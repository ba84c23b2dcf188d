/*
 * Shows plan titles as selectable chips, with the row at selectedPosition drawn in white text on a
 * theme background. When skuList holds entries, each row's flag icon is shown and its opacity
 * reset. If stockEnabled is also set, the stock_status of the SkuInfo at the same position picks a
 * flag image, or dims and greys the row.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.SkuInfo

class PlanAdapter(@LayoutRes layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    var selectedPosition: Int = 0
    /**
     * Indexed by holder.adapterPosition when stockEnabled is true, so it must hold one SkuInfo for
     * each title, in the same order as the data list.
     */
    val skuList = ArrayList<SkuInfo>()
    var stockEnabled = false

    override fun convert(holder: BaseViewHolder, item: String) {
        val onlineRoot = holder.getView<ConstraintLayout>(R.id.plan_layout)
        holder.setText(R.id.title_tv, item)
        val titleTv = holder.getView<TextView>(R.id.title_tv)
        val flagIv = holder.getView<ImageView>(R.id.flag_iv)
        // The flag is hidden by default and is only shown again when skuList holds entries.
        flagIv.setVisibility(android.view.View.GONE)
        if (selectedPosition == holder.adapterPosition) {
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.white_color))
            titleTv.setBackgroundResource(R.drawable.bg_theme_r4)
        } else {
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333))
            titleTv.setBackgroundResource(R.drawable.shape_f5_rec4_solid)
        }
        // Opacity is reset to 1 before the stock check because a recycled holder may still be
        // dimmed from an out-of-stock row.
        if (skuList.isNotEmpty()) {
            flagIv.setVisibility(View.VISIBLE)
            onlineRoot.alpha = 1f
            if (selectedPosition != holder.adapterPosition) {
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333))
            }
            // Without stock checking the flag stays visible with whatever image it currently
            // holds.
            if (!stockEnabled) {
                return
            }
            // -1 dims the row to 0.6 and hides the flag, greying the text only if not selected, so
            // a selected -1 row keeps white text; 2 and 3 set their own flag images; any other
            // value hides the flag.
            when (skuList[holder.adapterPosition].stock_status) {
                -1 -> {
                    if (selectedPosition != holder.adapterPosition) {
                        titleTv.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_black_999999
                            )
                        )
                    }
                    onlineRoot.alpha = 0.6f
                    flagIv.setVisibility(android.view.View.GONE)
                }
                2 -> flagIv.setImageResource(R.drawable.detail_tension_icon)
                3 -> flagIv.setImageResource(R.drawable.detail_out_icon)
                else -> flagIv.setVisibility(android.view.View.GONE)
            }
        }
    }


}
