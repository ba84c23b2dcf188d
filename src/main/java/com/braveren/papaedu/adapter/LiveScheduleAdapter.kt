/*
 * Binds a day's live schedule entries. Each row shows a time range, a duration in hours, a title
 * built differently for personal 1v1 lessons and class lessons, a status action label and an
 * optional "more" link. The owner sets collapsible and collapseCount. When collapsible is true and
 * the count is above 3, the link appears only on the third row. Taps on that link reach the
 * child-click listener registered in init.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.LiveScheduleListBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan

class LiveScheduleAdapter(
        @LayoutRes layoutId: Int, datas: MutableList<LiveScheduleListBean>
) : BaseQuickAdapter<LiveScheduleListBean, BaseViewHolder>(layoutId, datas) {

    /**
     * This count is compared against 3 to decide whether the "more" link appears. Changing it has
     * no effect on rows already bound until they rebind.
     */
    var collapseCount = 0//课程总数
    var collapsible: Boolean = false

    init {
        addChildClickViewIds(R.id.schedule_more_tv)
    }

    override fun convert(helper: BaseViewHolder, item: LiveScheduleListBean) {
        val tvStatus = helper.getView<TextView>(R.id.course_status_tv)

        helper.getView<RelativeLayout>(R.id.item_schedule_rl).visibility = View.VISIBLE
        helper.setText(
                R.id.course_time_tv,
                DateUtils.formatServerTime(
                        "HH:mm",
                        item.started_at
                ) + " - " + DateUtils.formatServerTime("HH:mm", item.ended_at)
        )

        // The Long difference between ended_at and started_at is narrowed to Int before being
        // passed with 3600 to formatPercent, and "h" is appended to the result.
        helper.setText(
                R.id.course_long_tv, DateUtils.formatPercent(
                (item.ended_at - item.started_at).toInt(), 3600
        ) + "h"
        )

        if (item.is_personal) {

            val categories = AppConfig.categoryList

            // Category id 0 or an empty category list gives no category. Otherwise the first match
            // by id is used, and the result is null when nothing matches.
            val category = if (item.category_id == 0
                            || categories.isNullOrEmpty())
                null
            else categories.firstOrNull { it.id == item.category_id } ?: null


            // The abbreviation is padded with a space on each side, so the span also covers the
            // padding: "AB" becomes " AB " with a tag over [0, 4).
            val categoryAbbr = if (category != null) " ${category.abbr} " else ""

            // A missing category drops its name, leaving just the subject followed by "1v1".
            var courseName = "${category?.name ?: ""}${item.course_subject}1v1"

            if (categoryAbbr.isNotBlank()) {
                val ss = "$categoryAbbr  $courseName"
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

                helper.setText(R.id.course_name_tv, style)
            } else {
                helper.setText(R.id.course_name_tv, courseName)
            }
            helper.setText(R.id.course_subject_name_tv, "1v1丨${item.teacher} 老师")

        } else {


            // With no course, both the abbreviation and the name are null, and the else branch
            // sets a null title.
            val categoryAbbr = item.course?.let { FormatUtil.getCategoryAbbr(it.category_id) }


            var courseName = item.course?.name

            if (!categoryAbbr.isNullOrBlank()) {
                val ss = "$categoryAbbr  $courseName"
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

                helper.setText(R.id.course_name_tv, style)
            } else {
                helper.setText(R.id.course_name_tv, courseName)
            }
            helper.setText(
                    R.id.course_subject_name_tv,
                    "班课丨${item.title}"
            )

        }

        // Status 1 shows "enter classroom". Status 2 shows "completed" for offline lessons, and
        // for online lessons shows replay or replay pending depending on is_recorded. Status 3
        // shows replay when recorded and "cancelled" otherwise. Any other status clears the text
        // but leaves the previous color on a recycled view.
        if (item.status == 1) {//正在上课
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            tvStatus.text = "进入教室"
        } else if (item.status == 2) {//已完成
            if (!item.is_online_course) {
                tvStatus.setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.color_black_999999
                        )
                )
                tvStatus.text = "已完成"
            } else {
                if (item.is_recorded) {
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    tvStatus.text = "观看回放"
                } else {
                    tvStatus.setTextColor(
                            ContextCompat.getColor(
                                    context,
                                    R.color.color_black_999999
                            )
                    )
                    tvStatus.text = "回放生成中"
                }
            }


        } else if (item.status == 3) {//已取消
            if (item.is_recorded) {
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                tvStatus.text = "观看回放"
            } else {
                tvStatus.setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.color_black_999999
                        )
                )
                tvStatus.text = "已取消"
            }

        } else {
            tvStatus.text = ""
        }

        // bindingAdapterPosition 2 is the third row. The link shows only there, and only when
        // collapsing is on and more than three courses exist.
        if (this.collapsible && helper.bindingAdapterPosition == 2 && this.collapseCount > 3) {
            helper.getView<TextView>(R.id.schedule_more_tv).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.schedule_more_tv).visibility = View.GONE
        }


    }

}
