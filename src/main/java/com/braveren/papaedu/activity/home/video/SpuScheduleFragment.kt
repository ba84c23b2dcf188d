/*
 * Shows the schedule of the selected ids in two lists behind a two-tab bar: one row per schedule,
 * or every section flattened into time order. loadData sends the request on the IO scheduler and
 * takes the result on the main thread. It refills both backing lists in place and notifies both
 * adapters, so it must not run before onViewCreated has built them. The flags visible and
 * needsReload let id changes that arrive while paused wait for the next onResume instead of
 * loading at once.
 */
package com.braveren.papaedu.activity.home.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.SpuScheduleAdapter
import com.braveren.papaedu.adapter.SpuScheduleItemAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.bean.SpuScheduleBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentSpuScheduleBinding
import com.braveren.papaedu.event.ScheduleVideoEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SpuScheduleFragment : BaseFragment() {


    private lateinit var binding: FragmentSpuScheduleBinding

    private lateinit var scheduleAdapter: SpuScheduleAdapter
    private lateinit var timeAdapter: SpuScheduleItemAdapter

    /**
     * Backing list of the first tab's adapter, which is built over this same instance, so it is
     * always refilled in place and notified rather than replaced.
     */
    private val schedules = ArrayList<SpuScheduleBean>()
    /**
     * Backing list of the second tab: the sections of every fetched schedule, flattened and
     * reordered by loadData.
     */
    private val timeSchedules = ArrayList<PersonalScheduleListBean>()

    /**
     * Ids sent to getSpuSchedules; when empty, loadData returns without a request and the lists
     * keep their current rows.
     */
    private val selectedIds = ArrayList<Int>()
    /**
     * Starts true so the first onResume fetches; set again when ids change while the screen is
     * paused.
     */
    private var needsReload = true
    private var visible = true

    companion object {
        fun newInstance(ids: List<Int>): SpuScheduleFragment {
            val fragment = SpuScheduleFragment()
            fragment.selectedIds.clear()
            fragment.selectedIds.addAll(ids)
            return fragment
        }
    }

    /**
     * A null bean or null data in the response leaves both lists and adapters untouched; failures
     * go to BaseObserver, which this method does not override.
     */
    private fun loadData() {
        if (selectedIds.isEmpty()) return
        RetrofitClient.getInstance()
            .api
            .getSpuSchedules(selectedIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SpuScheduleBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<SpuScheduleBean>>?) {
                    val data = bean?.data
                    data?.let { dataList ->
                        schedules.clear()
                        schedules.addAll(dataList)
                        scheduleAdapter.notifyDataSetChanged()
                        timeSchedules.clear()
                        // Sections are split into three groups that become the second tab's order:
                        // unscheduled mode-4 sections, then other unscheduled sections, then
                        // started ones.
                        val notStartList = ArrayList<PersonalScheduleListBean>()
                        val startedList = ArrayList<PersonalScheduleListBean>()
                        val wonderfulList = ArrayList<PersonalScheduleListBean>()
                        dataList.forEach { spuScheduleBean ->
                            run {
                                spuScheduleBean.sections.forEach {
                                    // A null or non-positive started_at counts as not started.
                                    if ((it.started_at ?: 0L) < 1) {
                                        // unscheduled sections of course mode 4 are listed first
                                        if (it.course_mode == 4) {
                                            wonderfulList.add(it)
                                        } else {
                                            notStartList.add(it)
                                        }
                                    } else {
                                        startedList.add(it)
                                    }
                                }
                            }
                        }
                        // Ascending by start time; with one or no item there is nothing to sort.
                        if (startedList.size > 1) {
                            startedList.sortBy { it.started_at }
                        }

                        // isLast marks the final entry of a group only when another group follows
                        // it. Example: 2 mode-4, 1 other unscheduled and 3 started sections give
                        // [w0, w1 isLast, n0 isLast, s0, s1, s2].
                        if (wonderfulList.isNotEmpty() && (notStartList.isNotEmpty() || startedList.isNotEmpty())) {
                            wonderfulList[wonderfulList.size - 1].isLast = true
                        }
                        timeSchedules.addAll(wonderfulList)

                        if (notStartList.isNotEmpty() && startedList.isNotEmpty()) {
                            notStartList[notStartList.size - 1].isLast = true
                        }
                        // Set to the number of mode-4 entries that open the list, 2 in the example
                        // above.
                        timeAdapter.positionOffset = wonderfulList.size

                        timeSchedules.addAll(notStartList)
                        timeSchedules.addAll(startedList)
                        timeAdapter.notifyDataSetChanged()

                    }
                }
            })
    }

    private fun onSectionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes schedules directly, the adapter's own list; the tap flips isChoose and
        // the whole list is redrawn.
        schedules[position].let { it.isChoose = !it.isChoose }
        scheduleAdapter.notifyDataSetChanged()
    }

    private fun onCourseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only mode-4 sections post a ScheduleVideoEvent; taps on any other section do nothing.
        timeSchedules[position].run {
            if (course_mode == 4) {
                EventBus.getDefault().post(ScheduleVideoEvent(this, true))
            }
        }
    }

    /**
     * Replaces the ids. While resumed and with adapters built, both lists are emptied at once so
     * old rows disappear while the new request runs; otherwise the fetch waits for the next
     * onResume.
     */
    fun setSelectedIds(ids: List<Int>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
        if (visible && ::scheduleAdapter.isInitialized) {
            schedules.clear()
            scheduleAdapter.notifyDataSetChanged()
            timeSchedules.clear()
            timeAdapter.notifyDataSetChanged()
            loadData()
        } else {
            needsReload = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpuScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onResume() {
        super.onResume()
        // Loads before visible is set, so the first resume fetches the ids given to newInstance.
        if (needsReload) {
            loadData()
            needsReload = false
        }
        visible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each list gets its own blank view, since one view cannot have two parents.
        val scheduleBlankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        scheduleBlankBinding.blankPageTv.text = "课程表还没有排好哦"
        scheduleBlankBinding.blankPageIv.setImageResource(R.drawable.schedule_no_data_img)

        val timeBlankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        timeBlankBinding.blankPageTv.text = "课程表还没有排好哦"
        timeBlankBinding.blankPageIv.setImageResource(R.drawable.schedule_no_data_img)

        binding.orderTab.setTabData(arrayOf("按科目顺序", "按时间顺序"))
        binding.orderTab.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            // Tab 0 shows the per-schedule list and any other tab the time-ordered one; both stay
            // filled and only their visibility changes.
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    binding.scheduleRv.visibility = View.VISIBLE
                    binding.timeRv.visibility = View.GONE
                } else {
                    binding.scheduleRv.visibility = View.GONE
                    binding.timeRv.visibility = View.VISIBLE
                }
            }

        })

        binding.scheduleRv.layoutManager = LinearLayoutManager(context)
        scheduleAdapter = SpuScheduleAdapter(R.layout.item_class_schedule, schedules)
        scheduleAdapter.setEmptyView(scheduleBlankBinding.root)
        binding.scheduleRv.adapter = scheduleAdapter
        scheduleAdapter.setOnItemClickListener { adapter, v, position ->
            onSectionClick(adapter, v, position)
        }


        binding.timeRv.layoutManager = LinearLayoutManager(context)
        timeAdapter =
            SpuScheduleItemAdapter(R.layout.item_class_schedule_course, timeSchedules)
        timeAdapter.setEmptyView(timeBlankBinding.root)
        timeAdapter.isNumberByPosition = true
        binding.timeRv.adapter = timeAdapter
        timeAdapter.setOnItemClickListener { adapter, v, position ->
            onCourseItemClick(adapter, v, position)
        }
    }


}
