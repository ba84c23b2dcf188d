/*
 * Binds each cancelled lesson row with its title, start time and cancellation time. The title
 * follows the same rule as the booked list: the configured type name for Practical English,
 * otherwise the category plus a practice or mock-exam suffix.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.UserBookListBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.utils.DateUtils

/**
 * 用户已取消列表
 */
class UserCancelAdapter(@LayoutRes layoutId: Int, data: MutableList<UserBookListBean>) :
    BaseQuickAdapter<UserBookListBean, BaseViewHolder>(layoutId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserBookListBean) {
        //实用英语按配置中的类型名显示标题
        if ("实用英语" == item.category) {
            val trainConfig = AppConfig.trainConfig
            if (trainConfig != null) {
                for (type in trainConfig.speaking_appointment.types)  {
                    if (type.id == item.type) {
                        holder.setText(R.id.title_tv, type.name)
                    }
                }
            } else {
                holder.setText(R.id.title_tv, item.category)
            }
        } else {
            // Type 1 reads as practice and every other type as a mock exam.
            if (item.type == 1) {
                holder.setText(R.id.title_tv, "${item.category}陪练")
            } else {
                holder.setText(R.id.title_tv, "${item.category}模考")
            }
        }
        holder.setText(
            R.id.time_tv,
            DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", item.started_at)
        )
        // canceled_at uses the same minute-precision pattern as started_at, so the two times line
        // up.
        holder.setText(
            R.id.cancel_time_tv,
            DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", item.canceled_at)
        )
    }
}
