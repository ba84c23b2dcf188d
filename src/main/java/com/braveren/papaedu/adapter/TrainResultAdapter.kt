/*
 * Binds each scoring criterion row with a numbered title, its description, and a nested horizontal
 * list of its scores that TrainResultScoreAdapter fills.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.Criteria

/**
 * 训练结果评分项列表
 */
class TrainResultAdapter constructor(@LayoutRes layoutId: Int, data: MutableList<Criteria>) :
    BaseQuickAdapter<Criteria, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: Criteria) {
        // bindingAdapterPosition is 0-based, so the third row reads "3、" followed by the title.
        holder.setText(R.id.title_tv,"${holder.bindingAdapterPosition + 1}、${item.title}")
        holder.setText(R.id.content_tv,item.content)
        val mRecyclerView : RecyclerView = holder.getView(R.id.score_rv)
        mRecyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL,false)
        // A fresh layout manager and adapter are set on each bind, so a recycled row never keeps
        // an earlier criterion's scores.
        mRecyclerView.adapter = TrainResultScoreAdapter(R.layout.item_train_result_score,item.score.toMutableList())
    }

}
