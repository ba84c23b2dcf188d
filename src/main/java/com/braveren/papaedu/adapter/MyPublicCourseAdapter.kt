/*
 * Binds purchased public course rows with a Glide-loaded cover image, a title with an optional
 * category tag and an expiry line. Rows are dimmed to half opacity while the shared disabled flag
 * is set, and restored when it is cleared and the rows are bound again. The title falls back to
 * the plain course name when no abbreviation is found.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.SpannableString
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.MyPublicCourseListBean
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan

class MyPublicCourseAdapter(@LayoutRes layoutId: Int, data: MutableList<MyPublicCourseListBean>) :
    BaseQuickAdapter<MyPublicCourseListBean, BaseViewHolder>(layoutId, data), LoadMoreModule {

    // 是否失效
    var disabled: Boolean = false


    override fun convert(holder: BaseViewHolder, item: MyPublicCourseListBean) {

        // 是否失效
        if (disabled) {
            // Alpha is set in both branches so recycled rows lose any earlier dimming.
            holder.getView<RelativeLayout>(R.id.item_home_list_rl).alpha = 0.5f
        } else {
            holder.getView<RelativeLayout>(R.id.item_home_list_rl).alpha = 1f
        }

        //课程图片
        Glide.with(MyApplication.contextProperty)
            .load(item.course?.cover_image_url)
            .apply(MyApplication.courseBlankOptions)
            .into(holder.getView<ImageView>(R.id.item_course_image_iv))

        // abbr is null when course or category_id is null. A null or blank abbr falls back to the
        // plain name below.
        val abbr = item.course?.category_id?.let { FormatUtil.getCategoryAbbr(it) }
        if (!abbr.isNullOrBlank()) {
            // Two spaces separate the tag from the name. The span stops at abbr.length, so only
            // the abbreviation is drawn as a tag.
            val courseString = "$abbr  ${item.course?.name}"
            val btn = SpannableString(courseString)
            btn.setSpan(
                ColorTagSpan(Color.parseColor("#FF667482"), -1, 11), 0, abbr.length,
                android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            holder.setText(R.id.list_course_title_tv, btn)
        } else {
            holder.setText(R.id.list_course_title_tv, item.course?.name)
        }

        // 有效期
        holder.setText(
            R.id.list_course_time_tv,
            DateUtils.formatServerTime("有效期至 yyyy-MM-dd", item.expired_at)
        )

    }
}
