/*
 * Shows a course list for a category and tab, or for a search keyword, with ads above it.
 * newInstance stores categoryId, tabId and keyword, and onViewCreated sets up both RecyclerViews
 * and their click handlers before it starts the requests. Banners are requested only when keyword
 * is blank, and courses come from either search or category browsing. Both requests run on the IO
 * scheduler and deliver on the main thread, where results replace the list contents and notify the
 * adapters. Ad clicks go to AppUtils.handleAdvClick, and course clicks open DetailActivity with
 * the course id and default sku id.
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
import com.braveren.papaedu.adapter.SpuBannerAdapter
import com.braveren.papaedu.adapter.SpuCourseAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.SpuCourseBean
import com.braveren.papaedu.databinding.FragmentSpuListBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils

class SpuListFragment : BaseFragment() {
    private lateinit var vb: FragmentSpuListBinding
    private val banners: ArrayList<AdvBean> = ArrayList()
    private val courses: ArrayList<SpuCourseBean> = ArrayList()
    private lateinit var bannerAdapter: SpuBannerAdapter
    /**
     * The single ad shown in bannerIv. It stays null when no ad has position 1, and in that case
     * this code never makes bannerIv visible.
     */
    private var banner: AdvBean? = null
    private lateinit var spuCourseAdapter: SpuCourseAdapter
    private var categoryId: Int = 0
    private var tabId: Int = 0
    /**
     * A non-blank value switches to search mode: no banners are loaded, and courses come from
     * searchSpuCourses.
     */
    private var keyword:String = ""

    companion object {
        /**
         * keyword defaults to empty, so calls with two arguments give category and tab browsing.
         */
        fun newInstance(categoryId: Int, tabId: Int,keyword:String = ""): SpuListFragment {
            val spuListFragment = SpuListFragment()
            spuListFragment.categoryId = categoryId
            spuListFragment.tabId = tabId
            spuListFragment.keyword = keyword
            return spuListFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentSpuListBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.spuRv.layoutManager = LinearLayoutManager(context)
        spuCourseAdapter = SpuCourseAdapter(R.layout.item_spu_course, courses)
        vb.spuRv.adapter = spuCourseAdapter
        vb.adsRv.layoutManager = LinearLayoutManager(context)
        bannerAdapter =
            SpuBannerAdapter(R.layout.item_series_banner, banners)
        vb.adsRv.adapter = bannerAdapter
        vb.bannerIv.setOnClickListener { onBannerClick(it) }
        bannerAdapter.setOnItemClickListener { adapter, view, position ->
            onBannerItemClick(adapter, view, position)
        }
        spuCourseAdapter.setOnItemClickListener { adapter, view, position ->
            onCourseItemClick(
                adapter, view, position
            )
        }
        // Banners are skipped in search mode, so both ad views keep their layout state.
        if(keyword.isBlank()){
            loadBanners()
        }
        loadCourses()
    }

    private fun loadBanners() {
        // Only tabId selects the ad list; categoryId plays no part here.
        RetrofitClient.getInstance().api.getAdvList(tabId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<AdvBean>>?) {
                    bean?.data?.let {
                        // Only the list is cleared. banner keeps its first value, so a later load
                        // cannot replace the top image.
                        banners.clear()
                        for (item in it) {
                            // Example: positions [1, 2, 1, 3] give banner = the first item and
                            // banners = the items with positions 2 and 3. The second position-1 ad
                            // is dropped.
                            if (item.position == 1 && banner == null) {
                                banner = item
                            }
                            if (item.position != 1) {
                                banners.add(item)
                            }
                        }
                    }
                    // Runs even when data is null, as long as banner was set earlier.
                    banner?.let {
                        vb.bannerIv.visibility = View.VISIBLE
                        // Loads through the application context with the shared placeholder
                        // options.
                        com.bumptech.glide.Glide.with(MyApplication.getInstance()).load(it.image_url)
                            .apply(MyApplication.placeholderOptions).into(vb.bannerIv)
                    }
                    // Notifies even when data was null and the list did not change.
                    bannerAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun loadCourses() {
        // tabId is used only outside search mode; the search call takes just the keyword.
        val coursesObservable = if(keyword.isNotBlank()){
            RetrofitClient.getInstance().api.searchSpuCourses(keyword)
        }else{
             RetrofitClient.getInstance().api.getSpuCourses(categoryId, tabId)
        }
        coursesObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SpuCourseBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<SpuCourseBean>>?) {
                    // Null data leaves the previous courses in place and skips the notify.
                    bean?.data?.let {
                        courses.clear()
                        courses.addAll(it)
                        spuCourseAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    private fun onBannerClick(v: View) {
        banner?.let { AppUtils.handleAdvClick(context, it) }
    }

    private fun onBannerItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes banners directly, since the adapter holds this same list.
        banners[position].let { AppUtils.handleAdvClick(context, it) }
    }

    private fun onCourseItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Passes the tapped course's id together with its default_sku_id.
        DetailActivity.start(
            context,
            courses[position].id,
            courses[position].default_sku_id
        )
    }

}
