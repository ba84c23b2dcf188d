/*
 * Binds address records to list rows, showing name with phone, a default badge, the
 * district-plus-address line and an optional selection mark. The host receives taps on the edit
 * icon, the delete label and the whole row through child-click callbacks. It moves the mark by
 * setting selectedPosition and refreshing the list.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AddressBean
import com.braveren.papaedu.utils.AppLog

class AddressAdapter(@LayoutRes layoutResId: Int, data: MutableList<AddressBean>) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 hides the selection mark on every row; any other value shows the mark on all rows,
     * checked only on the row at that adapter position.
     */
    var selectedPosition = -1

    init {
        addChildClickViewIds(
            R.id.address_edit_iv,
            R.id.delete_address_tv,
            R.id.address_rl
        )
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        holder.setText(R.id.name_phone_tv, item.name + " " + item.mobile)
        if (item.is_default == true) {
            holder.getView<TextView>(R.id.address_default_tv)
                .visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.address_default_tv)
                .visibility = View.INVISIBLE
        }
        // District and address are joined with no separator between them.
        holder.setText(R.id.address_tv, item.district + item.address)
        val chooseIv = holder.getView<ImageView>(R.id.choose_flag_iv)
        AppLog.error("AddressAdapter", "position: $selectedPosition")
        if (selectedPosition == -1) {
            chooseIv.visibility = View.GONE
        } else {
            chooseIv.visibility = View.VISIBLE
            if (selectedPosition == holder.bindingAdapterPosition) {
                chooseIv.setImageResource(R.drawable.cart_check)
            } else {
                chooseIv.setImageResource(R.drawable.cart_uncheck)
            }
        }
    }
}
