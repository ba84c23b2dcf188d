/*
 * Shows a two-page tabbed pager of course lists, one page for class courses and one for 1V1
 * courses. create packs two strings into the arguments bundle, and onCreate reads them back.
 * onCreateView inflates the binding, then onViewCreated builds the page fragments and wires the
 * adapter to the pager and the tab strip. The nested adapter serves each page and its title by the
 * same position.
 */
package com.braveren.papaedu.activity.study

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.study.class_.MyClassCourseListFragment
import com.braveren.papaedu.activity.study.personal.MyPersonalCourseListFragment
import com.braveren.papaedu.databinding.FragmentChargeCourseBinding

///  我的收费课程 Fragment
class ChargeCourseFragment : BaseFragment() {

    private var firstArg: String? = null
    private var secondArg: String? = null
    private lateinit var binding: FragmentChargeCourseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was not made through create, and both fields then
        // stay null; a missing key also yields null.
        arguments?.let {
            firstArg = it.getString("param1")
            secondArg = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargeCourseBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of this list sets the tab order: index 0 is the class list and index 1 the 1V1
        // list, matching the titles in the adapter.
        val fragments = listOf(MyClassCourseListFragment.newInstance(false,""), MyPersonalCourseListFragment.newInstance(false,"") )
        // childFragmentManager makes the pages children of this fragment, so they follow its
        // lifecycle.
        val adapter = CourseFragmentAdapter(childFragmentManager,fragments)
        binding.courseVp.adapter = adapter
        // Bound only after the adapter is set, so the tab strip is attached to a pager that
        // already has its pages.
        binding.courseTab.setViewPager(binding.courseVp)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state,
     * and the other pages are held at started.
     */
    @SuppressLint("WrongConstant")
    class CourseFragmentAdapter(manager: FragmentManager, val fragments: List<BaseFragment>) :FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
        /**
         * Must hold one title per fragment, in the same order, because getPageTitle indexes it
         * with the page position.
         */
        private val titles = listOf("班课","1V1")
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    companion object FragmentFactory {

        @JvmStatic
        fun create(param1: String, param2: String): ChargeCourseFragment {
            val fragment = ChargeCourseFragment()
            val bundle = Bundle()
            bundle.putString("param1", param1)
            bundle.putString("param2", param2)
            fragment.arguments = bundle
            return fragment
        }
    }
}
