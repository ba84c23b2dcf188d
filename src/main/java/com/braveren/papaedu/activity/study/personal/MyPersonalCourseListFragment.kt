/*
 * Shows a paged, pull-to-refresh list of the user's personal courses, fetched from the API
 * filtered by whether they are expired. Arguments from newInstance set the expired flag in
 * onCreate, and onViewCreated wires the adapter, refresh and load-more listeners and then loads
 * the first page. loadCourses shares page and courseList with its callbacks: page 1 replaces the
 * list, later pages append, and page only advances when the response carries a next link.
 * Pull-to-refresh and a StartRefresh event from EventBus both reset page to 1; the fragment
 * registers in onCreate and unregisters in onDestroy.
 */
package com.braveren.papaedu.activity.study.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.study.LiveCourseScheduleActivity
import com.braveren.papaedu.adapter.MyPersonalCourseAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MyClassCourseListBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentMyPersonalCourseListBinding
import com.braveren.papaedu.event.StartRefresh
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.LoadMoreFooterView

import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPersonalCourseListFragment : BaseFragment() {

    private lateinit var binding: FragmentMyPersonalCourseListBinding
    private lateinit var courseAdapter: MyPersonalCourseAdapter
    /**
     * Handed to the adapter at creation; loadCourses fills it and then calls notifyDataSetChanged.
     */
    private val courseList = ArrayList<MyClassCourseListBean>()
    /**
     * Next page to request; while it is 1, a response replaces the list and finishes the refresh
     * header instead of appending.
     */
    private var page = 1
    /**
     * Set from the isExpire argument; it selects the expired filter in the request, is passed to
     * the adapter and blocks item clicks.
     */
    private var expire = false
    private var extraParam: String? = null
    /**
     * Holds the current request's subscription so it can be cancelled before a new request starts
     * or when the view is destroyed.
     */
    private var courseDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(isExpire: Boolean, param2: String) =
            MyPersonalCourseListFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putBoolean("isExpire", isExpire)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave expire false and extraParam null.
        arguments?.let {
            expire = it.getBoolean("isExpire")
            extraParam = it.getString("param2")
        }
        // Paired with the unregister in onDestroy, so refresh() receives StartRefresh events for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyPersonalCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending request so its callbacks do not touch binding after the view is gone.
        courseDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // Empty view the adapter shows when courseList has no items.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.blankPageTv.text = "暂无课程"
        blankBinding.blankPageIv.setImageResource(R.drawable.course_no_data_img)
        binding.courseRv.layoutManager = LinearLayoutManager(context)
        courseAdapter = MyPersonalCourseAdapter(R.layout.item_my_personal_course_list, courseList)
        courseAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        courseAdapter.setEmptyView(blankBinding.root)
        courseAdapter.disabled = expire
        binding.courseRv.adapter = courseAdapter
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        courseAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        courseAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // First load uses page 1, so the response clears the list and ends the refresh header.
        loadCourses()
    }

    private fun loadCourses() {
        // first argument: 1 for expired courses, 0 otherwise
        courseDisposable?.dispose()
        RetrofitClient.getInstance().api
            .getPersonalCourseList(if (expire) 1 else 0, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { courseDisposable = it }
            .subscribe(object : BaseObserver<List<MyClassCourseListBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<MyClassCourseListBean>>?) {
                    if (bean != null) {
                        // Page 1 means a fresh load: the header animation ends and old items are
                        // cleared before new ones are added.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh()
                            courseList.clear()
                        }
                        // Null data adds nothing but paging state below is still updated.
                        bean.data?.let { courseList.addAll(it) }
                        // A blank or missing next link ends paging; otherwise page advances, e.g.
                        // a successful page 1 with a next link sets page to 2 for the next
                        // load-more.
                        if (bean.links?.next.isNullOrBlank()) {
                            courseAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            page++
                            courseAdapter.loadMoreModule.loadMoreComplete()
                        }
                        courseAdapter.notifyDataSetChanged()
                    }
                }

                override fun onServerError(code: Int, message: String?) {
                    super.onServerError(code, message)
                    // Page is not advanced on error, so a retried load-more requests the same page
                    // again.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        courseAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onFailure(throwable: Throwable?, showError: Boolean) {
                    // Transport failures reuse the server-error handling with code 0 and an empty
                    // message.
                    onServerError(0, "")
                }
            })
    }

    private fun onRefresh(it: RefreshLayout) {
        // Routes through the event handler so pull-to-refresh and EventBus refreshes share the
        // same page reset.
        refresh(StartRefresh())
    }

    private fun onLoadMore() {
        // Requests the current page, which the last successful load already advanced.
        loadCourses()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (expire) {
            return
        }
        // position indexes courseList directly, so it must match the adapter's data order.
        LiveCourseScheduleActivity.start(
            context,
            courseList[position],
            true
        )
    }

    /**
     * Runs on the main thread, the same thread the network callbacks use, so page and courseList
     * are not changed concurrently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: StartRefresh?) {
        page = 1
        loadCourses()
    }
}
