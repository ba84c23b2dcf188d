/*
 * Lists the courses of one category and opens a course detail screen when an item is tapped.
 * newInstance sets categoryId directly on the instance. The list is requested only on the first
 * resume, and the result fills the courses list that the adapter displays. While that list is
 * empty, the adapter shows a blank page with a "no courses" message.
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
import com.braveren.papaedu.adapter.SpuCourseAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.SpuCourseBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentSpuCourseBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SpuCourseFragment : BaseFragment() {

    private lateinit var binding: FragmentSpuCourseBinding

    /**
     * Cleared after the first loadCourses call, so later resumes do not request the list again.
     */
    private var firstLoad = true

    private var categoryId = 0

    private val courses = ArrayList<SpuCourseBean>()

    private lateinit var courseAdapter: SpuCourseAdapter

    companion object {
        fun newInstance(categoryId: Int) = SpuCourseFragment().apply {
            this.categoryId = categoryId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpuCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated without a parent; the adapter shows it whenever courses is empty, including
        // before the first response arrives.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater).apply {
            blankPageTv.text = "暂无课程"
            blankPageIv.setImageResource(R.drawable.schedule_no_data_img)
        }

        binding.relatedLessonRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // courses is passed as the adapter data, so click positions index into the same list.
            courseAdapter = SpuCourseAdapter(R.layout.item_spu_course, courses)
            courseAdapter.setEmptyView(blankBinding.root)
            adapter = courseAdapter

            courseAdapter.setOnItemClickListener { adapter, view, position ->
                onCourseClick(adapter, view, position)
            }
        }
    }

    private fun onCourseClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // When this list sits inside a DetailActivity, that screen is closed so the new detail
        // replaces it instead of stacking on top of it.
        if (activity is DetailActivity) {
            activity?.finish()
        }
        // Opens the detail for the tapped course using its spu id and its default sku id.
        DetailActivity.start(context, courses[i].id, courses[i].default_sku_id)
    }

    override fun onResume() {
        super.onResume()
        // Courses are only requested on the first resume
        if (firstLoad) {
            // onResume follows onViewCreated, so courseAdapter already exists when the response is
            // handled.
            loadCourses()
            firstLoad = false
        }
    }

    private fun loadCourses() {
        RetrofitClient.getInstance().getApiService()
            .getSpuCourses(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SpuCourseBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<SpuCourseBean>>?) {
                    // A null bean or null data leaves the current list as it is; otherwise the
                    // list is replaced in full.
                    bean?.data?.let {
                        courses.clear()
                        courses.addAll(it)
                        courseAdapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
