/*
 * Shows each course material's title in a list row. BaseQuickAdapter calls `convert` once per
 * bound row, and that call only sets the title text.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.CourseMaterialBean

class CourseMaterialAdapter(@LayoutRes layoutId: Int, data: MutableList<CourseMaterialBean>) : BaseQuickAdapter<CourseMaterialBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: CourseMaterialBean) {
        holder.setText(R.id.service_name_tv,item.title)
    }
}
