/*
 * Renders one score cell, where the score's key picks a fixed label and its value fills the
 * content text.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.Score

/**
 * 训练结果--得分--
 */
class TrainResultScoreAdapter constructor(@LayoutRes layoutId: Int, data: MutableList<Score>) :
    BaseQuickAdapter<Score, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: Score) {
        // Only "independence" and "composite" get their own labels; any other key falls back to
        // the generic score label.
        when(item.key){
            "independence"->{//独立评分
                holder.setText(R.id.title_tv,"独立")
            }
            "composite"->{//综合评分
                holder.setText(R.id.title_tv,"综合")
            }
            else->{//评分
                holder.setText(R.id.title_tv,"分数")
            }
        }
        holder.setText(R.id.content_tv,item.value)
    }
}
