/*
 * Binds tab rows with a name and a summary, and marks as selected the row whose adapter position
 * equals selectedPosition. A change to selectedPosition shows only after rows are bound again.
 */
package com.braveren.papaedu.adapter

import android.widget.LinearLayout

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.SpuTabBean

class SpuTabAdapter(@LayoutRes layoutId: Int, data: MutableList<SpuTabBean>) :
    BaseQuickAdapter<SpuTabBean, BaseViewHolder>(layoutId, data) {

    /**
     * The default is the first row; a value that matches no row leaves every row unselected.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: SpuTabBean) {
        holder.setText(R.id.title_tv, item.name)
        holder.setText(R.id.tip_tv, item.summary)
        if (selectedPosition == holder.adapterPosition) {
            holder.getView<LinearLayout>(R.id.item_tab_layout).setSelected(true)
        } else {
            holder.getView<LinearLayout>(R.id.item_tab_layout).setSelected(false)
        }
    }
}
