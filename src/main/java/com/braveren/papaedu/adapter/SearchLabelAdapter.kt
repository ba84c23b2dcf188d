/*
 * Shows each search history or hot search label as plain text in item_label_tv of the item layout
 * the caller passes in; BaseQuickAdapter holds the list and creates the view holders.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R

/**
 * 搜索页的历史记录和热门搜索标签
 */
class SearchLabelAdapter(
        @LayoutRes layoutId: Int,
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_label_tv, item)
    }
}
