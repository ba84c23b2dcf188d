/*
 * Binds one SpuCourseBean per row in a course listing. It loads the cover, name, formatted price,
 * summary and tips. For type 2 it adds a horizontal list of SKU cells; other types show a single
 * text view instead. A new SkuInfoAdapter is created on each bind, so nested rows hold no state
 * between binds.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.SpuCourseBean
import com.braveren.papaedu.utils.FormatUtil

/**
 * 描述: spu课程的adapter
 */
class SpuCourseAdapter(@LayoutRes layoutId: Int, data: MutableList<SpuCourseBean>) :
    BaseQuickAdapter<SpuCourseBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: SpuCourseBean) {
        Glide.with(MyApplication.contextProperty).load(item.cover_image_url)
            .apply(MyApplication.courseBlankOptions).into(holder.getView<ImageView>(R.id.cover_iv))
        holder.setText(R.id.title_tv, item.name)
        holder.setText(R.id.price_tv, FormatUtil.formatPrice(item.price))
        // The start label is shown only when the course has several prices, next to the formatted
        // price.
        if (item.is_multiple_price) {
            holder.getView<TextView>(R.id.start_tv).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.start_tv).visibility = View.GONE
        }
        holder.setText(R.id.fit_tv, item.summary)
        holder.setText(R.id.tip_tv, item.tips)
        val classRv = holder.getView<RecyclerView>(R.id.class_rv)
        val classTv = holder.getView<TextView>(R.id.class_tv)
        // Only type 2 gets the nested SKU list; every other type, including unknown values, falls
        // to the text view.
        when (item.type) {
            2 -> {
                classRv.visibility = View.VISIBLE
                classTv.visibility = View.GONE
                classRv.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // toMutableList copies the SKU list, so the nested adapter works on its own list
                // and not on the bean's collection.
                classRv.adapter = SkuInfoAdapter(R.layout.item_sku_info, item.skus.toMutableList())
            }
            else -> {
                classRv.visibility = View.GONE
                classTv.visibility = View.VISIBLE
            }
        }

    }
}
