/*
 * Shows a row of tabs fetched from the server for one category above a swipeable pager that has
 * one list page per tab, and keeps the highlighted tab and the visible page in step. The category
 * id comes from the arguments in onCreate. A CategoriesBean posted on the default EventBus can
 * later replace it and start a new fetch, because the fragment stays registered from onCreate
 * until onDestroy. Each fetch result replaces the shared tabs list, which both the tab adapter and
 * the pager adapter read from. Tapping a tab moves the pager, and swiping the pager updates the
 * selected tab and picks the pager background.
 */
package com.braveren.papaedu.activity.home.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.SpuTabAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.CategoriesBean
import com.braveren.papaedu.bean.SpuTabBean
import com.braveren.papaedu.databinding.FragmentCourseSpuBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseSpuFragment : BaseFragment() {

    private lateinit var binding: FragmentCourseSpuBinding

    /**
     * Set from the arguments in onCreate and overwritten by each non-null getCategory event.
     */
    private var categoryId = 0

    private var autoSelect = false

    /**
     * Backing list shared by tabAdapter and SpuFragmentAdapter; populateTabs clears and refills it
     * in place rather than swapping the instance.
     */
    private val tabs = ArrayList<SpuTabBean>()

    /**
     * Only created once a fetch returns a non-empty list, which is why populateTabs checks
     * isInitialized before touching it.
     */
    private lateinit var tabAdapter: SpuTabAdapter

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, autoSelect: Boolean = true) = CourseSpuFragment().apply {
            arguments = Bundle().apply {
                putInt("category_id", categoryId)
            }
            this.autoSelect = autoSelect
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Keeps the current value (0) when the key is absent.
            categoryId = it.getInt("category_id", categoryId)
        }
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseSpuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread; null events are ignored, and any other event switches the category
     * and refetches the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCategory(category: CategoriesBean?) {
        category?.let {
            categoryId = it.id
            loadSpuTabs()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First fetch, for the category taken from the arguments.
        loadSpuTabs()
    }

    private fun loadSpuTabs() {
        // The request runs on the io scheduler and the result comes back on the main thread, so
        // populateTabs can touch views.
        RetrofitClient.getInstance().getApiService()
            .getSpuTabs(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SpuTabBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<SpuTabBean>>?) {
                    // The response can arrive after the view is gone; SpuFragmentAdapter needs
                    // viewLifecycleOwner, which has no value without a view.
                    if (!isAdded || view == null) {
                        return
                    }
                    bean?.data?.let {
                        populateTabs(it)
                    }
                }
            })
    }

    private fun populateTabs(list: List<SpuTabBean>) {
        tabs.clear()
        tabs.addAll(list)
        // A new pager adapter is set before the empty check, so an empty result also drops the old
        // pages and a non-empty one rebuilds them for the new tab ids.
        binding.viewPager.adapter = SpuFragmentAdapter(requireActivity())
        if (tabs.isEmpty()) {
            if (::tabAdapter.isInitialized) {
                tabAdapter.notifyDataSetChanged()
            }
            return
        }
        // The span count equals the tab count, so all tabs fit in one row; for example, 3 tabs
        // give 3 columns.
        binding.tabRv.layoutManager = GridLayoutManager(context, tabs.size)
        tabAdapter = SpuTabAdapter(R.layout.layout_spu_tab, tabs)
        binding.tabRv.adapter = tabAdapter
        tabAdapter.notifyDataSetChanged()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabAdapter.selectedPosition = position
                tabAdapter.notifyDataSetChanged()
                // The outer pages get a background without the rounded corner on the tab side
                when (position) {
                    0 -> {
                        binding.viewPager.setBackgroundResource(R.drawable.bg_white_top_right)
                    }
                    tabs.size - 1 -> {
                        binding.viewPager.setBackgroundResource(R.drawable.bg_white_top_left)
                    }
                    else -> {
                        binding.viewPager.setBackgroundResource(R.drawable.bg_white_top)
                    }
                }
            }
        })
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            onTabClick(adapter, view, position)
        }
    }

    /**
     * Sets the highlight and then moves the pager; the page callback then sets the same selection
     * again.
     */
    private fun onTabClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        tabAdapter.selectedPosition = i
        tabAdapter.notifyDataSetChanged()
        binding.viewPager.currentItem = i
    }

    /**
     * Pages are held by childFragmentManager and tied to the view lifecycle, so this adapter can
     * only be built after onCreateView.
     */
    inner class SpuFragmentAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Each page gets the current categoryId together with the id of the tab at that
            // position.
            return SpuListFragment.newInstance(categoryId, tabs[position].id)
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
