/*
 * Binds each booked lesson row, using status and sub-status to pick the status badge, the action
 * button's look and the score. The row's title is built from the category and type. Practical
 * English takes a type name from AppConfig.trainConfig when that config is loaded.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.UserBookListBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.utils.DateUtils

/**
 * 用户已预约课程列表
 */
class UserBookAdapter(@LayoutRes layoutId: Int, data: MutableList<UserBookListBean>) :
    BaseQuickAdapter<UserBookListBean, BaseViewHolder>(layoutId, data), LoadMoreModule {

    init {
        // Registering click_tv lets the host's child-click listener tell button taps apart from
        // row taps.
        addChildClickViewIds(R.id.click_tv)
    }

    override fun convert(holder: BaseViewHolder, item: UserBookListBean) {
        val status_tv: TextView = holder.getView(R.id.status_tv)
        val click_tv: TextView = holder.getView(R.id.click_tv)
        //反馈按钮show
        click_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        click_tv.setBackgroundResource(R.drawable.shape_theme_rec)
        click_tv.text = "查看详情"
        click_tv.visibility = View.VISIBLE
        if (item.status == 1) {
            status_tv.text = "已预约"
            status_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            status_tv.setBackgroundResource(R.drawable.shape_gray_theme)
            //score
            holder.setText(R.id.score_tv, "-")
        } else if (item.status == 2) {
            // Status 2 is a finished lesson: the button becomes the feedback link and the score
            // appears, unless a sub-status below overrides them.
            click_tv.text = "查看反馈"
            status_tv.text = "已完成"
            status_tv.setTextColor(ContextCompat.getColor(context, R.color.red_ff6363))
            status_tv.setBackgroundResource(R.drawable.shape_fdf1f1_rec2)
            //score
            holder.setText(R.id.score_tv, item.score)
            // Sub-status 22 greys the button out and hides the score again. Sub-status 20 keeps
            // the button's space but hides it.
            if (item.sub_status == 22) {//学生缺席
                click_tv.text = "学生缺席"
                click_tv.setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
                click_tv.setBackgroundResource(R.drawable.shape_e6_rec4_solid)
                //score
                holder.setText(R.id.score_tv, "-")
            } else if (item.sub_status == 20) {
                click_tv.visibility = View.INVISIBLE
            }
        }
        //实用英语按配置中的类型名显示标题
        if ("实用英语" == item.category) {
            val trainConfig = AppConfig.trainConfig
            if (trainConfig != null) {
                // Each matching type id overwrites the title, so with duplicate ids the last match
                // wins.
                for (type in trainConfig.speaking_appointment.types)  {
                    if (type.id == item.type) {
                        holder.setText(R.id.title_tv, type.name)
                    }
                }
            } else {
                holder.setText(R.id.title_tv, item.category)
            }
        } else {
            // Type 1 appends the practice suffix and any other type the mock-exam suffix, e.g.
            // type 2 ends in "模考".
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
        holder.setText(R.id.teacher_tv, item.teacher)
    }
}
