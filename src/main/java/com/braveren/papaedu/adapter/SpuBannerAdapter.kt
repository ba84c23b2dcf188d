/*
 * Binds one AdvBean per banner page by loading its image_url into the cover ImageView with Glide.
 */
package com.braveren.papaedu.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AdvBean

/**
 * 描述: 以课程维度的banner
 */
class SpuBannerAdapter(@LayoutRes layoutId: Int, data: MutableList<AdvBean>) :
    BaseQuickAdapter<AdvBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: AdvBean) {
        // Loads through the application context with the shared courseBlankOptions.
        Glide.with(MyApplication.contextProperty).load(item.image_url)
            .apply(MyApplication.courseBlankOptions).into(holder.getView<ImageView>(R.id.cover_iv))
    }
}
