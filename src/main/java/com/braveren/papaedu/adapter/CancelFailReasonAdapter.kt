/*
 * Lists account info entries as rows pairing each entry's title with its content text. It has no
 * click handling or state of its own.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AccountInfoBean

class CancelFailReasonAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<AccountInfoBean>,
) :
    BaseQuickAdapter<AccountInfoBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AccountInfoBean) {
        holder.setText(R.id.title_tv, item.title)
        holder.setText(R.id.reason_tv, item.content)
    }
}
