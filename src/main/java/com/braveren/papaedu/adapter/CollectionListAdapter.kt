/*
 * Binds each collected course to a list row, combining the course fields with format helpers and a
 * coloured tag span into the cover, title, time, price and enrolment views. Only `convert` does
 * real work; BaseQuickAdapter calls it once per bound row, and it reads nothing but the passed
 * `item`. The adapter also takes the library's LoadMoreModule, so the list can page in more items.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.CollectionBean
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan

class CollectionListAdapter(@LayoutRes layoutResId: Int, data: MutableList<CollectionBean>) : BaseQuickAdapter<CollectionBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    private var selectedPosition = 0
    override fun convert(helper: BaseViewHolder, item: CollectionBean) {
        // Loads the cover into the image view through the shared course request options, using the
        // application context rather than the row's context.
        Glide.with(MyApplication.contextProperty).load(item.course.cover_image_url).apply(MyApplication.courseBlankOptions).into(helper.getView<View>(R.id.item_course_image_iv) as ImageView)

        val category = FormatUtil.getCategoryAbbr(item.course.category_id)
        // When the category abbreviation is empty, the title is the plain course name with no tag.
        if (!TextUtils.isEmpty(category)) {
            // Two spaces separate the abbreviation from the name, so the tag span ends before the
            // gap.
            val titleStr = "$category  ${item.course.name}"
            val ss = SpannableString(titleStr)
            val mColor = Color.parseColor("#FF667482")

            // The span covers only the abbreviation. For a two-character abbreviation it covers
            // indexes 0 to 2, and the spaces and name keep the default style.
            ss.setSpan(ColorTagSpan(mColor, -0x1, 11), 0, category.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.list_course_title_tv, ss)
        } else {
            helper.setText(R.id.list_course_title_tv, item.course.name)
        }

        var ssTime: SpannableString? = null
        // A class_type of 1 takes priority over course_mode and shows a fixed label with no tag.
        // The span below is skipped for it.
        if (item.course.class_type == 1) {
            ssTime = SpannableString("即时上课")
        } else {
            if (item.course.course_mode == 1) {//这里的course_mode是上课类型-1直播-0录播
                // The label starts with a space, two characters and a space. This makes the 0..4
                // range below cover exactly the padded tag word.
                val str_name = " 直播  开课时间 "
                // A start time of 0 counts as unset, so the text ends after the label with no
                // date.
                var content = if (item.course.started_at == 0L) {
                    ""
                } else {
                    DateUtils.formatServerTime("yyyy-MM-dd", item.course.started_at)
                }
                val mStr_name = str_name + content
                ssTime = SpannableString(mStr_name)
            } else {
                val str_name = " 视频  有效期 "
                val mStr_name = str_name + item.course.valid_days + "天"
                ssTime = SpannableString(mStr_name)
            }
        }


        var mColor: Int
        var colorTagSpan: ColorTagSpan
        // The tag colours are chosen from course_mode only. They are applied only when class_type
        // is not 1.
        if (item.course.course_mode == 1) {//这里的course_mode是上课类型-1直播-0录播
            mColor = Color.parseColor("#FFDEF7E6")
            colorTagSpan = ColorTagSpan(mColor, Color.parseColor("#FF20A84C"), 10, 1)
        } else {
            mColor = Color.parseColor("#FFE3F1FA")
            colorTagSpan = ColorTagSpan(mColor, Color.parseColor("#FF225375"), 10, 1)
        }

        if (item.course.class_type != 1) {
            // Characters 0 to 3 are the space, the two-character word and the trailing space. Both
            // time labels above are built to that shape.
            ssTime.setSpan(colorTagSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        helper.setText(R.id.list_course_time_tv, ssTime)
        // A zero or negative guide_price shows the free label. Otherwise the pattern prints at
        // most two fraction digits after the "¥ " prefix.
        if (item.course.guide_price > 0) {
            helper.setText(R.id.list_course_price_tv, "¥ " + AppUtils.formatDecimalWithPattern(item.course.guide_price, "#########.##"))
        } else {
            helper.setText(R.id.list_course_price_tv, "免费")
        }
        // enroll_count is compared as a string, so only an empty value or exactly "0" hides the
        // count.
        if (!TextUtils.isEmpty(item.course.enroll_count) && !TextUtils.equals(item.course.enroll_count, "0")) {
            helper.getView<View>(R.id.list_course_play_num_tv).visibility = View.VISIBLE
            helper.setText(R.id.list_course_play_num_tv, item.course.enroll_count + "人已报名")
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the row layout does not shift
            // between items.
            helper.getView<View>(R.id.list_course_play_num_tv).visibility = View.INVISIBLE
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }


}
