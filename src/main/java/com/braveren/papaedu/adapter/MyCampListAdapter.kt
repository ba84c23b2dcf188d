/*
 * Binds MyCampListBean rows from each item's community_group: the cover, a formatted start time
 * and a title with an optional category tag. The row's sign-in parts are always cleared. dimmed is
 * shared by all rows: setting it fades every row to half opacity on its next bind, so the caller
 * must notify the adapter for rows on screen to change.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.MyCampListBean
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan

class MyCampListAdapter(@LayoutRes layoutId: Int,
                        data: MutableList<MyCampListBean>
) : BaseQuickAdapter<MyCampListBean, BaseViewHolder>(layoutId, data) {

    var dimmed: Boolean = false

    override fun convert(helper: BaseViewHolder, item: MyCampListBean) {

        // Both values are set explicitly because recycled rows would otherwise keep the other
        // state's alpha.
        if (dimmed) {
            helper.itemView.alpha = 0.5f
        } else {
            helper.itemView.alpha = 1f
        }
        Glide.with(MyApplication.application).load(item.community_group?.cover_image_url).apply(MyApplication.courseBlankOptions)
                .into(helper.getView<ImageView>(R.id.cover_image_iv))
        // A missing community_group passes 0 as the start time, and the pattern's leading label
        // becomes part of the formatted text.
        helper.setText(
                R.id.time_tv,
                DateUtils.formatServerTime("开始时间 yyyy-MM-dd", item.community_group?.started_at
                        ?: 0L)
        )

        val categoryAbbr =
                item.community_group?.let { FormatUtil.getCategoryAbbr(it.category_id) }

        // The abbreviation is null when community_group is null, which routes the row to the
        // plain-title branch. That branch then sets a null title.
        if (!categoryAbbr.isNullOrBlank()) {
            val ss = "$categoryAbbr  ${item.community_group?.title}"
            val style = SpannableString(ss)

            val tagBackgroundColor = Color.parseColor("#FF667482")
            val colorSpan =
                    ColorTagSpan(tagBackgroundColor, Color.WHITE, 11)
            style.setSpan(
                    colorSpan,
                    0,
                    categoryAbbr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            helper.setText(R.id.title_tv, style)
        } else {
            helper.setText(R.id.title_tv, item.community_group?.title)
        }


        // The sign count is emptied and the sign button made INVISIBLE on every bind. The button
        // keeps its layout space but never shows here.
        helper.setText(R.id.sign_num_tv, "")
        helper.getView<TextView>(R.id.to_sign_tv).visibility = View.INVISIBLE

    }
}
