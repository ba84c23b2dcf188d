/*
 * Shows the user's public courses as a paged list, with a header that lists camps, and reloads
 * everything on pull-down refresh. onViewCreated creates the bindings and adapters over mList and
 * mCamps, then calls loadCampList. Each camp load ends by calling loadMyPublicCourse from page 1,
 * and load-more calls it again with the current page. The two callbacks share page: a camp load
 * sets it to 1, and each course page whose next link is not blank moves it up by one. After every
 * course page, the counts of both lists decide between the empty view and which header parts are
 * visible.
 */
package com.braveren.papaedu.activity.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.home.ScoreDetailActivity
import com.braveren.papaedu.adapter.MyCampListAdapter
import com.braveren.papaedu.adapter.MyPublicCourseAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MyCampListBean
import com.braveren.papaedu.bean.MyPublicCourseListBean
import com.braveren.papaedu.bean.PlanModel
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentPublicCourseBinding
import com.braveren.papaedu.databinding.HeaderMyPublicBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.LoadMoreFooterView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 公开课界面
 */
class PublicCourseFragment : BaseFragment() {
    //param1
    private var isSign: Boolean = false
    private var param2: String? = null

    private lateinit var binding: FragmentPublicCourseBinding
    /**
     * These views and adapters are only set in onViewCreated, and network callbacks use them, so a
     * load must not start before then.
     */
    private lateinit var headerBinding: HeaderMyPublicBinding
    private lateinit var blankBinding: BlankPageLayoutBinding
    private lateinit var courseAdapter: MyPublicCourseAdapter
    private lateinit var campAdapter: MyCampListAdapter
    /**
     * This list is the adapter's own data, so each change here has to be followed by
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<MyPublicCourseListBean>()
    private val mCamps = ArrayList<MyCampListBean>()
    /**
     * This is the next course page to request; 1 means the result replaces mList instead of adding
     * to it.
     */
    private var page: Int = 1

    /**
     * This starts each refresh: camps load first, then the first course page loads.
     */
    private fun loadCampList() {
        RetrofitClient.getInstance()
            .api.getMyCampList("public_class",0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MyCampListBean>>(context) {
                override fun onFailure(throwable: Throwable?, hideMsg: Boolean) {
                    // On a network failure the refresh ends as failed, courses are not reloaded,
                    // and both lists keep their old content.
                    binding.refreshLayout.finishRefresh(false)
                }

                // A server error still loads the courses, keeping the old camps and starting
                // again from page 1.
                override fun onServerError(code: Int, message: String?) {
                    page = 1
                    loadMyPublicCourse()
                }

                override fun onSuccess(bean: BaseBean<List<MyCampListBean>>?) {
                    // Clearing first makes a refresh replace the camps; if the data is null, the
                    // camp list stays empty.
                    mCamps.clear()
                    bean?.data?.let { mCamps.addAll(it) }
                    campAdapter.notifyDataSetChanged()
                    // Setting page back to 1 makes the next course load clear mList before it adds
                    // items.
                    page = 1
                    loadMyPublicCourse()
                }
            })
    }

    /**
     * The pull-to-refresh chain and load-more share this method, and it requests whatever page
     * currently holds.
     */
    private fun loadMyPublicCourse() {
        RetrofitClient.getInstance()
            .api.getMyPublicCourseList(0 ,page )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MyPublicCourseListBean>>(context) {
                override fun onFailure(throwable: Throwable?, hideMsg: Boolean) {
                    // A network failure is handled the same way as a server error.
                    onServerError(0, "")
                }

                override fun onServerError(code: Int, message: String?) {
                    binding.refreshLayout.finishRefresh(false)
                    courseAdapter.loadMoreModule.loadMoreFail()
                    // On an error, the blank page becomes the empty view and the header is hidden
                    // while the list is empty.
                    courseAdapter.setEmptyView(blankBinding.root)
                    courseAdapter.headerWithEmptyEnable = false

                }

                override fun onSuccess(bean: BaseBean<List<MyPublicCourseListBean>>?) {
                    // If the bean is null, neither the lists nor the loading state change.
                    if (bean != null) {
                        // Page 1 comes from the first load or from a refresh, so the refresh ends
                        // and old courses are dropped before the new ones are added.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh()
                            mList.clear()
                        }
                        bean.data?.let { mList.addAll(it) }
                        val next = bean.links?.next
                        // If page 1 returns a non-blank next link, page becomes 2 and the next
                        // load-more asks for page 2. A blank or null link ends load-more and
                        // leaves page as it is.
                        if (next.isNullOrBlank()) {
                            courseAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            ++page
                            courseAdapter.loadMoreModule.loadMoreComplete()
                        }
                        // The blank page shows only when camps and courses are both empty; in
                        // every other case the header decides what shows.
                        if (mCamps.isEmpty() && mList.isEmpty()) {
                            courseAdapter.setEmptyView(blankBinding.root)
                            courseAdapter.headerWithEmptyEnable = false
                        } else {
                            if (courseAdapter.hasEmptyView()) {
                                courseAdapter.removeEmptyView()
                            }
                            // With no camps, the camp section is hidden and the course title keeps
                            // its last visibility. With camps but no courses, the title is hidden.
                            // With both, both are shown.
                            if (mCamps.isEmpty()) {
                                //隐藏社群讲堂
                                headerBinding.publicCampLayout.visibility = View.GONE
                            }else{
                                if (mList.isEmpty()) {
                                    //没我的内容隐藏我的单节课
                                    headerBinding.publicCampLayout.visibility = View.VISIBLE
                                    headerBinding.publicCourseTitleTv.visibility = View.GONE
                                }else{
                                    //同时有我的课程和社群讲堂
                                    //显示我的单节课
                                    headerBinding.publicCampLayout.visibility = View.VISIBLE
                                    headerBinding.publicCourseTitleTv.visibility = View.VISIBLE
                                }
                            }
                        }
                        courseAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys match the ones newInstance writes; if there are no arguments, isSign stays
            // false and param2 stays null.
            isSign = it.getBoolean("isSign")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPublicCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // The header and blank views are inflated once and then reused each time the empty view or
        // header changes.
        headerBinding = HeaderMyPublicBinding.inflate(layoutInflater)
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        binding.publicCourseRv.layoutManager = LinearLayoutManager(context)
        // The adapter wraps mList itself, so the callbacks' clear and addAll calls change what it
        // displays.
        courseAdapter = MyPublicCourseAdapter(R.layout.item_course_list, mList)
        courseAdapter.setHeaderView(headerBinding.root)
        courseAdapter.setEmptyView(blankBinding.root)
        courseAdapter.loadMoreModule.run {
            loadMoreView = LoadMoreFooterView()
        }
        binding.publicCourseRv.adapter = courseAdapter

        headerBinding.publicCampRv.layoutManager = LinearLayoutManager(context)
        campAdapter = MyCampListAdapter(R.layout.item_camp_home, mCamps)
        headerBinding.publicCampRv.adapter = campAdapter
        // Pull-to-refresh reloads camps first, and that reload then reloads courses from page 1.
        binding.refreshLayout.setOnRefreshListener {
            loadCampList()
        }

        courseAdapter.loadMoreModule.run {
            setOnLoadMoreListener {
                // Load-more requests the page that the last successful load already moved forward.
                loadMyPublicCourse()
            }
        }
        // Opens the camp's detail with its community group id as a string; if the group is
        // missing, "0" is passed.
        campAdapter.setOnItemClickListener { adapter, view, position ->
            ScoreDetailActivity.launch(
                    context,
                    (mCamps[position].community_group?.id ?: 0).toString(),0
            )
        }
        // Builds a PlanModel from the clicked item; if its course is null, the names become empty
        // strings and the ids become 0.
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            val model = PlanModel()
            val course = mList[position].course
            model.coverImage = course?.cover_image_url ?: ""
            model.name = course?.name ?: ""
            model.classId = course?.id ?: 0
            model.category_id = course?.category_id ?: 0
            model.planId = mList[position].id
            model.expireTime = mList[position].expired_at
            model.isPublic = true
            CoursePlayActivity.start(context, planModel = model)
        }
        // The first load runs last, after every adapter and listener exists.
        loadCampList()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Boolean, param2: String): PublicCourseFragment {
            val fragment = PublicCourseFragment()
            val args = Bundle()
            args.putBoolean("isSign", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
