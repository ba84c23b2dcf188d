/*
 * Runs a lesson-booking screen: it loads study plans, then the teachers for the chosen plan, then
 * that teacher's timetable, which buildSchedule splits into per-day lists of slot cells. The user
 * picks a day, a bookable slot and a teacher, and updateSummary turns the bottom button into the
 * "下一步" state that onNextClick checks. If contact details are missing from SharedPrefUtils, the
 * user fills in a form that submitContactInfo saves, and goToBookInfo then opens BookInfoActivity
 * with the chosen cell. The fragment's state is shared through planList, teacherList, dayList,
 * scheduleList, scheduleMap, selectedPlanIndex and the selection fields on the three adapters.
 * Each network call reads these indices when it runs, so they must point into the current lists.
 */
package com.braveren.papaedu.activity.find.train

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.BookDayAdapter
import com.braveren.papaedu.adapter.BookScheduleAdapter
import com.braveren.papaedu.adapter.BookTeacherAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.BookPlanBean
import com.braveren.papaedu.bean.BookTeacherBean
import com.braveren.papaedu.bean.CanBookTeacher
import com.braveren.papaedu.bean.ScheduleCellBean
import com.braveren.papaedu.bean.TrainBookScheduleBean
import com.braveren.papaedu.databinding.FragmentBookScheduleBinding
import com.braveren.papaedu.databinding.PopInformationSubjectBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 代辅-预约课程
 */
class BookScheduleFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentBookScheduleBinding

    private lateinit var teacherAdapter: BookTeacherAdapter
    private lateinit var dayAdapter: BookDayAdapter
    private lateinit var scheduleAdapter: BookScheduleAdapter
    private lateinit var categoryBinding: PopInformationSubjectBinding
    /**
     * Index into planList for the active plan, set by showPlan; loadSchedule, loadCanBookTeachers,
     * buildSchedule and goToBookInfo all read it.
     */
    private var selectedPlanIndex = 0
    /**
     * Created on the first picker tap by initCategoryDialog and reused afterwards; categoryBinding
     * is only initialised at that point.
     */
    private var categoryDialog: BottomSheetDialog? = null

    /**
     * 备考计划
     */
    private val planList = ArrayList<BookPlanBean>()

    /**
     * 老师列表
     */
    private val teacherList = ArrayList<BookTeacherBean>()

    /**
     * 可预约日期列表
     */
    private val dayList = ArrayList<String>()

    /**
     * 某天的课程列表
     */
    private val scheduleList = ArrayList<ScheduleCellBean>()

    /**
     * 课表
     */
    private val scheduleMap = LinkedHashMap<String, MutableList<ScheduleCellBean>>()

    /**
     * newInstance stores its two strings under "param1" and "param2", the same keys onCreate reads
     * back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment BookScheduleFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                BookScheduleFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBookScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViews must run before loadPlans, because the network callbacks use the lateinit adapters
     * it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        loadPlans()
    }

    private fun initViews() {
        // The greeting and avatar come from the values stored under "nickname" and "head_ICON" in
        // SharedPrefUtils.
        binding.nicknameTv.text = "HI ${SharedPrefUtils.getString("nickname")}~"
        Glide.with(MyApplication.contextProperty)
                .load(SharedPrefUtils.getString("head_ICON"))
                .apply(MyApplication.defaultOptions)
                .into(binding.userHead)

        binding.tipTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tipTv.paint.isFakeBoldText = true

        binding.tipTv.setOnClickListener { onBackClick(it) }
        binding.categoryTv.setOnClickListener { onCategoryClick(it) }
        binding.teacherRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        teacherAdapter = BookTeacherAdapter(R.layout.item_book_teacher, teacherList)
        binding.teacherRv.adapter = teacherAdapter
        binding.dayRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dayAdapter = BookDayAdapter(R.layout.item_book_day, dayList)
        binding.dayRv.adapter = dayAdapter
        // Slots are laid out four to a row.
        binding.scheduleRv.layoutManager = GridLayoutManager(context, 4)
        scheduleAdapter = BookScheduleAdapter(R.layout.item_book_schedule, scheduleList)
        binding.scheduleRv.adapter = scheduleAdapter

        teacherAdapter.setOnItemClickListener { adapter, view, position -> onTeacherItemClick(adapter, view, position) }
        dayAdapter.setOnItemClickListener { adapter, view, position -> onDayItemClick(adapter, view, position) }
        scheduleAdapter.setOnItemClickListener { adapter, view, position -> onScheduleItemClick(adapter, view, position) }
        binding.wxLayout.setOnClickListener { onEditCancelClick(it) }
        // Both text watchers apply the same rule: the next button is enabled only when both the
        // WeChat field and the English-name field are non-blank.
        binding.wechatEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || binding.enNameEt.text.isNullOrBlank()) {
                    binding.nextTv.isEnabled = false
                    binding.nextTv.setBackgroundResource(R.drawable.shape_b2_round_solid)
                } else {
                    binding.nextTv.isEnabled = true
                    binding.nextTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
                }
            }
        })
        // Mirrors the WeChat watcher, testing the other field, so typing in either field re-checks
        // both.
        binding.enNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || binding.wechatEt.text.isNullOrBlank()) {
                    binding.nextTv.isEnabled = false
                    binding.nextTv.setBackgroundResource(R.drawable.shape_b2_round_solid)
                } else {
                    binding.nextTv.isEnabled = true
                    binding.nextTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
                }
            }

        })
        binding.nextTv.setOnClickListener { onNextClick(it) }
    }

    /**
     * Finishes the host activity when it is a TrainInfoActivity; with no activity attached, the
     * safe call does nothing.
     */
    private fun onBackClick(view: View) {
        (activity as TrainInfoActivity?)?.finish()
    }

    /**
     * The button label works as state: only the "下一步" label set by updateSummary means a slot and
     * teacher are chosen. If both contact values are already stored, it books straight away.
     * Otherwise, if a field is blank, it prefills the form from prefs and shows it; if both fields
     * are filled, it submits them.
     */
    private fun onNextClick(view: View) {
        if ("下一步" == binding.nextTv.text.toString()) {
            if (!SharedPrefUtils.getString("user_wx").isNullOrBlank() &&
                    !SharedPrefUtils.getString("en_name").isNullOrBlank()
            ) {
                goToBookInfo()
            } else {
                if (binding.wechatEt.text.isNullOrBlank() ||
                        binding.enNameEt.text.isNullOrBlank()
                ) {
                    binding.wechatEt.setText(Editable.Factory.getInstance().newEditable(SharedPrefUtils.getString("user_wx")))
                    binding.enNameEt.setText(Editable.Factory.getInstance().newEditable(SharedPrefUtils.getString("en_name")))
                    // The button stays disabled until the text watchers see both fields filled.
                    binding.nextTv.isEnabled = false
                    binding.nextTv.setBackgroundResource(R.drawable.shape_b2_round_solid)
                    binding.wxLayout.visibility = View.VISIBLE
                    // A WeChat value already saved in prefs is locked so that only the English
                    // name can be entered.
                    if (!binding.wechatEt.text.isNullOrBlank()) {
                        binding.wechatEt.isFocusable = false
                        binding.wechatEt.isFocusableInTouchMode = false
                    }

                } else {
                    submitContactInfo()
                }
            }

        }
    }

    private fun onCategoryClick(view: View) {
        // With zero or one plan there is nothing to switch to, so the picker never opens;
        // loadPlans also removes the dropdown icon in that case.
        if (planList.size < 2) {
            return
        }
        if (categoryDialog == null) {
            initCategoryDialog()
        }
        categoryDialog?.show()
    }

    /**
     * Works in two modes. When showBookStatus is true, the teacher row shows who can take the
     * chosen slot. Only a real teacher (id not 0) whose can_book is set may be picked, and the
     * summary is built at once. Otherwise a new teacher resets the day to the first one and clears
     * the slot and summary. In both modes the schedule is then reloaded for the tapped position.
     */
    private fun onTeacherItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (teacherAdapter.selectedPosition == position) {
            return
        }

        if (teacherAdapter.showBookStatus) {
            //查看可预约日期模式下，只能选择可预约老师
            if (teacherList[position].id == 0 || !teacherList[position].can_book) {
                return
            }
            teacherAdapter.selectedPosition = position
            teacherAdapter.notifyDataSetChanged()
            // Summary is the teacher name plus the slot time formatted as "MM-dd HH: mm";
            // scheduleAdapter.schedulePosition is a chosen slot here, because availability mode is
            // entered only from onScheduleItemClick.
            updateSummary("${teacherList[teacherAdapter.selectedPosition].name}老师 ${DateUtils.formatTimestamp("MM-dd HH: mm", scheduleList[scheduleAdapter.schedulePosition].time.toLong())}")
        } else {
            teacherAdapter.selectedPosition = position
            teacherAdapter.notifyDataSetChanged()
            //重置day和schedule列表
            dayAdapter.selectedPosition = 0
            dayAdapter.notifyDataSetChanged()
            scheduleAdapter.schedulePosition = -1
            scheduleAdapter.notifyDataSetChanged()
            updateSummary("")
        }

        //刷新schedule列表
        loadSchedule(position)
    }

    /**
     * Swaps the visible slots for the tapped day's list from scheduleMap. Any slot choice and
     * availability mode are then dropped, because the old slot index no longer applies.
     */
    private fun onDayItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dayAdapter.selectedPosition == position) {
            return
        }

        dayAdapter.selectedPosition = position
        dayAdapter.notifyDataSetChanged()
        // This local shadows the field, so this.scheduleList below refers to the fragment's list
        // that the adapter displays.
        val scheduleList = scheduleMap[dayList[position]]
        scheduleList?.let {
            this.scheduleList.clear()
            this.scheduleList.addAll(it)
            scheduleAdapter.notifyDataSetChanged()
        }

        // With no teacher selected, selection falls back to the first entry with id 0, the "所有教师"
        // row added by loadTeachers.
        if (teacherAdapter.selectedPosition == -1) {
            for ((index, t) in teacherList.withIndex()) {
                if (t.id == 0) {
                    teacherAdapter.selectedPosition = index
                    break
                }
            }
        }
        teacherAdapter.showBookStatus = false
        teacherAdapter.notifyDataSetChanged()
        scheduleAdapter.schedulePosition = -1
        scheduleAdapter.notifyDataSetChanged()
        updateSummary("")
    }

    private fun onScheduleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only status 2 cells, the bookable ones built in buildSchedule, react to taps; status 1
        // and 3 are ignored.
        if (scheduleList[position].status != 2) {
            return
        }
        // Tapping the chosen slot again deselects it, restores the id 0 teacher if none is
        // selected and leaves availability mode.
        if (position == scheduleAdapter.schedulePosition) {
            scheduleAdapter.schedulePosition = -1
            updateSummary("")
            if (teacherAdapter.selectedPosition == -1) {
                for ((index, t) in teacherList.withIndex()) {
                    if (t.id == 0) {
                        teacherAdapter.selectedPosition = index
                        break
                    }
                }
            }
            teacherAdapter.showBookStatus = false
            teacherAdapter.notifyDataSetChanged()
        } else {
            scheduleAdapter.schedulePosition = position
            // A specific teacher (id not 0) is already chosen, so the booking is complete and the
            // summary can be shown.
            if (teacherAdapter.selectedPosition != -1 && teacherList[teacherAdapter.selectedPosition].id != 0) {
                updateSummary("${teacherList[teacherAdapter.selectedPosition].name}老师 ${DateUtils.formatTimestamp("MM-dd HH: mm", scheduleList[position].time.toLong())}")
                teacherAdapter.showBookStatus = false
                teacherAdapter.notifyDataSetChanged()
            } else {
                //未选中老师，加载可预约该课程的老师列表
                teacherAdapter.selectedPosition = -1
                teacherAdapter.notifyDataSetChanged()
                updateSummary("")
                val bean = scheduleList[position]
                loadCanBookTeachers(bean)
            }
        }
        // Refreshes the slot grid for either branch so the highlighted cell matches
        // schedulePosition.
        scheduleAdapter.notifyDataSetChanged()
    }

    /**
     * Closing the contact form re-enables the next button, even though the fields may still be
     * blank.
     */
    private fun onEditCancelClick(view: View) {
        binding.wxLayout.visibility = View.GONE
        binding.nextTv.isEnabled = true
        binding.nextTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
    }

    /**
     * Starts the whole load chain: a successful response refills planList, and showPlan(0) then
     * loads teachers and the schedule.
     */
    private fun loadPlans() {
        RetrofitClient.getInstance().api
                .getBookPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<BookPlanBean>>(context) {
                    override fun onSuccess(bean: BaseBean<List<BookPlanBean>>?) {
                        // The list is cleared before the null check, so a response without data
                        // leaves no plans and loadSchedule returns early.
                        planList.clear()
                        bean?.data?.let {
                            planList.addAll(it)
                            showPlan(0)
                        }

                        // Hides the dropdown icon when there is nothing to choose between,
                        // matching the guard in onCategoryClick.
                        if (planList.size < 2) {
                            binding.categoryTv.setCompoundDrawables(null, null, null, null)
                        }
                    }

                    override fun onServerError(code: Int, s: String?) {
                        LoadingDialog.hide()
                    }

                    // A failure is passed to onServerError with code 0, so both paths only hide
                    // the loading dialog; the other requests in this class do the same.
                    override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                        onServerError(0, "")
                    }
                })
    }

    /**
     * Fetches the teachers for the plan at planIndex. It then builds the row as: the previous
     * teacher if any, then the "所有教师" entry with id 0, then the rest.
     */
    private fun loadTeachers(planIndex: Int) {
        LoadingDialog.show(context, "")
        RetrofitClient.getInstance().api
                .getBookTeachers(planList[planIndex].id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<BookTeacherBean>>(context) {
                    override fun onSuccess(bean: BaseBean<List<BookTeacherBean>>?) {
                        LoadingDialog.hide()
                        teacherList.clear()
                        bean?.data?.let { it ->
                            teacherList.addAll(it)
                            //last_teacher_id放到第一个
                            teacherList.add(0, BookTeacherBean("", 0, "所有教师"))
                            // Moves the plan's last_teacher_id teacher to the front and flags it
                            // with isBefore; the others get isBefore false. For example, [All, A,
                            // B] with B as the last teacher becomes [B, All, A].
                            if (planList[planIndex].last_teacher_id > 0) {
                                for (i in 0 until teacherList.size) {
                                    if (planList[planIndex].last_teacher_id == teacherList[i].id) {
                                        val removeAt = teacherList.removeAt(i)
                                        removeAt.isBefore = true
                                        teacherList.add(0, removeAt)
                                    } else {
                                        teacherList[i].isBefore = false
                                    }
                                }

                            }
                            //默认选中第一个
                            teacherAdapter.showBookStatus = false
                            // Resets all selections to the defaults: first teacher, first day, no
                            // slot, availability mode off.
                            teacherAdapter.selectedPosition = 0
                            teacherAdapter.notifyDataSetChanged()
                            dayAdapter.selectedPosition = 0
                            scheduleAdapter.schedulePosition = -1
                            if (teacherList.isNotEmpty()) {
                                // Passes false because the loading dialog has just been hidden and
                                // no new one is wanted for this chained request.
                                loadSchedule(0, false)
                            }
                        }
                    }

                    override fun onServerError(code: Int, s: String?) {
                        LoadingDialog.hide()
                    }

                    override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                        onServerError(0, "")
                    }
                })
    }

    /**
     * i indexes teacherList, so an id of 0 (the "所有教师" row) asks for the plan's schedule across
     * teachers. The plan comes from selectedPlanIndex, not from a parameter.
     */
    private fun loadSchedule(i: Int, showLoading: Boolean = true) {
        if (showLoading) {
            LoadingDialog.show(context, "")
        }
        if (planList.isEmpty()) {
            return
        }
        RetrofitClient.getInstance().api
                .getBookSchedule(planList[selectedPlanIndex].id, teacherList[i].id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TrainBookScheduleBean>(context) {
                    override fun onSuccess(bean: BaseBean<TrainBookScheduleBean>?) {
                        LoadingDialog.hide()
                        bean?.data?.let {
                            buildSchedule(it)
                        }
                    }

                    override fun onServerError(code: Int, s: String?) {
                        LoadingDialog.hide()
                    }

                    override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                        onServerError(0, "")
                    }
                })
    }

    /**
     * Asks which teachers can take one slot, using the plan id, the slot's time in seconds and its
     * index i from buildSchedule. It then marks and reorders teacherList in place.
     */
    private fun loadCanBookTeachers(bean: ScheduleCellBean) {
        LoadingDialog.show(context, "")
        RetrofitClient.getInstance().api
                .getCanBookTeachers(planList[selectedPlanIndex].id, bean.time, bean.index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CanBookTeacher>(context) {
                    override fun onSuccess(bean: BaseBean<CanBookTeacher>?) {
                        LoadingDialog.hide()
                        bean?.data?.let { data ->
                            teacherAdapter.showBookStatus = true
                            for (b in teacherList) {
                                // Teacher ids are compared as strings against teacher_ids, so an
                                // id of 12 matches only the entry "12".
                                b.can_book = data.teacher_ids.contains(b.id.toString())
                            }
                            //将可预约的老师排到前面
                            //将上一次老师移到最前面
                            val iterator = teacherList.iterator()
                            val canTeacher = ArrayList<BookTeacherBean>()
                            var lastBean: BookTeacherBean? = null
                            // Pulls out the last teacher and every bookable teacher, puts the
                            // bookable ones right after the first remaining entry, then puts the
                            // last teacher back at the front. For example, [All, A, B*, C*, L]
                            // with L as last becomes [All, A], then [All, B, C, A], then [L, All,
                            // B, C, A].
                            while (iterator.hasNext()) {
                                val b = iterator.next()
                                if (b.id == planList[selectedPlanIndex].last_teacher_id && b.id != 0) {
                                    iterator.remove()
                                    lastBean = b
                                    continue
                                }
                                if (b.can_book) {
                                    canTeacher.add(b)
                                    iterator.remove()
                                }
                            }
                            teacherList.addAll(1, canTeacher)

                            lastBean?.let {
                                teacherList.add(0, it)
                            }
                            teacherAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onServerError(code: Int, s: String?) {
                        LoadingDialog.hide()
                    }

                    override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                        onServerError(0, "")
                    }
                })
    }

    /**
     * Builds the plan picker once. Each picker value equals a planList index, and a plan with no
     * category shows an empty label.
     */
    private fun initCategoryDialog() {
        categoryBinding = PopInformationSubjectBinding.inflate(layoutInflater)
        categoryDialog = BottomSheetDialog(requireContext())
        categoryDialog?.setContentView(categoryBinding.root)
        val categories = ArrayList<String>()
        for (p in planList) {
            categories.add(p.category?.abbr ?: "")
        }
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // keyboard cannot open over it.
        categoryBinding.subjectPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        AppUtils.customizeNumberPicker(categoryBinding.subjectPicker)
        // With wrapping off, scrolling stops at the first and last plan instead of cycling around.
        categoryBinding.subjectPicker.wrapSelectorWheel = false
        categoryBinding.subjectPicker.displayedValues = categories.toTypedArray()
        categoryBinding.subjectPicker.minValue = 0
        categoryBinding.subjectPicker.maxValue = planList.size - 1
        categoryBinding.cancelText.setOnClickListener { onDialogCancelClick(it) }
        categoryBinding.okText.setOnClickListener { onDialogConfirmClick(it) }
    }

    private fun onDialogCancelClick(view: View) {
        categoryDialog?.dismiss()
    }

    private fun onDialogConfirmClick(view: View) {
        // The picker value is used directly as the plan index; showPlan then reloads the scores,
        // teachers and schedule.
        selectedPlanIndex = categoryBinding.subjectPicker.value
        showPlan(selectedPlanIndex)
        categoryDialog?.dismiss()
    }

    /**
     * 构造schedule列表
     * [schedule]：根据bean 中moments的schedule和appointment字符串，构造具体的每日每个time的状态列表——scheduleMap
     * @param bean
     */
    private fun buildSchedule(bean: TrainBookScheduleBean) {
        // Each moment gives a base date in seconds plus the strings schedules and appointments,
        // read by slot index. Every index from start to end becomes a cell, grouped under its day
        // label from formatRelativeDay. The LinkedHashMap keeps days in the order they were first
        // generated.
        scheduleMap.clear()
        for (moment in bean.moments) {
            for (i in bean.start..bean.end) {
                // step is in minutes, so, for example, step 30 and i 2 give date + 30*2*60 = date
                // + 3600 seconds.
                val time = moment.date + (bean.step * i * 60)//秒
                val timeStr = DateUtils.formatRelativeDay(time.toLong())
                AppLog.error("book-", "timeStr: $timeStr")
                // Get-or-create, because several moments or indices can fall on the same day label
                // and share one list.
                if (scheduleMap[timeStr] == null) {
                    scheduleMap[timeStr] = ArrayList()
                }
                val list = scheduleMap[timeStr]
                val cell = ScheduleCellBean()
                cell.index = i
                cell.category = planList[selectedPlanIndex].category?.name ?: ""
                cell.categoryId = planList[selectedPlanIndex].category?.id ?: 0
                cell.planId = planList[selectedPlanIndex].id
                cell.time = time
                // Status codes: '0' in schedules gives 1 (no class). Otherwise '1' in appointments
                // gives 3 (already booked), and anything else gives 2 (bookable).
                if (moment.schedules[i] == '0') {
                    cell.status = 1//0不排课
                } else {
                    if (moment.appointments[i] == '1') {
                        cell.status = 3//已预约
                    } else {
                        cell.status = 2//1可预约
                    }
                }
                list?.add(cell)
            }
        }

        // When nothing was built, dayList and scheduleList keep their previous contents.
        if (scheduleMap.isEmpty()) {
            return
        }

        dayList.clear()
        dayList.addAll(scheduleMap.keys.toList())
        dayAdapter.notifyDataSetChanged()

        if (dayList.isEmpty()) {
            return
        }

        //每天的课表填满
        val size = bean.end - bean.start + 1
        // Pads the first day at the front and the last day at the back with status 1 cells, so
        // every row holds size = end - start + 1 cells. For example, with size 8, step 30 and a
        // first day of 5 cells, 3 cells are added at t-1800, t-3600 and t-5400. Inserting each at
        // index 0 keeps the times in ascending order.
        scheduleMap[dayList.first()]?.let {
            if (it.isNotEmpty() && it.size < size) {
                val firstBean = it.first()
                for (i in 1..size - it.size) {
                    val cell = ScheduleCellBean()
                    cell.status = 1
                    cell.time = firstBean.time - (bean.step * i * 60)
                    it.add(0, cell)
                }
            }
        }
        // Same padding at the tail of the last day, stepping forward from its last cell's time.
        scheduleMap[dayList.last()]?.let {
            if (it.isNotEmpty() && it.size < size) {
                val firstBean = it.last()
                for (i in 1..size - it.size) {
                    val cell = ScheduleCellBean()
                    cell.status = 1
                    cell.time = firstBean.time + (bean.step * i * 60)
                    it.add(cell)
                }
            }
        }

        scheduleList.clear()
        // Shows the day at dayAdapter.selectedPosition, which loadTeachers and the teacher-reset
        // path set to 0 before reloading.
        val list = scheduleMap[dayList[dayAdapter.selectedPosition]]
        list?.let {
            scheduleList.addAll(it)
        }
        scheduleAdapter.notifyDataSetChanged()
        AppLog.error("book-", "day: ${dayList.size}")
    }

    /**
     * A blank summary means the selection is incomplete: the button shows a prompt and turns grey.
     * Any other text sets the "下一步" label that onNextClick requires. Only the label and background
     * change; isEnabled is left as it was.
     */
    private fun updateSummary(summary: String) {
        binding.bookInfoTv.text = summary
        if (summary.isBlank()) {
            binding.nextTv.text = "请选择预约时间及教师"
            binding.nextTv.setBackgroundResource(R.drawable.shape_b2_round_solid)
        } else {
            binding.nextTv.text = "下一步"
            binding.nextTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
        }
    }

    private fun showPlan(planIndex: Int) {
        // An index past the end of planList is ignored, which also covers an empty list.
        if (planList.size - 1 < planIndex) {
            return
        }
        selectedPlanIndex = planIndex
        binding.categoryTv.text = planList[planIndex].category?.abbr
        // With no completed tests, the three score fields show the "暂无" placeholder in grey at
        // 14sp; otherwise they show the plan's scores at 27sp.
        if (planList[planIndex].completed_count == 0) {
            binding.lastScoreTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_999999))
            binding.lastScoreTv.textSize = 14f
            binding.lastScoreTv.text = "暂无"
            binding.topScoreTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_999999))
            binding.topScoreTv.textSize = 14f
            binding.topScoreTv.text = "暂无"
            binding.averageScoreTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_999999))
            binding.averageScoreTv.textSize = 14f
            binding.averageScoreTv.text = "暂无"
        } else {
            binding.lastScoreTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_333333))
            binding.lastScoreTv.textSize = 27f
            binding.lastScoreTv.text = planList[planIndex].last_score
            binding.topScoreTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_333333))
            binding.topScoreTv.textSize = 27f
            binding.topScoreTv.text = planList[planIndex].max_score
            binding.averageScoreTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_333333))
            binding.averageScoreTv.textSize = 27f
            binding.averageScoreTv.text = planList[planIndex].avg_score
        }

        //加载老师列表
        loadTeachers(planIndex)
    }

    private fun submitContactInfo() {
        // If both fields match the stored prefs, it goes straight to booking without a request.
        // The stored values are trimmed on save, but this comparison uses the untrimmed text.
        LoadingDialog.show(context, "")
        if (binding.wechatEt.text.toString() == SharedPrefUtils.getString("user_wx") &&
                binding.enNameEt.text.toString() == SharedPrefUtils.getString("en_name")) {
            goToBookInfo()
            return
        }
        val map = mapOf("wechat" to binding.wechatEt.text.toString().trim(),
                "en_name" to binding.enNameEt.text.toString().trim())
        RetrofitClient.getInstance().api
                .updateUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(context) {
                    override fun onSuccess(bean: BaseBean<Any>?) {
                        LoadingDialog.hide()
                        // The trimmed values are saved only after the server accepts them, so the
                        // next onNextClick can skip the form.
                        SharedPrefUtils.putString("user_wx", map["wechat"])
                        SharedPrefUtils.putString("en_name", map["en_name"])
                        binding.wxLayout.visibility = View.GONE
                        goToBookInfo()
                    }

                    override fun onServerError(code: Int, s: String?) {
                        LoadingDialog.hide()
                    }

                    override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                        onServerError(0, "")
                    }
                })
    }

    /**
     * Fills the selected slot cell with the plan, category and teacher, changing the object held
     * in scheduleList. It sends the cell as the "cellBean" extra, so ScheduleCellBean must be a
     * type Intent extras accept, under request code 1091.
     */
    private fun goToBookInfo() {
        // 跳转到BookInfoActivity
        val bean = scheduleList[scheduleAdapter.schedulePosition]
        bean.planId = planList[selectedPlanIndex].id
        bean.category = planList[selectedPlanIndex].category?.name ?: ""
        bean.categoryId = planList[selectedPlanIndex].category?.id ?: 0
        bean.teacherName = teacherList[teacherAdapter.selectedPosition].name
        bean.teacherId = teacherList[teacherAdapter.selectedPosition].id
        startActivityForResult(Intent(context, BookInfoActivity::class.java).putExtra("cellBean", bean), 1091)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result of RESULT_OK, whatever its request code, reloads the current teacher's
        // schedule so the booked slot shows as status 3. It also clears the slot, availability
        // mode and summary.
        if (resultCode == Activity.RESULT_OK) {
            //刷新schedule
            loadSchedule(teacherAdapter.selectedPosition)
            scheduleAdapter.schedulePosition = -1
            teacherAdapter.showBookStatus = false
            teacherAdapter.notifyDataSetChanged()
            updateSummary("")
        }
    }
}
