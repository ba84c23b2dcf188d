/*
 * Binds one-to-one course rows. The title is assembled from a category looked up in
 * AppConfig.categoryList, the subject and a "1v1" suffix, with the category abbreviation drawn as
 * a tag in front. Each row also shows the teacher, the total lessons, a finished/usable count, the
 * expiry date and the next-lesson time. The shared disabled flag dims every row and hides the
 * next-lesson section the next time rows are bound.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.bean.CategoriesBean
import com.braveren.papaedu.bean.MyClassCourseListBean
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.view.ColorTagSpan
import java.text.DecimalFormat

class MyPersonalCourseAdapter(@LayoutRes layoutId: Int, data: MutableList<MyClassCourseListBean>) :
    BaseQuickAdapter<MyClassCourseListBean, BaseViewHolder>(layoutId, data), LoadMoreModule {

    // 是否失效
    var disabled: Boolean = false

    override fun convert(holder: BaseViewHolder, item: MyClassCourseListBean) {

        // Hides the divider above the first row only. The else branch restores it on recycled
        // holders.
        if (holder.bindingAdapterPosition == 0) {
            holder.getView<View>(R.id.line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
        }

        var categoryName = ""
        var courseName = ""
        var abbrTag = ""

        // A category_id of 0 skips the lookup, which leaves the name and tag empty, so the plain
        // title branch below is used.
        if (item.category_id != 0) {
            // A null category list is treated as empty. The loop stops at the first category whose
            // id matches, so any later duplicate ids are ignored.
            val categories: List<CategoriesBean> = AppConfig.categoryList ?: arrayListOf()
            if (categories.isNotEmpty()) {
                for (category in categories) {
                    if (category.id == item.category_id) {
                        categoryName = category.name
                        // The abbreviation is padded with a space on each side. If abbr is empty,
                        // the tag is just two spaces and counts as blank below.
                        abbrTag = " ${category.abbr} "
                        break
                    }
                }
            }
        }
        // With no matching category, this is just the subject followed by "1v1".
        courseName = "$categoryName${item.course_subject}1v1"

        if (abbrTag.isNotBlank()) {
            val title = SpannableString(abbrTag + "  " + courseName)
            // The span ends at abbrTag.length, so it covers only the padded tag and not the two
            // separating spaces or the name.
            title.setSpan(
                ColorTagSpan(Color.parseColor("#FF667482"), -1, 11), 0, abbrTag.length,
                android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            holder.setText(R.id.item_course_name_tv, title)
        } else {
            holder.setText(R.id.item_course_name_tv, "$categoryName${item.course_subject}1v1")
        }

        holder.setText(R.id.course_teacher_tv, "${item.teacher}老师")

        val decimalFormat = DecimalFormat("#####.#")

        val total = decimalFormat.format(item.total_period)
        val finished = decimalFormat.format(item.finished_period)
        // The second number is usable_period taken from the bean, not total minus finished as in
        // the class course adapter.
        val unfinished = decimalFormat.format(item.usable_period)

        holder.setText(
            R.id.item_course_total_tv,
            total
        )

        // Only the first finished.length characters get the theme color. For "3/7", that is "3".
        val finishedText = SpannableString("$finished/$unfinished")
        finishedText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.theme_color
                )
            ),
            0,
            finished.length,
            android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        holder.setText(R.id.item_course_finish_num_tv, finishedText)

        // 上课周期
        holder.setText(
            R.id.item_course_period_tv,
            DateUtils.formatServerTime("yyyy/MM/dd", item.expired_at)
        )

        // Both branches set alpha and the next-time visibility, so recycled holders never carry
        // over the other state.
        if (disabled) {
            holder.getView<RelativeLayout>(R.id.item_my_personal_course_ll).alpha = 0.5f
            holder.getView<LinearLayout>(R.id.course_next_time_ll).visibility = View.GONE
        } else {
            holder.getView<RelativeLayout>(R.id.item_my_personal_course_ll).alpha = 1f
            holder.getView<LinearLayout>(R.id.course_next_time_ll).visibility = View.VISIBLE
            // Shows a dash unless both next times are present and the start is non-zero. These
            // checks guard the !! calls below.
            if (item.next_started_at == null
                || item.next_ended_at == null
                || item.next_started_at == 0L
            ) {
                holder.setText(R.id.item_course_next_time_tv, "-")

            } else {
                // 下节时间
                holder.setText(
                    R.id.item_course_next_time_tv, DateUtils.formatServerTime(
                        "yyyy/MM/dd HH:mm",
                        item.next_started_at!!
                    ) + " - " + DateUtils.formatServerTime(
                        "HH:mm", item.next_ended_at!!
                    )
                )
            }
        }

    }
}
