/*
 * Lists expired courses in two tabs. It builds a class-course list and a one-to-one list, each
 * with true as the first argument and an empty second argument, and puts them in the adapter
 * borrowed from ChargeCourseFragment. The tab strip is then linked to the pager so tabs and swipes
 * stay in step.
 */
package com.braveren.papaedu.activity.study

import android.os.Bundle
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.study.class_.MyClassCourseListFragment
import com.braveren.papaedu.activity.study.personal.MyPersonalCourseListFragment
import com.braveren.papaedu.databinding.ActivityExpireCourseBinding

/**
 * 过期课程：班课和 1V1 两个列表，列表以 isExpire = true 请求过期的课程并屏蔽点击
 */
class ExpireCourseActivity : BaseActivity() {

    private lateinit var binding: ActivityExpireCourseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpireCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = "过期课程"

        val fragments = listOf(
            MyClassCourseListFragment.newInstance(true, ""),
            MyPersonalCourseListFragment.newInstance(true, "")
        )
        // The same pages and titles ("班课", "1V1") as the paid-course tab.
        binding.courseVp.adapter = ChargeCourseFragment.CourseFragmentAdapter(supportFragmentManager, fragments)
        // Linked after the adapter is set, so the strip has pages to show.
        binding.courseTab.setViewPager(binding.courseVp)
    }
}
