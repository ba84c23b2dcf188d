/*
 * Binds each MyClassCourseListBean to a list row with a styled title, an expiry date and, for
 * course_mode 1, a schedule block showing lesson progress and the next-lesson time. convert builds
 * the title in a SpannableStringBuilder from an optional category tag, a mode label and the course
 * name. It then fills the text views and switches the plan, finish and next sections on or off.
 * The mutable disabled flag is shared by every row: it hides the progress and next-lesson sections
 * and dims the row to half opacity. convert only runs when a row is bound, so rows already on
 * screen keep their old look after disabled changes until they are bound again.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.MyClassCourseListBean
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan
import java.text.DecimalFormat

class MyClassCourseAdapter(@LayoutRes layoutId: Int, data: MutableList<MyClassCourseListBean>) :
    BaseQuickAdapter<MyClassCourseListBean, BaseViewHolder>(layoutId, data), LoadMoreModule {

    // 是否失效
    var disabled: Boolean = false

    override fun convert(holder: BaseViewHolder, item: MyClassCourseListBean) {

        // The divider is hidden only at position 0. Both branches set visibility because holders
        // are recycled: a holder first bound at position 0 and reused elsewhere would otherwise
        // keep its divider hidden.
        if (holder.bindingAdapterPosition == 0) {
            holder.getView<View>(R.id.line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
        }

        // abbrText stays null when course or its category_id is null, and the tag block below is
        // then skipped.
        val abbrText = item.course?.category_id?.let { FormatUtil.getCategoryAbbr(it) } //获取简称

        var text = SpannableStringBuilder()
        if (!abbrText.isNullOrBlank()) {
            val abbrSpan = SpannableString(abbrText)
            abbrSpan.setSpan(
                ColorTagSpan(Color.parseColor("#FF667482"), -1, 11),
                0,
                abbrText.length,
                android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // append returns the same builder, so the reassignments only continue the chain. The
            // trailing space separates the tag from the mode label.
            text = text.append(abbrSpan)
            text = text.append(" ")
        }

        // Mode 1 gets the " 直播 " label. Every other value, including a null course, falls through
        // to " 视频 ".
        val modeText: SpannableString?
        val modeColor: ColorTagSpan?
        if (item.course?.course_mode == 1) {
            modeText = SpannableString(" 直播 ")
            modeColor = ColorTagSpan(
                Color.parseColor("#DEF7E6"),
                ContextCompat.getColor(context, R.color.theme_color),
                12,
                2
            )

        } else {
            modeText = SpannableString(" 视频 ")
            modeColor = ColorTagSpan(
                Color.parseColor("#E3F1FA"),
                Color.parseColor("#225375"),
                12,
                2
            )
        }
        // Both labels are four characters long including their padding spaces, so the range 0..4
        // covers the whole label and nothing after it.
        modeText.setSpan(
            modeColor,
            0,
            4,
            android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text = text.append(modeText)
        text = text.append(" ")
        text = text.append(item.course?.name ?: "")
        holder.setText(R.id.item_course_name_tv, text)

        holder.setText(
            R.id.item_course_period_tv,
            DateUtils.formatServerTime("yyyy/MM/dd", item.expired_at)
        )

        // Only mode 1 shows the schedule sections. The else branch hides all three, which also
        // resets holders recycled from a mode-1 item.
        if (item.course?.course_mode == 1) {

            holder.getView<LinearLayout>(R.id.item_course_plan_ll).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.item_course_finish_ll).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.item_course_next_ll).visibility = View.VISIBLE

            // The pattern keeps at most one fraction digit and drops a zero fraction, so 20.0
            // gives "20" and 12.5 gives "12.5".
            val total = DecimalFormat("#####.#").format(item.total_period)
            // A missing start or end, or a start of 0, falls back to a dash plus the lesson total.
            // These checks are what make the !! calls below hold.
            if (item.plan_started_at == null
                || item.plan_ended_at == null
                || item.plan_started_at == 0L
            ) {
                holder.setText(R.id.item_course_time_tv, "-  共" + total + "节")
            } else {
                holder.setText(
                    R.id.item_course_time_tv,
                    DateUtils.formatServerTime(
                        "yyyy/MM/dd",
                        item.plan_started_at!!
                    ) + " - " + DateUtils.formatServerTime(
                        "yyyy/MM/dd ",
                        item.plan_ended_at!!
                    ) + " 共" + total + "节"
                )
            }

            // When disabled, the plan row made visible above stays shown, while the progress and
            // next-lesson rows are hidden.
            if (!disabled) {
                val decimalFormat = DecimalFormat("#####.#")

                val finished = decimalFormat.format(item.finished_period)
                // The second number is the remaining count, total minus finished. For example,
                // total 20 and finished 7.5 give "7.5/12.5", and the theme color then covers only
                // the first finished.length characters, here "7.5".
                val unfinished = decimalFormat.format(item.total_period - item.finished_period)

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
                holder.setText(
                    R.id.item_course_finish_num_tv,
                    finishedText
                )
                // Follows the same fallback rule as the plan time: a dash unless both next times
                // exist and the start is non-zero. The end is printed as hours and minutes only.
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

            } else {
                holder.getView<LinearLayout>(R.id.item_course_finish_ll).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.item_course_next_ll).visibility = View.GONE
            }
        } else {
            holder.getView<LinearLayout>(R.id.item_course_plan_ll).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.item_course_finish_ll).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.item_course_next_ll).visibility = View.GONE
        }

        // Alpha is set in both branches so recycled rows do not keep the dimming from an earlier
        // bind.
        if (disabled) {
            holder.getView<LinearLayout>(R.id.item_my_course_ll).alpha = 0.5f
        } else {
            holder.getView<LinearLayout>(R.id.item_my_course_ll).alpha = 1f
        }
    }
}
