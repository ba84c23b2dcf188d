/*
 * Shows a three-image swipeable guide. The inner adapter builds one page per drawable in pages,
 * and the page listener shows the enter button only on the last page. Tapping the button clears
 * the "isFirst2" flag, opens HomeActivity and finishes this screen, so Back can't return to the
 * guide.
 */
package com.braveren.papaedu.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.home.HomeActivity
import com.braveren.papaedu.databinding.ActivityLeaderBinding
import com.braveren.papaedu.databinding.LeaderVpLayoutBinding
import com.braveren.papaedu.utils.SharedPrefUtils

/**
 * 首次启动的引导页，SplashActivity 在 "isFirst2" 为 true 时打开
 */
class LeaderActivity : FragmentActivity() {
    private lateinit var binding: ActivityLeaderBinding
    /**
     * The page count and the last-page check both derive from this array, so adding an image needs
     * no other change.
     */
    private val pages = intArrayOf(R.drawable.leader_1, R.drawable.leader_2, R.drawable.leader_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.leaderVp.adapter = LeaderPagerAdapter()
        // The button shows only on the last page.
        binding.leaderBtn.visibility = View.GONE
        binding.leaderVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With three pages only position 2 shows the button; swiping back to page 0 or 1
                // hides it again.
                binding.leaderBtn.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
            }
        })
        binding.leaderBtn.setOnClickListener { onEnterClick(it) }
    }

    private fun onEnterClick(view: View) {
        // SplashActivity reads this flag; once false the guide is not shown again.
        SharedPrefUtils.putBoolean("isFirst2", false)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private inner class LeaderPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pages.size
        }

        /**
         * Each page's key object is the root view returned by instantiateItem, so an identity
         * check matches a view to its page.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Inflates without attaching and then adds the root itself, since the pager expects the
         * page to be in the container once this returns.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageBinding = LeaderVpLayoutBinding.inflate(layoutInflater, container, false)
            pageBinding.leaderIv.setImageResource(pages[position])
            container.addView(pageBinding.root)
            return pageBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same root view that instantiateItem added, so pages the pager drops
            // leave the container.
            container.removeView(`object` as View)
        }
    }
}
