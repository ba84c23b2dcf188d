/*
 * Binds order detail lines: cover image, unit price, quantity, an optional subject and
 * teacher-level line, a course title with a category tag, and a lesson line. The wording of the
 * lesson line depends on class_type and course_mode. That line is first built as plain text and
 * only afterwards gets a colored mode tag, and only when class_type is not 1.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.OrderInfoBean
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan

/**
 * @param layoutResId Int
 * @param data MutableList<OrderInfoBean.DetailsBean>
 */
class OrderCourseAdapter(layoutResId: Int, data: MutableList<OrderInfoBean.DetailsBean>?) :
    BaseQuickAdapter<OrderInfoBean.DetailsBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: OrderInfoBean.DetailsBean) {
        //课程图片
        Glide.with(MyApplication.contextProperty)
            .load(item.course.cover_image_url)
            .apply(MyApplication.courseBlankOptions)
            .into(helper.getView<ImageView>(R.id.detail_cover_image_iv))

        // The price is shown as a yen sign and a space in front of the AppUtils.formatDecimal
        // output.
        helper.setText(R.id.detail_unit_price_tv, "\u00A5 " + AppUtils.formatDecimal(item.unit_price))
        helper.setText(R.id.detail_num_tv, "X${item.purchase_qty}")

        // The line is hidden when either field is null or both are empty. If only one is empty,
        // the line still shows, with that side of the "；" separator left blank.
        if (item.course_subject == null || item.teacher_level == null) {
            helper.getView<TextView>(R.id.detail_teacher_tv).visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(item.course_subject) && TextUtils.isEmpty(item.teacher_level)) {
                helper.getView<TextView>(R.id.detail_teacher_tv).visibility = View.GONE
            } else {
                helper.getView<TextView>(R.id.detail_teacher_tv).visibility = View.VISIBLE
                helper.setText(R.id.detail_teacher_tv, "${item.course_subject}；${item.teacher_level}")
            }
        }


        //视图列表布局中的课程名称含学段简称，需要做不同样式
        val abbr = FormatUtil.getCategoryAbbr(item.course.category_id)
        // A blank abbreviation falls back to the plain course name. Otherwise two spaces follow
        // the tag, and only the first abbr.length characters get the ColorTagSpan.
        if (abbr.isNotBlank()) {
            val courseString = "$abbr  ${item.course.name}"
            val btn = SpannableString(courseString)
            val btnColor = Color.parseColor("#FF667482")
            btn.setSpan(ColorTagSpan(btnColor, -1, 11), 0, abbr.length,
                android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            helper.setText(R.id.detail_course_tv, btn)
        } else {
            helper.setText(R.id.detail_course_tv, item.course.name)
        }

        var lesson: SpannableString
        // class_type 1 gets the fixed "即时上课" text with no tag. Other types show the mode label
        // followed by either the start date or the valid days.
        if (item.course.class_type == 1) {
            lesson = SpannableString("即时上课")
        } else {
            if (item.course.course_mode == 1) {
                // A null or zero started_at leaves the date empty, so the line ends right after
                // the label text.
                val startTime = if (item.course.started_at != null && item.course.started_at != 0L) {
                    DateUtils.formatServerTime("yyyy-MM-dd", item.course.started_at!!)
                } else {
                    ""
                }
                val lessonString = " 直播  开课时间 $startTime"
                lesson = SpannableString(lessonString)
            } else {
                val lessonString = " 视频  有效期 ${item.course.valid_days}天"
                lesson = SpannableString(lessonString)
            }
        }

        // The tag colors depend only on course_mode, so a class_type 1 item still builds a tag
        // even though the tag is not applied below.
        val colorTag = if (item.course.course_mode == 1) {
            val background = Color.parseColor("#FFDEF7E6")
            val textColor = Color.parseColor("#FF20A84C")
            ColorTagSpan(background, textColor, 10, 1)
        } else {
            val background = Color.parseColor("#FFE3F1FA")
            val textColor = Color.parseColor("#FF225375")
            ColorTagSpan(background, textColor, 10, 1)
        }
        if (item.course.class_type != 1) {
            // The range 0..4 covers the leading space, the two label characters and the space
            // after them in " 直播  " or " 视频  ".
            lesson.setSpan(colorTag, 0, 4,
                android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        helper.setText(R.id.course_time_tv, lesson)
    }
}
