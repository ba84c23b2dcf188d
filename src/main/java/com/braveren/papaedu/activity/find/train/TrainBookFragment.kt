/*
 * Shows a user's booking counts and a grid of bookable time slots for one chosen booking plan, and
 * opens BookInfoActivity when a free slot is tapped. Loading runs as a chain: loadUserAccount and
 * loadTrainBooks start together, loadTrainBooks then calls loadSchedule for the plan at
 * selectedIndex, and loadSchedule hands the result to renderSchedule, which rebuilds cellGrid and
 * the two label lists for scheduleAdapter. The plan list, selectedIndex and the two counts are
 * shared by the network callbacks, the category picker and the cell click handler. The same loads
 * rerun on pull-to-refresh and when BookInfoActivity returns RESULT_OK, and the loading dialog
 * shown at start is hidden by whichever step ends the chain.
 */
package com.braveren.papaedu.activity.find.train

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.TrainBookScheduleAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ScheduleCellBean
import com.braveren.papaedu.bean.TrainBookInfoBean
import com.braveren.papaedu.bean.TrainBookScheduleBean
import com.braveren.papaedu.bean.UserTrainAccountBean
import com.braveren.papaedu.databinding.FragmentTrainBookBinding
import com.braveren.papaedu.databinding.PopInformationSubjectBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.DrawableSpan
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class TrainBookFragment : BaseFragment() {
    /**
     * Notice text from the "tip" argument, read in onCreate and appended after the bold label in
     * tipTv; it is empty when the argument is missing.
     */
    private var tip: String = ""
    private var extraParam: String? = null


    private lateinit var binding: FragmentTrainBookBinding
    /**
     * Booking plans from the last successful loadTrainBooks; selectedIndex indexes into it, and it
     * stays unchanged when a response carries no data.
     */
    private val bookInfos = arrayListOf<TrainBookInfoBean>()

    //选择第几个训练营预约计划
    private var selectedIndex = 0

    //剩余和已过期的预约次数
    private var remainingCount = 0
    private var expiredCount = 0

    /**
     * Built lazily by showCategoryPicker and reset to null whenever new plans arrive, so the next
     * tap rebuilds it from the current list.
     */
    private var categoryDialog: BottomSheetDialog? = null

    private lateinit var scheduleAdapter: TrainBookScheduleAdapter
    /**
     * Deduplicated day labels and slot labels derived from cellGrid and passed with it to the
     * adapter.
     */
    private val dateLabels = arrayListOf<String>()
    private val timeLabels = arrayListOf<String>()
    /**
     * Filled by renderSchedule with one inner list per time slot from start to end, each holding
     * one cell per day in the order of moments, so it is indexed as cellGrid[slot][day].
     */
    private val cellGrid = arrayListOf<MutableList<ScheduleCellBean>>()

    /**
     * Assigned only in showCategoryPicker; the OK listener reads the picker value through it.
     */
    private lateinit var categoryBinding: PopInformationSubjectBinding

    companion object {
        /**
         * Both strings go into the arguments Bundle under "tip" and "param2" and are read back in
         * onCreate.
         */
        @JvmStatic
        fun newInstance(tip: String, param2: String) =
            TrainBookFragment().apply {
                arguments = Bundle().apply {
                    putString("tip", tip)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tip = it.getString("tip") ?: ""

            extraParam = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrainBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bookRefresh.setRefreshHeader(ClassicsHeader(requireContext()))

        //初始化课程表
        scheduleAdapter = TrainBookScheduleAdapter(requireContext())
        binding.excel.setAdapter(scheduleAdapter)

        val drawable: Drawable? = ContextCompat.getDrawable(
            requireContext(), R.drawable.tip_notice_icon
        )
        if (null != drawable) {
            // A drawable starts with empty bounds, so this gives it its minimum size before it is
            // wrapped in the span.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        val imageSpan = DrawableSpan(drawable)
        // The four leading spaces give the icon span room on characters 0 and 1, and the label
        // then takes indices 4 through 8.
        val content = "    预约须知：$tip"
        val ssb = SpannableString(content)
        val styleSpan = StyleSpan(Typeface.BOLD)
        // Bold covers indices 4 to 8, since the end index 9 is exclusive: exactly the
        // five-character label and none of tip.
        ssb.setSpan(styleSpan,
            4,
            9,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(imageSpan,
            0,
            2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tipTv.setText(ssb)

        binding.tipTv.setOnClickListener {
            val parentActivity = activity
            if (parentActivity is TrainInfoActivity) {
                parentActivity.showTipPopup()
            }
        }

        binding.categoryTv.setOnClickListener {
            if (bookInfos.isEmpty()) {
                return@setOnClickListener
            }
            // The dialog is built from the plans loaded when it is first opened, and is reused
            // until the plans are reloaded.
            if (categoryDialog == null) {
                showCategoryPicker()
            }
            categoryDialog?.show()
        }

        // Only cells with status 2 open the booking screen; the guard covers taps that come before
        // any schedule or plan has loaded.
        scheduleAdapter.onClick = setCellClickListener@{ rowIndex, colIndex ->
            if (cellGrid.isEmpty() || bookInfos.isEmpty()) {
                return@setCellClickListener
            }
            // rowIndex picks a time-slot list in cellGrid and colIndex a day within it, matching
            // how renderSchedule builds the grid.
            val bean = cellGrid[rowIndex][colIndex]
            if (bean.status == 2) {
                // The cell is stamped with the selected plan's id, category name and teacher
                // before it is sent as the "cellBean" extra.
                bean.planId = bookInfos[selectedIndex].id
                bean.category = bookInfos[selectedIndex].category.name
                bean.teacherName = bookInfos[selectedIndex].teacher
                // onActivityResult does not check request code 1091; any RESULT_OK reloads.
                startActivityForResult(
                    Intent(context,
                        BookInfoActivity::class.java).putExtra("cellBean", bean),
                    1091
                )
            }
        }

        binding.bookRefresh.setOnRefreshListener {
            loadUserAccount()
            loadTrainBooks()
        }

        // Shown once here; it is hidden by loadTrainBooks on error or when there are no plans, and
        // otherwise by loadSchedule or renderSchedule.
        LoadingDialog.showLoading(context, "")
        loadUserAccount()
        loadTrainBooks()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. A booking changes the counts and slot states, so the account
        // and plans are reloaded, and reloading the plans in turn reloads the schedule.
        if (resultCode == -1) {
            loadUserAccount()
            loadTrainBooks()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadUserAccount() {
        // Fetches the remaining and expired counts on the io scheduler and delivers them on the
        // main thread; no failure method is overridden, so errors are left to BaseObserver.
        RetrofitClient.getInstance().getApi()
            .getUserTrainAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserTrainAccountBean>(context) {
                override fun onSuccess(bean: BaseBean<UserTrainAccountBean>?) {
                    bean?.data?.apply {
                        // Stored so loadTrainBooks can include them in its total.
                        expiredCount = expired_count
                        remainingCount = remaining_count
                        binding.leftTv.text = remaining_count.toString()
                        binding.invalidTv.text = expired_count.toString()
                        // loadTrainBooks computes the same total. Both requests run at once, so
                        // the total shown comes from whichever response arrives last, using what
                        // the other has stored by then. Example: expired 2, remaining 5 and one
                        // plan with 3 booked and 1 completed gives 11.
                        binding.totalTv.text = (expired_count + remaining_count +
                            bookInfos.sumOf { it.booked_count + it.completed_count }).toString()
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun loadTrainBooks() {
        RetrofitClient.getInstance().getApi()
            .getTrainBookInfos()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<List<TrainBookInfoBean>>(context) {
                // Hides the loading dialog and marks the refresh as failed; onFailure routes here
                // too.
                override fun onServerError(httpCode: Int, msg: String?) {
                    LoadingDialog.hideLoading()
                    binding.bookRefresh.finishRefresh(false)
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<TrainBookInfoBean>>?) {
                    bean?.data?.apply {
                        bookInfos.clear()
                        bookInfos.addAll(this)
                        // Setting the dialog to null makes showCategoryPicker rebuild the picker
                        // values from the new list.
                        categoryDialog = null
                    }
                    // Resets a selection that is out of range: with 3 plans and selectedIndex 4,
                    // it falls back to 0.
                    if (selectedIndex >= bookInfos.size) {
                        selectedIndex = 0
                    }
                    //总次数 = 过期 + 剩余 + 各计划已预约和已完成的次数
                    var tempTotalCount = expiredCount + remainingCount
                    for (info in bookInfos) {
                        tempTotalCount += info.booked_count + info.completed_count
                    }
                    binding.totalTv.text = tempTotalCount.toString()

                    // selectedIndex is kept across reloads while it is still in range. The loading
                    // dialog is hidden here only
                    // when there is no plan to fetch a schedule for.
                    if (bookInfos.isNotEmpty()) {
                        binding.categoryTv.text = bookInfos[selectedIndex].category.name
                        binding.teacherTv.text = bookInfos[selectedIndex].teacher
                        binding.finishTv.text = bookInfos[selectedIndex].completed_count.toString()
                        binding.bookTv.text = bookInfos[selectedIndex].booked_count.toString()
                        loadSchedule(bookInfos[selectedIndex].id)
                    } else {
                        // With no plans there is no schedule request, so the chain ends here and
                        // the refresh is reported as successful.
                        LoadingDialog.hideLoading()
                        binding.bookRefresh.finishRefresh(true)
                    }
                }
            })
    }

    /**
     * Fetches the slot grid for the plan id; it is called after the plans load and from the
     * picker's OK button.
     */
    private fun loadSchedule(id: Int) {
        RetrofitClient.getInstance().getApi()
            .getTrainBookSchedule(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<TrainBookScheduleBean>(context) {
                override fun onServerError(httpCode: Int, msg: String?) {
                    binding.bookRefresh.finishRefresh(false)
                    LoadingDialog.hideLoading()
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<TrainBookScheduleBean>?) {
                    // The refresh ends as soon as any success arrives, even one with null data.
                    binding.bookRefresh.finishRefresh()
                    // renderSchedule already hides the dialog, and the check below hides it again
                    // when moments is null or empty. apply returns its non-null receiver, so the
                    // elvis branch runs only when data is null.
                    bean?.data?.apply {
                        renderSchedule(this)
                        AppLog.error("", "11")
                        if (moments?.isEmpty() != false) {
                            LoadingDialog.hideLoading()
                        }
                    } ?: LoadingDialog.hideLoading()
                }
            })
    }


    /**
     * 选择预约报名
     */
    @SuppressLint("SetTextI18n")
    private fun showCategoryPicker() {
        // Each call makes a new binding and dialog; the category click handler calls this only
        // while categoryDialog is null.
        categoryBinding = PopInformationSubjectBinding.inflate(
            layoutInflater
        )
        categoryDialog = BottomSheetDialog(requireContext()).also {
            it.setContentView(categoryBinding.root)
        }

        val categoryStrings = arrayListOf<String>()
        for (info in bookInfos) {
            categoryStrings.add(info.category.name)
        }

        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // raising the keyboard.
        categoryBinding.subjectPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        AppUtils.customizeNumberPicker(categoryBinding.subjectPicker)
        categoryBinding.subjectPicker.apply {
            wrapSelectorWheel = false
            displayedValues = categoryStrings.toTypedArray()
            minValue = 0
            // Values run from 0 to size-1, so the picker value is an index into bookInfos. The
            // click guard ensures at least one plan, so maxValue is never negative.
            maxValue = bookInfos.size - 1
        }
        categoryBinding.cancelText.setOnClickListener {
            categoryDialog?.dismiss()
        }
        categoryBinding.okText.setOnClickListener {
            // Sets the plan, updates the header fields and loads its schedule without showing the
            // loading dialog; the picker keeps its position while the dialog is reused.
            selectedIndex = categoryBinding.subjectPicker.value
            binding.categoryTv.text = bookInfos[selectedIndex].category.name
            binding.teacherTv.text = bookInfos[selectedIndex].teacher
            binding.finishTv.text = bookInfos[selectedIndex].completed_count.toString()
            binding.bookTv.text = bookInfos[selectedIndex].booked_count.toString()
            loadSchedule(bookInfos[selectedIndex].id)
            categoryDialog?.dismiss()
        }
    }


    /**
     * 按 start~end 的时间段为每一天生成单元格，
     * 再整理出日期和时间的标题
     */
    private fun renderSchedule(bean: TrainBookScheduleBean) {
        // All three lists are rebuilt from scratch for each response.
        cellGrid.clear()
        dateLabels.clear()
        timeLabels.clear()

        val count = bean.moments.size
        for (timeIndex in 0 until count) {
            var col = bean.start
            // Slots run from start to end inclusive, so start 2 and end 5 give four cells per day.
            // Each moment's schedules and appointments strings are read at index col, so they need
            // at least end+1 characters.
            while (col <= bean.end) {
                // The first moment creates one list per slot and appends it to cellGrid; later
                // moments add to the existing list at col - start.
                val list = if (timeIndex == 0) {
                    ArrayList<ScheduleCellBean>()
                } else {
                    cellGrid[col - bean.start]
                }
                val scheduleCellBean = ScheduleCellBean()
                // time is the day's date plus step * col * 60; with step 30 and col 18 that adds
                // 32400.
                scheduleCellBean.time = bean.moments[timeIndex].date + bean.step * col * 60
                scheduleCellBean.index = col
                // A '0' in schedules gives status 1. Otherwise a '0' in appointments gives status
                // 2, the only state that can be tapped, and anything else gives status 3.
                if (bean.moments[timeIndex].schedules[col] == '0') {
                    scheduleCellBean.status = 1
                } else {
                    if (bean.moments[timeIndex].appointments[col] == '0') {
                        scheduleCellBean.status = 2
                    } else {
                        scheduleCellBean.status = 3
                    }
                }
                list.add(scheduleCellBean)
                if (timeIndex == 0) {
                    cellGrid.add(list)
                }
                col += 1
            }
        }

        // Walking the slot lists and then the days puts dateLabels in the order of moments and
        // timeLabels in slot order; contains keeps each label only once.
        for (list in cellGrid) {
            for (model in list) {
                val row = DateUtils.formatTimestamp("MM月dd日", model.time.toLong())
                if (!dateLabels.contains(row)) {
                    dateLabels.add(row)
                }
                val col = DateUtils.formatTimestamp("HH:mm", model.time.toLong())
                if (!timeLabels.contains(col)) {
                    timeLabels.add(col)
                }
            }
        }
        // Passes the time labels first, then the date labels, then the grid.
        scheduleAdapter.setAllData(timeLabels, dateLabels, cellGrid)
        LoadingDialog.hideLoading()
        AppLog.error("row", "rowList " + dateLabels.size)
        AppLog.error("col", "colList " + timeLabels.size)
    }
}
