/*
 * Binds a HomeSPUBean to a home card: the cover image, a play icon when a short video exists, the
 * category abbreviation, the name, a date range, an optional tag and tips. The play icon is
 * registered as a child click view, so its taps reach the adapter's child-click listener instead
 * of the row click.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.HomeSPUBean
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil

class HomeSpuAdapter(
        @LayoutRes layoutId: Int, datas: MutableList<HomeSPUBean>
) : BaseQuickAdapter<HomeSPUBean, BaseViewHolder>(layoutId, datas) {

    init {
        addChildClickViewIds(R.id.start_iv)
    }

    override fun convert(helper: BaseViewHolder, item: HomeSPUBean) {

        Glide.with(MyApplication.application).load(item.cover_image_url).apply(MyApplication.courseBlankOptions)
                .into(helper.getView<ImageView>(R.id.course_image_iv))

        // GONE removes the icon from layout when there is no short video, so a recycled row never
        // keeps a stale icon.
        if (item.has_short_video) {
            helper.getView<ImageView>(R.id.start_iv).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.start_iv).visibility = View.GONE
        }

        helper.setText(
                R.id.category_tv,
                FormatUtil.getCategoryAbbr(item.category_id)
        )

        helper.setText(
                R.id.title_tv,
                item.name
        )

        // A missing course, or a zero start or end, counts as "no schedule" and shows "随时开课". A
        // date range is formatted only when both ends are nonzero.
        if ((item.course?.started_at ?: 0L) == 0L
                || (item.course?.ended_at ?: 0L) == 0L
        ) {
            helper.setText(R.id.time_tv, "随时开课")
        } else {
            helper.setText(
                    R.id.time_tv,
                    "${DateUtils.formatServerTime("M月d日", item.course?.started_at
                            ?: 0L)}-${DateUtils.formatServerTime("M月d日", item.course?.ended_at
                            ?: 0L)}"
            )
        }

        val t = helper.getView<TextView>(R.id.flag_tv)//课程标签
        val tag = item.tag
        // A null or blank tag hides the label view rather than showing an empty badge.
        if (tag == null || tag.isBlank()) {
            t.visibility = View.GONE
        } else {
            t.visibility = View.VISIBLE
            helper.setText(R.id.flag_tv, item.tag)//课程标签
        }
        helper.setText(R.id.info_tv, item.tips)

    }


}
