/*
 * Binds one SpuScheduleBean per chapter row in a course schedule. isChoose decides whether the row
 * is expanded. Each bind renumbers the chapter's sections and attaches a vertical
 * SpuScheduleItemAdapter over them. Taps on a section are not handled locally; they are posted on
 * the default EventBus with the chapter id, so the subscribers that react must be registered
 * before the user taps.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.bean.SpuScheduleBean
import com.braveren.papaedu.event.ScheduleClickEvent
import com.braveren.papaedu.event.ScheduleVideoEvent
import org.greenrobot.eventbus.EventBus

/**
 * 描述: spu课程表的adapter
 */
class SpuScheduleAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<SpuScheduleBean>
) : BaseQuickAdapter<SpuScheduleBean, BaseViewHolder>(layoutId, data) {

    var expanded = false
    var checked = false
    override fun convert(holder: BaseViewHolder, item: SpuScheduleBean) {
       with(holder){
           getView<TextView>(R.id.item_schedule_num_tv).visibility = View.GONE
           setText(R.id.item_schedule_title_tv,item.title)
           val recyclerView = getView<RecyclerView>(R.id.item_schedule_course_rv)
           recyclerView.layoutManager = LinearLayoutManager(context)
           // An expanded row shows the down arrow and the section list; a collapsed row shows the
           // right arrow and hides the list.
           if (item.isChoose) {
               getView<ImageView>(R.id.item_schedule_list_iv)
                   .setImageResource(R.drawable.coupon_down_arrow)
               getView<LinearLayout>(R.id.item_schedule_list_ll).visibility = View.VISIBLE
           } else {
               getView<ImageView>(R.id.item_schedule_list_iv)
                   .setImageResource(R.drawable.coupon_right_arrow)
               getView<LinearLayout>(R.id.item_schedule_list_ll).visibility = View.GONE
           }
           val childrenBeanList =
               ArrayList<PersonalScheduleListBean>()
           // Only the list is new: addAll copies references, so the num values set below are
           // written into the bean's own section objects.
           childrenBeanList.addAll(item.sections)

           // Sections with course_mode 4 are skipped when numbering. For example, modes [1, 4, 2]
           // give numbers 1 and 2, and the middle section keeps its old num. Since numbering
           // restarts at 1 on each bind, the values stay the same.
           var num = 1
           childrenBeanList.forEach {
                if (it.course_mode != 4) {
                    it.num = num++
                }
           }
           // 加载二级节点
           val itemAdapter = SpuScheduleItemAdapter(
               R.layout.item_class_schedule_course,
               childrenBeanList
           )
           recyclerView.adapter = itemAdapter

           // The tap index refers to childrenBeanList, which is the same list given to the nested
           // adapter, so the index picks the tapped section.
           itemAdapter.setOnItemClickListener { adapter, view, i ->
               EventBus.getDefault().post(
                   ScheduleClickEvent(
                       childrenBeanList[i],
                       item.id
                   )
               )
               // A course_mode 4 section posts a second event, a ScheduleVideoEvent with true,
               // after the click event.
               if (childrenBeanList[i].course_mode == 4) {
                   EventBus.getDefault().post(
                       ScheduleVideoEvent(
                           childrenBeanList[i],
                           true
                       )
                   )
               }
           }
       }
    }
}
