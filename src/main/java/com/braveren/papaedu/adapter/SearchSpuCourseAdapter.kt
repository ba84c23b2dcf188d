/*
 * Binds CourseBean search results to rows with a cover, a name, a formatted price, a summary and
 * tips. A start label appears when the course has multiple prices. A course of type 2 gets a
 * nested horizontal list of its skus through SkuInfoAdapter. Every other type, including a null
 * type, hides that list and shows the class text view instead.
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
import com.braveren.papaedu.bean.CourseBean
import com.braveren.papaedu.utils.FormatUtil

class SearchSpuCourseAdapter(@LayoutRes layoutId: Int, data: MutableList<CourseBean>):
        BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutId, data){
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        Glide.with(MyApplication.contextProperty)
                .load(item.cover_image_url)
                .apply(MyApplication.courseBlankOptions)
                .into(holder.getView<ImageView>(R.id.cover_iv))
        holder.setText(R.id.title_tv, item.name)
        holder.setText(R.id.price_tv, FormatUtil.formatPrice(item.price))
        // Visibility is set in both branches so a recycled holder never keeps the label from an
        // earlier item.
        if (item.isIs_multiple_price) {
            holder.getView<TextView>(R.id.start_tv).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.start_tv).visibility = View.GONE
        }
        holder.setText(R.id.fit_tv, item.summary)
        holder.setText(R.id.tip_tv, item.tips)
        val rv = holder.getView<RecyclerView>(R.id.class_rv)
        val tv = holder.getView<TextView>(R.id.class_tv)
        if (item.type != null && item.type == 2) {
            rv.visibility = View.VISIBLE
            tv.visibility = View.GONE
            // A new layout manager and SkuInfoAdapter are built on every bind, so the nested list
            // always shows this item's skus even when the holder was recycled from another course.
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = SkuInfoAdapter(R.layout.item_sku_info, item.skus)
        } else {
            rv.visibility = View.GONE
            tv.visibility = View.VISIBLE
        }
    }
}
