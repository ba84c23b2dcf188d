/*
 * Binds one SpecsBean per row on a product specification panel. A row with values gets a
 * horizontal PlanAdapter, with the chosen index stored in the bean's position. A row without
 * values shows a plain text view instead. Selecting an option updates the bean and asks the
 * optional DetailFragment to refresh its SKUs, so the selection is kept in the beans and not in
 * views.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.home.video.DetailFragment
import com.braveren.papaedu.bean.SpecsBean

/**
 * 描述: 规格的adapter
 */
class SpecsAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<SpecsBean>,
    val fragment: DetailFragment? = null
) : BaseQuickAdapter<SpecsBean, BaseViewHolder>(layoutId, data) {

    var mode = 0

    override fun convert(holder: BaseViewHolder, item: SpecsBean) {
        holder.setText(R.id.title_tv, item.name)
        val planList = holder.getView<RecyclerView>(R.id.plan_rv)
        val timeTv = holder.getView<TextView>(R.id.time_tv)
        if (!item.values.isNullOrEmpty()) {
            planList.visibility = View.VISIBLE
            timeTv.visibility = View.GONE
            planList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new nested adapter is built on every bind, over the bean's own values list.
            val planAdapter = PlanAdapter(R.layout.item_grid_plan, item.values)
            // Stock display is turned on only for the row in the last position of data, for
            // example row 2 when there are 3 specs.
            planAdapter.stockEnabled = holder.adapterPosition == data.size - 1
            planAdapter.skuList.clear()
            if (!item.skuInfo.isNullOrEmpty()) {
                planAdapter.skuList.addAll(item.skuInfo)
            }
            planList.adapter = planAdapter
            // Restores the highlight from the bean, so a selection survives when the row is bound
            // again.
            planAdapter.selectedPosition = item.position
            planAdapter.setOnItemClickListener { adapter, view, position ->
                if (item.position != position){
                    // Repeat taps on the current position are ignored. When a SKU exists at the
                    // tapped index, the choice is accepted only if stock_status is 0 or more. A
                    // negative status leaves the selection unchanged.
                    if (item.skuInfo.size > position) {
                        val skuInfo = item.skuInfo[position]
                        if (skuInfo.stock_status >= 0) {
                            planAdapter.selectedPosition = position
                            item.position = position
                            planAdapter.notifyDataSetChanged()
                            this.fragment?.refreshSpecSkus()
                        }
                    } else {
                        // If there is no SKU entry for this index (for example, 2 SKUs and a tap
                        // on position 3), the choice is accepted with no stock check.
                        planAdapter.selectedPosition = position
                        item.position = position
                        planAdapter.notifyDataSetChanged()
                        this.fragment?.refreshSpecSkus()
                    }
                }
            }
        } else {
            planList.visibility = View.GONE
            timeTv.visibility = View.VISIBLE
        }
    }
}
