/*
 * Opens a two-page pager for one HomeSPUBean passed in the launch intent: page 0 is a
 * VideoFragment built from the bean and page 1 a DetailFragment built from its id and
 * default_sku_id. start writes the bean under the key "HomeSPUBean" and onCreate reads it back
 * with the same key before the pager adapter is attached. With a null context start launches
 * nothing.
 */
package com.braveren.papaedu.activity.home.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.bean.HomeSPUBean
import com.braveren.papaedu.databinding.ActivityVideoBinding
import com.braveren.papaedu.utils.StatusBarUtils

class VideoActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoBinding
    private var spuBean: HomeSPUBean? = null

    companion object {
        @JvmStatic
        fun start(context: Context?, bean: HomeSPUBean) {
            val intent = Intent(context, VideoActivity::class.java).putExtra("HomeSPUBean", bean)
            context?.startActivity(intent)
        }
    }

    private fun initView() {
        binding.videoVp.adapter = VideoFragmentAdapter(this)
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBar(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before initView, since the pager's fragments take spuBean when they are created; a
        // missing extra leaves it null, giving DetailFragment ids of 0.
        spuBean = intent.getParcelableExtra("HomeSPUBean")
        initView()
    }

    inner class VideoFragmentAdapter(activity: VideoActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) VideoFragment.newInstance(spuBean) else DetailFragment.newInstance(
                spuBean?.id ?: 0,
                spuBean?.default_sku_id ?: 0
            )
        }
    }
}
