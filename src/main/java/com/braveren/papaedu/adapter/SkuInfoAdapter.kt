/*
 * Binds each SkuInfo to a small item showing its name and a flag icon that appears only when
 * stock_status equals 2.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.SkuInfo

class SkuInfoAdapter(@LayoutRes layoutId: Int, data: MutableList<SkuInfo>):BaseQuickAdapter<SkuInfo, BaseViewHolder>(layoutId, data){
    override fun convert(holder: BaseViewHolder, item: SkuInfo) {
        holder.setText(R.id.time_tv, item.name)
        val iv = holder.getView<ImageView>(R.id.flag_iv)
        // The icon is made visible first because recycled holders may have hidden it; any other
        // stock_status hides it again.
        iv.visibility = View.VISIBLE
        if (item.stock_status == 2) {
            iv.setImageResource(R.drawable.detail_tension_icon)
        }else{
            iv.visibility = View.GONE
        }
    }


}
