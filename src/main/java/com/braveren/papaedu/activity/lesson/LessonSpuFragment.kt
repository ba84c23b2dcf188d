/*
 * Shows course categories as tabs, and each page is a CourseSpuFragment for one category.
 * onViewCreated first parses a cached JSON copy of the categories response from FileCache and
 * builds the tabs from it. Only when that yields no shown category does it request the categories
 * from the server. A successful request stores the list in AppConfig, rebuilds the tabs and writes
 * the whole response back under the same cache key, so later views can start from the cache.
 * setupTabs appends to the categories list, which the pager adapter holds by reference.
 */
package com.braveren.papaedu.activity.lesson

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.home.video.CourseSpuFragment
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.CategoriesBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.FragmentLessonSpuBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.StatusBarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 查找课程下的SPU
 */
class LessonSpuFragment : BaseFragment() {
    private lateinit var binding: FragmentLessonSpuBinding
    /**
     * Holds only the categories whose show flag is true. Because setupTabs appends, callers clear
     * it before each rebuild.
     */
    private val categories: ArrayList<CategoriesBean> = ArrayList()
    private lateinit var adapter: SpuFragmentAdapter
    private var param1: String? = null
    private var param2: String? = null

    private fun loadCategories() {
        val observable = RetrofitClient.getInstance().api.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : BaseObserver<MutableList<CategoriesBean>>(context) {
            override fun onSuccess(bean: BaseBean<MutableList<CategoriesBean>>?) {
                // This block runs only when data is non-null. categories is cleared first because
                // setupTabs adds to it rather than replacing it.
                bean?.data?.let {
                    AppConfig.categoryList = bean.data
                    categories.clear()
                    setupTabs(it)
                }

                // The whole BaseBean is serialized, not only its data, because onViewCreated
                // parses the cache back as a BaseBean.
                bean ?: return
                val result = JSON.toJSONString(bean)
                if (!TextUtils.isEmpty(result)) {
                    // The categories URL serves as the cache key and must match the key read in
                    // onViewCreated.
                    FileCache.getInstance().writeCache(result, "https://nmapi.braveren.com/v1/categories")
                }
            }
        })
    }

    private fun setupTabs(beanList: MutableList<CategoriesBean>) {
        for (bean in beanList) {
            // A category is added only when the flag is exactly true, so a null flag counts as
            // hidden.
            if (bean.isIs_show == true) {
                categories.add(bean)
            }
        }
        // A new adapter is built on childFragmentManager because the pages are nested inside this
        // fragment.
        adapter = SpuFragmentAdapter(childFragmentManager, categories)
        binding.viewPager.adapter = adapter
        // The tab strip is bound to the pager only after the adapter is set.
        binding.roomTabLayout.setViewPager(binding.viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without newInstance there are no arguments, and both params
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLessonSpuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The grey status bar colour is applied again only when the fragment becomes visible, not
        // when it is hidden.
        if (!hidden) {
            StatusBarUtils.setColor(activity, ContextCompat.getColor(requireContext(), R.color.color_f5f5f5), 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cateStr: String? = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/categories")
        AppLog.error("LessonFragment", "cateStr: $cateStr")
        categories.clear()
        // A null or empty cache skips parsing. For example, on a first launch with no cache,
        // categories stays empty and the next check fetches from the server.
        if (!TextUtils.isEmpty(cateStr)) {
            val dataBean: BaseBean<MutableList<CategoriesBean>> = JSON.parseObject(cateStr, CategoriesTypeReference())
            setupTabs(dataBean.data)
        }
        // This check also covers a cache whose categories are all hidden: the list stays empty, so
        // the server is still asked.
        if (categories.isEmpty())
            loadCategories()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page reaches RESUMED; the
     * other pages stop at STARTED.
     */
    @SuppressLint("WrongConstant")
    class SpuFragmentAdapter(fm: FragmentManager, private val categories: List<CategoriesBean>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(position: Int): Fragment {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet,
            // so each call builds a new page.
            return CourseSpuFragment.newInstance(categories[position].id, true)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return categories[position].name
        }
    }

    /**
     * The subclass keeps the full generic type, so fastjson parses data as a list of
     * CategoriesBean rather than plain JSON objects.
     */
    private class CategoriesTypeReference : TypeReference<BaseBean<MutableList<CategoriesBean>>>()

    companion object {
        /**
         * JvmStatic lets Java callers call LessonSpuFragment.newInstance directly.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                LessonSpuFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

}
