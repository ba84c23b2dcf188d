/*
 * Renders each schedule group row with a zero-padded sequence number, a title, an expand/collapse
 * state taken from item.isChoose, and a nested vertical list of the group's courses. Each bind
 * builds a fresh ClassScheduleItemAdapter over a copy of item.children and hands it this adapter's
 * manageMode and showStudyProgress. Clicks on a child course are not handled here; they become
 * EventBus events.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.ClassScheduleListBean
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.event.ScheduleClickEvent
import com.braveren.papaedu.event.ScheduleVideoEvent
import org.greenrobot.eventbus.EventBus

/**
 * 课表课程列表
 */
class ClassScheduleAdapter(@LayoutRes layoutId: Int, data: MutableList<ClassScheduleListBean>) :
    BaseQuickAdapter<ClassScheduleListBean, BaseViewHolder>(layoutId, data) {

    /**
     * 是否处于管理状态
     */
    var manageMode = false

    /**
     * 学习度
     */
    var showStudyProgress = false

    override fun convert(holder: BaseViewHolder, item: ClassScheduleListBean) {
        // adapterPosition is zero-based, so adding 1 makes the first row show 1.
        val itemPosition = holder.adapterPosition + 1

        // Numbers below 10 get a leading zero: position 0 shows "01", and position 9 reaches the
        // else branch and shows "10".
        if (itemPosition < 10) {
            holder.setText(R.id.item_schedule_num_tv, "0$itemPosition")
        } else {
            holder.setText(R.id.item_schedule_num_tv, itemPosition.toString() + "")
        }

        holder.setText(R.id.item_schedule_title_tv, item.title)

        val rv: RecyclerView = holder.getView(R.id.item_schedule_course_rv)
        // A new layout manager is set on every bind, replacing the one the recycled view held.
        rv.layoutManager = LinearLayoutManager(context)

        // When isChoose is true the arrow points down and the course list is shown; otherwise the
        // arrow points right and the list is GONE, so it takes no space.
        if (item.isChoose) {
            holder.getView<ImageView>(R.id.item_schedule_list_iv)
                .setImageResource(R.drawable.coupon_down_arrow)
            holder.getView<LinearLayout>(R.id.item_schedule_list_ll).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.item_schedule_list_iv)
                .setImageResource(R.drawable.coupon_right_arrow)
            holder.getView<LinearLayout>(R.id.item_schedule_list_ll).visibility = View.GONE
        }

        // The click listener below indexes this copy, so a clicked position maps to the children
        // as they were at bind time.
        val list = ArrayList<PersonalScheduleListBean>()
        list.addAll(item.children)
        var adapter = ClassScheduleItemAdapter(R.layout.item_class_schedule_course, list)
        // The flags are copied once per bind, so changing them on this adapter reaches the child
        // rows only after the group row is bound again.
        adapter.showStudyProgress = showStudyProgress
        adapter.manageMode = manageMode
        rv.adapter = adapter
        // Every course click posts ScheduleClickEvent with the course and the group id.
        adapter.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(ScheduleClickEvent(list.get(position), item.id))

            // course_mode 4: video course
            if (list[position].course_mode == 4) {
                EventBus.getDefault().post(ScheduleVideoEvent(list[position], true))
            }

        }

    }
}
