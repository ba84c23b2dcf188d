/*
 * Shows a calendar with schedule dots and, beneath it, the courses for one selected day, in either
 * a "home" or a "mine" layout chosen from the fragment arguments. Calendar listeners store a time
 * window in rangeStart/rangeEnd (seconds) and call loadCourses. loadCourses requests personal
 * schedules and then live schedules, merges both into courseList, sorts it and hands off to
 * refreshScheduleList. refreshScheduleList filters courseList by selectDay into displayedCourses,
 * which is the adapter's backing list, and marks every course date on the calendar. Arguments from
 * create are read in onCreate before the view exists, and EventBus registration spans onCreate to
 * onDestroy so StartRefresh events can trigger reloads.
 */
package com.braveren.papaedu.activity.study

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.study.live.LiveBaseActivity
import com.braveren.papaedu.activity.study.live.RecordPlayActivity
import com.braveren.papaedu.adapter.LiveScheduleAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.bean.LiveScheduleListBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.event.CourseRefreshEvent
import com.braveren.papaedu.event.StartRefresh
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All fields are touched only on the main thread: listeners, the flatMap body and the observer
 * callbacks all run there.
 */
class ScheduleFragment : BaseFragment() {
    private lateinit var scheduleRecycler: RecyclerView
    private lateinit var calendarView: CalendarView
    private lateinit var calendarLayout: CalendarLayout
    private lateinit var courseNumText: TextView
    private lateinit var courseMoreText: TextView
    private lateinit var scheduleAdapter: LiveScheduleAdapter
    /**
     * Assigned only at the end of the view-change listener, after the new range is computed, so
     * inside that listener it still holds the previous mode.
     */
    private var isMonthView = false
    private var isHome = true
    /**
     * Compared against each course's started_at with isSameDayServerTime; 0 means no day was
     * passed in, and the "mine" layout then skips preselecting a date.
     */
    private var selectDay = 0L //传秒
    /**
     * Window bounds in seconds, sent to both schedule requests as a two-element list [rangeStart,
     * rangeEnd].
     */
    private var rangeStart = 0L
    private var rangeEnd = 0L
    /**
     * Set only inside the flatMap step for a current load; when true, sortCourseList leaves the
     * live courses in server order.
     */
    private var noPersonalCourses = true
    /**
     * Reflects only the live-schedule response, not the personal courses.
     */
    private var listEmpty = true

    /**
     * Cleared and refilled in place, never reassigned, because the adapter keeps this same list
     * instance.
     */
    private val displayedCourses = ArrayList<LiveScheduleListBean>()
    /**
     * Personal courses first, then live courses, for the current rangeStart..rangeEnd window.
     */
    private val courseList = ArrayList<LiveScheduleListBean>()

    /**
     * Cleared by the first loadCourses call; until then a month change does not start a load.
     */
    private var isFirstLoad = true
    /**
     * Each load captures ++loadSeq; callbacks compare their captured value and drop results once a
     * newer load has started.
     */
    private var loadSeq = 0

    /**
     * isHome is read from arguments in onCreate, which runs before this, so the layout matches the
     * argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isHome) {
            inflater.inflate(R.layout.fragment_schedule_home, container, false)
        } else {
            inflater.inflate(R.layout.fragment_schedule_mine, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scheduleRecycler = view.findViewById(R.id.schedule_rv)
        calendarLayout = view.findViewById(R.id.calendarLayout)
        calendarView = view.findViewById(R.id.calendar_view)

        // These two views exist only in the home layout, so courseNumText is touched only under an
        // isHome check.
        if (isHome) {
            courseNumText = view.findViewById(R.id.course_num_tv)
            courseMoreText = view.findViewById(R.id.course_more_tv)
            courseMoreText.setOnClickListener {
                ScheduleActivity.start(context, selectDay)
            }
        }

        val emptyView = BlankPageLayoutBinding.inflate(layoutInflater).apply {
            blankPageIv.setImageResource(R.drawable.course_no_data_img)
            blankPageTv.text = "这天没课呦~"
        }

        scheduleRecycler.layoutManager = LinearLayoutManager(context)
        scheduleAdapter = LiveScheduleAdapter(
            R.layout.item_schedule_live,
            displayedCourses
        )
        scheduleAdapter.setEmptyView(emptyView.root)
        scheduleRecycler.adapter = scheduleAdapter
        // Collapsing is enabled only for the home layout, which shows at most three rows.
        scheduleAdapter.collapsible = isHome

        scheduleAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.schedule_more_tv -> {
                    ScheduleActivity.start(context, selectDay)
                }
            }
        }

        // Status 2 with a recording opens playback, status 1 enters the live room, and any other
        // status does nothing; personal courses use course_subject as the room name, others use
        // the course name, and classId falls back to "0" when course is null.
        scheduleAdapter.setOnItemClickListener { _, _, position ->
            if (displayedCourses[position].status == 2
                && displayedCourses[position].is_recorded
            ) {
                val roomInfo = ChatRoomInfo().apply {
                    scheduleId = displayedCourses[position].id.toString()
                    startTime = displayedCourses[position].started_at
                    endTime = displayedCourses[position].ended_at
                    roomName = if (displayedCourses[position].is_personal) {
                        displayedCourses[position].course_subject
                    } else {
                        displayedCourses[position].course?.name
                    }
                    classId = (displayedCourses[position].course?.id ?: 0).toString()
                }
                RecordPlayActivity.start(context, roomInfo,
                    displayedCourses[position].is_personal)
            } else if (displayedCourses[position].status == 1) {
                (activity as? LiveBaseActivity)?.enterLiveRoom(
                    displayedCourses[position].id,
                    displayedCourses[position].course_subject,
                    displayedCourses[position].is_personal
                )
            }
        }

        // Selecting a date re-filters the already loaded courseList and makes no network request.
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?.let {
                    selectDay = it.timeInMillis / 1000
                    refreshScheduleList()
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
        })

        //周视图
        calendarView.setOnWeekChangeListener { weekCalendars ->
            if (!isMonthView) {
                if (weekCalendars.isNotEmpty()) {
                    rangeStart = DateUtils.parseToSeconds(
                        "yyyy-M-d",
                        "${weekCalendars[0].year}-${weekCalendars[0].month}-${weekCalendars[0].day}"
                    )
                    rangeEnd = DateUtils.parseToSeconds(
                        "yyyy-M-d h:m",
                        "${weekCalendars[weekCalendars.size - 1].year}-${weekCalendars[weekCalendars.size - 1].month}-${weekCalendars[weekCalendars.size - 1].day} 23:59"
                    )
                    loadCourses()
                }
            }
        }

        //月视图和周视图切换
        calendarView.setOnViewChangeListener {
            AppLog.error("Schedule", "calendar11 isMonthView1111: $it")
            if (isMonthView) {
                val weekCalendars = calendarView.currentWeekCalendars//当前周日历
                if (weekCalendars?.isNotEmpty() == true) {
                    rangeStart = DateUtils.parseToSeconds(
                        "yyyy-M-d",
                        "${weekCalendars[0].year}-${weekCalendars[0].month}-${weekCalendars[0].day}"
                    )
                    rangeEnd = DateUtils.parseToSeconds(
                        "yyyy-M-d h:m",
                        "${weekCalendars[weekCalendars.size - 1].year}-${weekCalendars[weekCalendars.size - 1].month}-${weekCalendars[weekCalendars.size - 1].day} 23:59"
                    )
                }
            } else {
                val selectedCalendar = calendarView.selectedCalendar
                val month = selectedCalendar.month
                rangeStart = DateUtils.parseToSeconds(
                    "yyyy-M-d",
                    "${selectedCalendar.year}-${selectedCalendar.month}-1"
                )
                // Month-end table: months 1, 3, 5, 7, 8, 10 and 12 end on day 31, month 2 ends on
                // 29 or 28 depending on isLeapYear, and the rest on 30, so month 4 gives
                // "<year>-4-30 23:59".
                val suffix = "${selectedCalendar.year}-${selectedCalendar.month}" + when (month) {
                    1 -> "-31 23:59"
                    2 -> if (selectedCalendar.isLeapYear) "-29 23:59" else "-28 23:59"
                    3, 5, 10, 12, 7, 8 -> "-31 23:59"
                    else -> "-30 23:59"
                }
                rangeEnd = DateUtils.parseToSeconds("yyyy-M-d hh:mm", suffix)

            }
            loadCourses()
            isMonthView = it
        }

        //月视图
        calendarView.setOnMonthChangeListener { year, month ->
            AppLog.error("Schedule", "calendar11 isMonthView1111: setOnMonthChangeListener")
            // Month paging is handled only in month mode; week paging goes through the week-change
            // listener instead.
            if (!isMonthView) {
                return@setOnMonthChangeListener
            }
            rangeStart = DateUtils.parseToSeconds("yyyy-M-d", "$year-$month-1")
            val suffix = when (month) {
                1 -> "$year-$month-31 23:59"
                // The leap-year check reads calendarView.selectedCalendar rather than the year
                // passed to this listener.
                2 -> if (calendarView.selectedCalendar.isLeapYear) "$year-$month-29 23:59" else "$year-$month-28 23:59"
                3, 5, 10, 12, 7, 8 -> "$year-$month-31 23:59"
                else -> "$year-$month-30 23:59"
            }
            rangeEnd = DateUtils.parseToSeconds("yyyy-M-d h:m", suffix)
            // Skips loading while no load has happened yet, so the initial window is fetched only
            // by the explicit call in onViewCreated or a later change.
            if (!isFirstLoad && isMonthView) {
                loadCourses()
            }
        }

        // Home starts from the calendar's current selection and that week, then loads once. Mine
        // converts the passed selectDay into a calendar date and selects it; this branch itself
        // calls no load.
        if (isHome) {
            selectDay = calendarView.selectedCalendar.timeInMillis / 1000
            val weekCalendars = calendarView.currentWeekCalendars//当前周日历
            if (weekCalendars?.isNotEmpty() == true) {
                rangeStart = DateUtils.parseToSeconds(
                    "yyyy-M-d",
                    "${weekCalendars[0].year}-${weekCalendars[0].month}-${weekCalendars[0].day}"
                )
                rangeEnd = DateUtils.parseToSeconds(
                    "yyyy-M-d h:m",
                    "${weekCalendars[weekCalendars.size - 1].year}-${weekCalendars[weekCalendars.size - 1].month}-${weekCalendars[weekCalendars.size - 1].day} 23:59"
                )
            }
            loadCourses()
        } else {
            if (selectDay > 0) {
                val calendar = java.util.Calendar.getInstance()
                calendar.time = Date(selectDay * 1000)
                val selectCalendar = Calendar().apply {
                    year = calendar.get(java.util.Calendar.YEAR)
                    // java.util.Calendar months are 0-based while the calendar widget's months are
                    // 1-based, hence the +1.
                    month = calendar.get(java.util.Calendar.MONTH) + 1
                    day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                }
                calendarView.setSelectCalendarRange(selectCalendar, selectCalendar)
            }
        }
    }

    /**
     * Fetches personal then live schedules for the stored window and rebuilds the list; the window
     * must be set before calling.
     */
    private fun loadCourses() {
        val timeRange = listOf(rangeStart, rangeEnd)
        val seq = ++loadSeq
        // Cleared at once, so a date selected while a load is running shows no courses until the
        // response arrives.
        courseList.clear()

        if (!isHome) {
            // The loading dialog appears only in the mine layout; home signals completion through
            // CourseRefreshEvent instead.
            LoadingDialog.show(context, "")
        }

        isFirstLoad = false
        // The live request is chained after the personal one through flatMap, so it starts only
        // once the personal response arrives; both requests run on the io scheduler and results
        // come back on the main thread.
        RetrofitClient.getInstance().api.getPersonalSchedules(timeRange)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // This runs on the main thread. Personal courses go into courseList first and are
                // flagged is_personal. noPersonalCourses is taken before the live courses are
                // appended.
                if (seq == loadSeq) {
                    it?.data?.let { list ->
                        courseList.addAll(list)
                    }
                    noPersonalCourses = courseList.isEmpty()
                    courseList.forEach { course ->
                        course.is_personal = true
                    }
                }
                RetrofitClient.getInstance().api.getLiveSchedules(timeRange)
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<LiveScheduleListBean>>(context) {
                // Live courses are appended after the personal ones, then sorted and filtered for
                // the selected day.
                override fun onSuccess(response: BaseBean<List<LiveScheduleListBean>>?) {
                    if (seq != loadSeq) return
                    LoadingDialog.dismiss()
                    if (isHome) {
                        EventBus.getDefault().post(CourseRefreshEvent(true))
                    }
                    listEmpty = response?.data.isNullOrEmpty()
                    response?.data?.let { courseList.addAll(it) }
                    sortCourseList()
                    refreshScheduleList()
                }

                // courseList is not cleared here, so personal courses added in flatMap still
                // appear when only the live request failed.
                override fun onServerError(code: Int, message: String?) {
                    if (seq != loadSeq) return

                    LoadingDialog.dismiss()
                    if (isHome) {
                        EventBus.getDefault().post(CourseRefreshEvent(false))
                    }
                    listEmpty = true
                    refreshScheduleList()
                }

                // Failures take the same path as server errors, including the stale-load check.
                override fun onFailure(e: Throwable?, state: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    /**
     * Bubble sort by started_at, ascending and stable, run only when both sources returned courses
     * and there are at least two; e.g. personal [900, 1200] plus live [1000] becomes [900, 1000,
     * 1200].
     */
    private fun sortCourseList() {
        if (noPersonalCourses || listEmpty || courseList.size < 2) {
            return
        }
        for (i in courseList.indices) {
            for (j in 0 until courseList.size - 1 - i) {
                if (courseList[j].started_at > courseList[j + 1].started_at) {
                    val temp = courseList[j]
                    courseList[j] = courseList[j + 1]
                    courseList[j + 1] = temp
                }
            }
        }
    }

    /**
     * Rebuilds the day list for selectDay and the calendar marks for every course in the loaded
     * window.
     */
    private fun refreshScheduleList() {
        displayedCourses.clear()
        val schemeDates = HashMap<String, Calendar>()
        courseList.forEach {
            if (DateUtils.isSameDayServerTime(it.started_at, selectDay)) {
                displayedCourses.add(it)
            }
            //计算课的CalendarView展示点
            val time = DateUtils.formatServerTime("yyyy-M-d", it.started_at)
            val year = time.split("-")[0].trim().toInt()
            val month = time.split("-")[1].trim().toInt()
            val day = time.split("-")[2].trim().toInt()
            AppLog.error("55555555555", "calendar11 year: $year month: $month day: $day")
            // Keyed by the Calendar's string form, so several courses on one day collapse into one
            // mark.
            schemeDates[createSchemeCalendar(year, month, day, Color.parseColor("#FFFF6C6C")).toString()] =
                createSchemeCalendar(year, month, day, Color.parseColor("#FFFF6C6C"))
        }

        // collapseCount takes the full day count before the home layout trims the list to three.
        scheduleAdapter.collapseCount = displayedCourses.size
        scheduleAdapter.collapsible = isHome
        if (isHome) {
            // With five courses the text shows 5, the list shows the first three and collapseCount
            // stays 5.
            courseNumText.text = "共" + displayedCourses.size + "节课"
            scheduleAdapter.collapseCount = displayedCourses.size
            val subList = ArrayList<LiveScheduleListBean>()
            if (displayedCourses.size > 3) {
                subList.addAll(displayedCourses.subList(0, 3))
                displayedCourses.clear()
                displayedCourses.addAll(subList)
            }
        }
        scheduleAdapter.notifyDataSetChanged()

        // Replaces all marks with those built from the current courseList.
        calendarView.setSchemeDate(schemeDates)
    }

    /**
     * Builds a calendar cell carrying only a date and a mark colour, used as a dot on
     * setSchemeDate.
     */
    private fun createSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        schemeColor: Int
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = schemeColor
        return calendar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fragment stays in home mode with selectDay 0.
        arguments?.run {
            isHome = getBoolean("isHome", true)
            selectDay = getLong("selectDay")//秒
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Only the home layout reloads, reusing the current window and selected day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: StartRefresh?) {
        if (isHome) {
            loadCourses()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * create is how both arguments get set; a fragment built otherwise falls back to home mode
     * with selectDay 0.
     */
    companion object Factory {
        @JvmStatic
        fun create(isHome: Boolean, selectDay: Long): ScheduleFragment {
            val fragment = ScheduleFragment()
            val bundle = Bundle()
            bundle.putBoolean("isHome", isHome)
            bundle.putLong("selectDay", selectDay)
            fragment.arguments = bundle
            return fragment
        }
    }
}
