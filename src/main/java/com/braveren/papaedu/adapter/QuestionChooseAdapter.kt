/*
 * Binds ExamPart rows with a title, the score range after the prefix "适用分数：" and a summary. The
 * summary frame is shown only when isExpand is true, so expanding or collapsing a row means
 * flipping isExpand and then notifying that position.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.database.model.ExamPart

class QuestionChooseAdapter(@LayoutRes layoutResId: Int, data: MutableList<ExamPart>) :
    BaseQuickAdapter<ExamPart, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamPart) {
        holder.setText(R.id.item_part2_answer_title_tv,item.title)
        holder.setText(R.id.item_part2_answer_score_tv,"适用分数："+item.scoreRange)
        holder.setText(R.id.item_part2_answer_content_tv,item.summary)
        val contentFl = holder.getView<FrameLayout>(R.id.item_part2_answer_content_fl)
        if (item.isExpand){
            contentFl.visibility = View.VISIBLE
        }else{
            contentFl.visibility = View.GONE
        }
    }
}
