/*
 * Lists the class schedule for one course. The course id comes in through the argument Bundle and
 * is read in onCreate. onViewCreated builds the list, its adapter and an empty-state page, then
 * starts the network request. scheduleList is the one list that the adapter displays, item clicks
 * toggle and the network result replaces, so each change is made in place and followed by
 * notifyDataSetChanged.
 */
package com.braveren.papaedu.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.ClassScheduleAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ClassScheduleListBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentCourseScheduleBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CourseScheduleFragment : BaseFragment() {
    private var courseId: Int = 0
    private var param2: String? = null
    private lateinit var binding: FragmentCourseScheduleBinding
    private lateinit var scheduleAdapter: ClassScheduleAdapter
    private val scheduleList: ArrayList<ClassScheduleListBean> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the "courseId" key is absent, so such a request is made for
            // course 0.
            courseId = it.getInt("courseId")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This page is handed to the adapter as its empty view, so it is shown whenever
        // scheduleList has no items, including before the request returns.
        val blank = BlankPageLayoutBinding.inflate(layoutInflater)
        blank.blankPageTv.text = "课程表还没有排好哦"
        blank.blankPageIv.setImageResource(R.drawable.schedule_no_data_img)
        binding.scheduleRv.layoutManager = LinearLayoutManager(context)
        scheduleAdapter = ClassScheduleAdapter( R.layout.item_class_schedule, scheduleList)
        scheduleAdapter.setEmptyView(blank.root)
        binding.scheduleRv.adapter = scheduleAdapter
        scheduleAdapter.setOnItemClickListener{ _, _, position ->
            scheduleList[position].isChoose = !scheduleList[position].isChoose
            scheduleAdapter.notifyDataSetChanged()
        }
        // Runs after scheduleAdapter is assigned, because onSuccess calls it and it is lateinit.
        loadSchedule()
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, where
     * the list and adapter can be touched.
     */
    private fun loadSchedule() {
        RetrofitClient.getInstance().api
            .getSchedule(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ClassScheduleListBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<ClassScheduleListBean>>?) {
                    // A null bean or null data leaves the current list unchanged; a non-null empty
                    // list clears it and brings up the empty view.
                    bean?.data?.let {
                        // Clearing before addAll replaces the old schedule instead of appending to
                        // it, so repeated loads do not duplicate entries.
                        scheduleList.clear()
                        scheduleList.addAll(it)
                        scheduleAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Course id.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CourseScheduleFragment.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            CourseScheduleFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate for the id to arrive.
                    putInt("courseId", param1)
                    putString("param2", param2)
                }
            }
    }
}
