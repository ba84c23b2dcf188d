/*
 * Hosts a course screen made of a collapsible app bar header, a pull-to-refresh container, a
 * schedule child fragment and a two-page tabbed pager. Pulling to refresh posts StartRefresh on
 * the EventBus, and refreshComplete receives CourseRefreshEvent to end the refresh animation. An
 * offset listener locks the header once it has scrolled fully away and shows an expand button.
 * expandHeader and tryRestoreHeader undo that lock, and the collapsed flag records which state is
 * active.
 */
package com.braveren.papaedu.activity.study

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.databinding.FragmentMyCourseBinding
import com.braveren.papaedu.event.CourseRefreshEvent
import com.braveren.papaedu.event.StartRefresh
import com.braveren.papaedu.view.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [MyCourseFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyCourseFragment : BaseFragment() {

    private var firstParam: String? = null
    private var secondParam: String? = null
    /**
     * True only between the offset listener locking the header and expandHeader running;
     * tryRestoreHeader reads it.
     */
    private var collapsed = false
    private lateinit var binding: FragmentMyCourseBinding
    /**
     * Captured once in onViewCreated; the lock and expand paths both change this same object and
     * reassign it to the app bar's first child so the new scroll flags take effect.
     */
    private lateinit var layoutParams: AppBarLayout.LayoutParams
    /**
     * An instance field, so it keeps its value across view recreation and autoRefresh fires only
     * on the first onViewCreated.
     */
    private var firstLoad = true

    private fun setupViewPager() {
        // Position matters: index 1 is the page refreshComplete jumps to on empty results, and the
        // adapter pairs titles with pages by index.
        val courseList = listOf(
            PublicCourseFragment.newInstance(true,""),
            ChargeCourseFragment.create("", "")
        )

        val adapter = MyCourseFragmentAdapter(childFragmentManager, courseList)
        binding.myCourseVp.adapter = adapter

        // The tab strip is bound after the adapter is set so it can read the page count and
        // titles.
        binding.myCourseSl.setViewPager(binding.myCourseVp)
    }

    private fun expandHeader() {
        collapsed = false
        binding.studyExpandIv.visibility = View.GONE
        binding.collapsingToolbarLayout.visibility = View.VISIBLE
        // Refresh is disabled while the header is locked and re-enabled here.
        binding.courseRefresh.setEnableRefresh(true)
        binding.collapsingToolbarLayout.visibility = View.VISIBLE
        // Restore scrolling once the header is laid out again
        binding.root.postDelayed({
            // SCROLL lets the header move with content again and EXIT_UNTIL_COLLAPSED stops it at
            // its collapsed height, undoing the zeroed flags set when locking.
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            val child = binding.studyAppBar.getChildAt(0)
            child.layoutParams = layoutParams
        }, 100)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
        // Paired with unregister in onDestroy, so events are delivered for the whole fragment
        // lifetime, not just the view's.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyCourseBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.courseRefresh.setRefreshHeader(ClassicsHeader(requireContext()))
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.schedule_fl, ScheduleFragment.create(true, 0))
            commitAllowingStateLoss()
        }

        // The pager is built 500 ms after view creation rather than immediately.
        binding.root.postDelayed({
            setupViewPager()
        }, 500)
        binding.myExpireCourseTv.setOnClickListener {
            startActivity(Intent(context, ExpireCourseActivity::class.java))
        }
        binding.courseRefresh.setOnRefreshListener { EventBus.getDefault().post(StartRefresh()) }

        // The cast requires the app bar's first child to carry AppBarLayout.LayoutParams.
        layoutParams = binding.studyAppBar.getChildAt(0).layoutParams as AppBarLayout.LayoutParams
        // verticalOffset is 0 when fully expanded and negative as it scrolls; with a 300 px
        // toolbar layout, an offset of -300 gives heightExpand 300, which meets the height and
        // locks the header.
        binding.studyAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
            val heightExpand = -verticalOffset
            // Once the header is fully collapsed, lock it and show the expand button
            if (heightExpand >= binding.collapsingToolbarLayout.height) {
                binding.courseRefresh.setEnableRefresh(false)
                collapsed = true
                // Zero flags stop the header from scrolling back into view until expandHeader
                // restores them.
                layoutParams.scrollFlags = 0
                val child = binding.studyAppBar.getChildAt(0)
                child.layoutParams = layoutParams
                binding.collapsingToolbarLayout.visibility = View.GONE
                binding.studyExpandIv.visibility = View.VISIBLE
            }
        })
        binding.studyExpandIv.setOnClickListener {
            expandHeader()
        }
        if (firstLoad) {
            binding.courseRefresh.autoRefresh()
            firstLoad = false
        }

        binding.root.postDelayed({ showDeleteTip() }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshComplete(event: CourseRefreshEvent?) {
        event?.let {
            if (it.isSuccess) {
                // Success ends the refresh normally; finishRefresh(false) marks it as failed.
                binding.courseRefresh.finishRefresh()
            } else {
                binding.courseRefresh.finishRefresh(false)
            }
            // Checked independently of isSuccess, so an empty result switches to the second page
            // either way.
            if (it.isEmpty) {
                binding.myCourseVp.setCurrentItem(1)
            }
        }
    }

    /**
     * Returns true when it expanded a locked header, and false with no change otherwise.
     */
    fun tryRestoreHeader(): Boolean {
        if (collapsed) {
            expandHeader()
            return true
        }
        return false
    }

    companion object Factory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyCourseFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): MyCourseFragment {
            // Stores both strings under the keys onCreate reads back.
            return MyCourseFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }

    }

    @SuppressLint("WrongConstant")
    class MyCourseFragmentAdapter(
        manger: FragmentManager,
        val fragments: List<BaseFragment>
    ) :
        FragmentPagerAdapter(manger, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * getPageTitle indexes this list directly, so it needs at least as many entries as
         * fragments.
         */
        private val titles = listOf("公益课", "付费课")

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the instances built in setupViewPager rather than creating new ones.
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }
}
