/*
 * Shows a paged list of the user's class courses, either expired or current depending on the
 * newInstance flag, with pull-to-refresh and load-more. onCreate reads the arguments, and
 * onViewCreated wires the adapter and its listeners. loadCourses then fetches one page on an IO
 * thread and applies it on the main thread. refresh resets page to 1 and bumps requestSeq so that
 * replies to older requests are dropped; it runs on pull-down and also whenever a StartRefresh
 * event is posted on the default EventBus. Taps open the live schedule for course mode 1 and
 * on-demand playback otherwise, except in the expired list.
 */
package com.braveren.papaedu.activity.study.class_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.study.CoursePlayActivity
import com.braveren.papaedu.activity.study.LiveCourseScheduleActivity
import com.braveren.papaedu.adapter.MyClassCourseAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MyClassCourseListBean
import com.braveren.papaedu.bean.PlanModel
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentClassCourseListBinding
import com.braveren.papaedu.event.StartRefresh
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.LoadMoreFooterView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyClassCourseListFragment : BaseFragment() {

    /**
     * Stores the flag under "isExpire" and the string under "param2", the same keys onCreate reads
     * back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: Boolean, param2: String) =
            MyClassCourseListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isExpire", param1)
                    putString("param2", param2)
                }
            }
    }

    private lateinit var binding: FragmentClassCourseListBinding
    /**
     * When true, requests pass filter 1 instead of 0, the adapter is disabled and item taps return
     * early.
     */
    private var isExpire: Boolean = false
    private var mParam2: String? = null
    private lateinit var courseAdapter: MyClassCourseAdapter
    /**
     * The adapter holds this same instance, so rows are changed in place and then announced with
     * notifyDataSetChanged.
     */
    private val courseList = ArrayList<MyClassCourseListBean>()
    /**
     * Next page to request; it starts at 1, is reset by refresh and advances only after a
     * successful page that reports a next link.
     */
    private var page: Int = 1
    /**
     * Generation counter: each reply compares the value captured when its request started against
     * this one and is ignored if a refresh happened in between.
     */
    private var requestSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isExpire = it.getBoolean("isExpire", false)
            mParam2 = it.getString("param2")
        }
        // Pairs with the unregister in onDestroy, so StartRefresh events reach this fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentClassCourseListBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))

        /**
         * 设置空页面
         */
        val blankPageEmptyBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageEmptyBinding.blankPageIv.setImageResource(R.drawable.course_no_data_img)
        blankPageEmptyBinding.blankPageTv.text = "暂无课程"

        binding.courseRv.layoutManager = LinearLayoutManager(context)

        /**
         * 设置适配器
         */
        courseAdapter = MyClassCourseAdapter(R.layout.item_my_course_list, courseList)
        courseAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        courseAdapter.setEmptyView(blankPageEmptyBinding.root)
        courseAdapter.disabled = isExpire
        binding.courseRv.adapter = courseAdapter
        /**
         * 设置列表选中监听
         */
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            // 跳入直播课
            if (isExpire) {
                //过期课程屏蔽点击
                return@setOnItemClickListener
            }
            // Mode 1 goes to the live schedule; any other mode, or a null course, falls through to
            // on-demand playback.
            if (courseList[position].getCourse()?.getCourse_mode() == 1) {
                LiveCourseScheduleActivity.start(context, courseList[position], false)

            } else {
                // 点播课入口
                val planModel = PlanModel()
                // Missing course fields fall back to an empty string or 0 rather than null.
                planModel.coverImage = courseList[position].getCourse()?.getCover_image_url() ?: ""
                planModel.name = courseList[position].getCourse()?.getName() ?: ""
                planModel.classId = courseList[position].getCourse()?.getId() ?: 0
                planModel.planId = courseList[position].getId()
                planModel.expireTime = courseList[position].getExpired_at()
                //分类没有id为0
                planModel.category_id = courseList[position].getCourse()?.getCategory_id()?: 0
                CoursePlayActivity.start(context, planModel)
            }
        }
        // 设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reuses the event handler with a fresh StartRefresh.
            refresh(StartRefresh())
        }

        // 设置上滑加载监听
        courseAdapter.loadMoreModule.setOnLoadMoreListener {
            loadCourses()
        }

        // 列表加载数据
        loadCourses()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: StartRefresh?) {
        // Example: if a page 3 request is still running with seq 2, this makes seq 3, so its late
        // reply cannot append to the reset list.
        page = 1
        requestSeq++
        loadCourses()
    }

    // 加载我的课程列表api
    private fun loadCourses() {
        val seq = requestSeq
        RetrofitClient
            .getInstance()
            .api.getMyClassCourseList(if (isExpire) 1 else 0, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MyClassCourseListBean>>(context) {
                override fun onServerError(errorCode: Int, msg: String?) {
                    // The page is captured before anything else runs; because page advances only
                    // on success, 1 here means a failed first page (stop the refresh spinner) and
                    // more than 1 means a failed load-more.
                    val mPage = page
                    super.onServerError(errorCode, msg)
                    if (seq != requestSeq) {
                        return
                    }
                    if (mPage == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        courseAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onFailure(e: Throwable?, isNetwork: Boolean) {
                    // Network and other failures take the same path as a server error with code 0.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<MyClassCourseListBean>>?) {
                    if (bean == null || seq != requestSeq) {
                        return
                    }
                    // Old rows are cleared only once new data arrives, so a failed refresh keeps
                    // the previous list on screen.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        courseList.clear()
                    }

                    bean.getData()?.let {
                        courseList.addAll(it)
                    }

                    // A null or blank next link ends paging; otherwise page moves on, for example
                    // from 2 to 3, ready for the next load-more.
                    if (bean.getLinks()?.getNext().isNullOrBlank()) {
                        courseAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        page++
                        courseAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // A full notify is needed because courseList was changed directly, without
                    // per-item notifications.
                    courseAdapter.notifyDataSetChanged()
                }
            })
    }
}
