/*
 * Binds each DescriptionBean's title and content into two text views of the given layout, with no
 * formatting or visibility handling, so null fields simply reach setText as they are.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.DescriptionBean

class InfoTextAdapter(@LayoutRes layoutId: Int,
                      data: MutableList<DescriptionBean>
) : BaseQuickAdapter<DescriptionBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: DescriptionBean) {

        helper.setText(R.id.title_tv,item.title)
        helper.setText(R.id.content_tv,item.content)
    }

}
