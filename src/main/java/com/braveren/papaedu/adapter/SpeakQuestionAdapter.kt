/*
 * Binds one QuestionItem per row in the speaking question list. The title can carry a coloured tag
 * span and a new-question prefix. The count line depends on mode and part, and an update marker
 * compares the item's update timestamp with a stored time. mode is read on every bind, so it
 * should be set before the list is shown.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.ColorTagSpan

/**
 *描述:口语选题列表
 */
class SpeakQuestionAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<QuestionItem>
) : BaseQuickAdapter<QuestionItem, BaseViewHolder>(layoutId, data) {

    private val timeLazy: Lazy<Long> = lazy { SharedPrefUtils.getLong("speak_get_time", 0L) }

    private val time: Long by timeLazy

    /**
     *判断是否为选题页面
     */
    var mode = 1

    override fun convert(holder: BaseViewHolder, item: QuestionItem) {
        var title = holder.getView<TextView>(R.id.item_title_tv)
        if (!item.tagTitle.isNullOrBlank()) {
            // Layout is: leading space, tag, then two spaces, with "新题：" added before the title
            // when newFlag is non-zero. For tagTitle "P1" and newFlag 1 this gives " P1  新题："
            // followed by the title.
            val highLightWord = " ${item.tagTitle}${if (item.newFlag == 0) "  " else "  新题："}${item.title}"
            val spannableString = SpannableString(highLightWord)
            // The span covers from 0 to the length of " tag ", so it wraps the leading space, the
            // tag and one following space. With "P1" that is indices 0 to 4. INCLUSIVE_EXCLUSIVE
            // means text inserted at the start gets the span and text inserted at the end does
            // not.
            spannableString.setSpan(
                ColorTagSpan(
                    Color.parseColor("#E7F5EF"),
                    Color.parseColor("#00A257"), 11, 2
                ),
                0, " ${item.tagTitle} ".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            title.text = spannableString
        } else {
            title.text = if (item.newFlag == 0) item.title else "新题：" + item.title
        }
        // With mode 2, every part except 4 shows selection state instead of counts. A positive
        // chooseId counts as chosen.
        if (mode == 2 && item.part != 4) {
            if (item.chooseId > 0) {
                holder.setText(R.id.item_num_tv, "已选题，已练习${item.exerciseNum}次")
            } else {
                holder.setText(R.id.item_num_tv, "未选题")
            }
        } else {
            // Part 3 shows one more than answerNum, so an answerNum of 5 is displayed as 共6题.
            if (item.part == 3) {
                holder.setText(
                    R.id.item_num_tv, "共${item.answerNum + 1}题，已练习${item.exerciseNum}次"
                )
            } else {
                holder.setText(
                    R.id.item_num_tv, "共${item.answerNum}题，已练习${item.exerciseNum}次"
                )
            }
        }
        holder.getView<View>(R.id.line).visibility = View.VISIBLE
        // Uses timestampUpdatedAt rather than updateTime, and both the stored time and referTime
        // must be older for the marker to show.
        if (item.timestampUpdatedAt > time && item.timestampUpdatedAt > item.referTime) {
            holder.getView<View>(R.id.item_part_update_flag).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.item_part_update_flag).visibility = View.INVISIBLE
        }
    }

}
