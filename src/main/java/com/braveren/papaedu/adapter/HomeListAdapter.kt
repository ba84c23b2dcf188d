/*
 * Binds one CourseBean to a course list row: the cover image, an enrolled badge, a title with an
 * optional category tag, a schedule line, the price and an enrollment count. The only state is
 * claimMode, which setClaimMode writes and convert reads on every bind. Rows already on screen
 * keep their old count wording until they are bound again. The adapter also implements
 * LoadMoreModule, so BaseQuickAdapter's load-more support is available to whoever owns the list.
 */
package com.braveren.papaedu.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.CourseBean
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan

class HomeListAdapter(layoutResId: Int, data: MutableList<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * Only -1 is checked, and it switches the count text to "已领取"; 0 or any other value gives
     * "已报名".
     */
    private var claimMode = 0
    fun setClaimMode(mode: Int) {
        claimMode = mode
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CourseBean) {

        Glide.with(MyApplication.application).load(item.cover_image_url).apply(MyApplication.courseBlankOptions)
            .into(helper.getView<ImageView>(R.id.item_course_image_iv))


        if (item.is_enroll) {
            helper.getView<View>(R.id.is_enroll_tv).visibility = View.VISIBLE

        } else {
            helper.getView<View>(R.id.is_enroll_tv).visibility = View.GONE
        }


        // An empty or null name falls back to title, so title is the second choice, not a prefix.
        val courseTitle =
            if (TextUtils.isEmpty(item.name)) item.title else item.name

        val categoryAbbr = FormatUtil.getCategoryAbbr(item.category_id)
        if (categoryAbbr.isNotBlank()) {
            // Two spaces separate the tag from the title. The span covers only the abbreviation: a
            // two-character abbreviation gets a tag over [0, 2), and the spaces and title stay
            // plain.
            val ss = "$categoryAbbr  $courseTitle"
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

            helper.setText(R.id.list_course_title_tv, style)
        } else {
            helper.setText(R.id.list_course_title_tv, courseTitle)
        }


        // class_type 0 clears the time line. Class_type 1 shows a fixed label with no tag. Any
        // other value builds a live or video line from course_mode.
        if (item.class_type == 0) { //开班上课
            helper.setText(R.id.list_course_time_tv,"")
        } else {
            val timeStr: SpannableString
            if (item.class_type == 1) { //即时上课 没有时间 直接显示该标签
                timeStr = SpannableString("即时上课")
            } else {
                timeStr = if (item.course_mode == 1) {
                    val timeStamp = item.started_at
                    // A started_at of 0 leaves the text ending at "开课时间 " with no date, rather
                    // than formatting epoch zero.
                    val s = " 直播  开课时间 " + if (timeStamp != 0L) {
                        DateUtils.formatServerTime("yyyy-MM-dd", item.started_at)
                    } else ""
                    SpannableString(s)
                } else {
                    var s = " 视频  有效期 " + item.valid_days + "天"

                    SpannableString(s)
                }
            }

            // The hard-coded range [0, 4) depends on the leading " 直播 " or " 视频 " prefix: the
            // space, two characters and the following space. It is skipped for class_type 1, whose
            // "即时上课" label stays untagged.
            if (item.course_mode == 1) {
                val colorSpan = ColorTagSpan(Color.parseColor("#FFDEF7E6"),
                        Color.parseColor("#FF20A84C"), 10, 1);
                if (item.class_type != 1) {
                    timeStr.setSpan(
                            colorSpan,
                            0,
                            4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
            } else {
                val colorSpan = ColorTagSpan(Color.parseColor("#FFE3F1FA"),
                        Color.parseColor("#FF225375"), 10, 1);
                if (item.class_type != 1) {
                    timeStr.setSpan(
                            colorSpan,
                            0,
                            4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
            }

            helper.setText(R.id.list_course_time_tv, timeStr);
        }



        // Zero or negative prices show "免费". Positive prices go through the pattern with up to two
        // fraction digits.
        if (item.guide_price > 0)
            helper.setText(
                R.id.list_course_price_tv,
                "¥ " + AppUtils.formatDecimalWithPattern(
                    item.guide_price,
                    "#########.##"
                )
            )
        else helper.setText(R.id.list_course_price_tv, "免费")


        // enroll_count is a string, so only null, empty and exactly "0" hide it. INVISIBLE keeps
        // the row's layout space.
        if (item.enroll_count.isNullOrEmpty() || item.enroll_count == "0") {
            helper.getView<View>(R.id.list_course_play_num_tv).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.list_course_play_num_tv).visibility = View.VISIBLE
            if (claimMode == -1) {
                helper.setText(
                    R.id.list_course_play_num_tv,
                    "${item.enroll_count}人已领取"
                )
            } else {
                helper.setText(
                    R.id.list_course_play_num_tv,
                    "${item.enroll_count}人已报名"
                )
            }
        }

    }
}
