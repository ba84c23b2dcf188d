/*
 * Renders home-page blocks, each holding an optional two-column grid of products and an optional
 * ad image. A product tap opens DetailActivity with the product's id and default sku. A child tap
 * opens VideoActivity when the product has a short video, and otherwise the detail page. Taps on
 * the ad image go to the owner's child-click listener.
 */
package com.braveren.papaedu.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.home.video.DetailActivity
import com.braveren.papaedu.activity.home.video.VideoActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.HomeBottomBean
import com.braveren.papaedu.bean.HomeSPUBean

class HomeBottomAdapter(@LayoutRes layoutId: Int, datas: MutableList<HomeBottomBean>) :
    BaseQuickAdapter<HomeBottomBean, BaseViewHolder>(layoutId, datas) {

    var listener: OnSpuClickListener? = null

    init {
        addChildClickViewIds(R.id.ads_iv)
    }

    override fun convert(helper: BaseViewHolder, item: HomeBottomBean) {
        // An empty product list hides the grid and leaves the old nested adapter attached, since
        // nothing is rebound in that case.
        if (item.spuList.isEmpty()) {
            helper.getView<RecyclerView>(R.id.course_rv).visibility = View.GONE
        } else {
            helper.getView<RecyclerView>(R.id.course_rv).visibility = View.VISIBLE

            val recyclerView = helper.getView<RecyclerView>(R.id.course_rv)
            // A new grid manager and HomeSpuAdapter are set on each bind, because the recycled
            // view may have shown another block.
            recyclerView.layoutManager = GridLayoutManager(context, 2)

            val adapter = HomeSpuAdapter(R.layout.item_home_bottom_list, item.spuList)
            recyclerView.adapter = adapter
            // The position indexes item.spuList, which is the same list the nested adapter
            // displays.
            adapter.setOnItemClickListener { adapter, view, position ->
                DetailActivity.start(
                    context,
                    item.spuList[position].id,
                    item.spuList[position].default_sku_id
                )
            }

            adapter.setOnItemChildClickListener { adapter, view, position ->
                if (item.spuList[position].has_short_video) {
                    VideoActivity.start(context, item.spuList[position])
                } else {
                    DetailActivity.start(
                        context,
                        item.spuList[position].id,
                        item.spuList[position].default_sku_id
                    )
                }
            }
        }

        val adsIv = helper.getView<RoundedImageView>(R.id.ads_iv)
        // The load runs even when ads is null, passing a null url. Visibility is set after the
        // load, so the view is then hidden.
        Glide.with(MyApplication.contextProperty)
            .load(item.ads?.image_url)
            .apply(MyApplication.placeholderOptions)
            .into(adsIv)
        if (item.ads == null) {
            adsIv.visibility = View.GONE
        } else {
            adsIv.visibility = View.VISIBLE
        }
    }

    /**
     * A callback that receives the whole product list and the tapped position.
     */
    interface OnSpuClickListener {
        fun onSpuClick(spuList: ArrayList<HomeSPUBean>, position: Int)
    }
}
