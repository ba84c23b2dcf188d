/*
 * Hosts a ScheduleFragment for a selected time that arrives as an intent extra. start puts the
 * time into the intent, onCreate reads it back and then calls init, and init builds and attaches
 * the fragment. selectTime has to be read before init, because the fragment is created from it.
 */
package com.braveren.papaedu.activity.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.study.live.LiveBaseActivity
import com.braveren.papaedu.databinding.ActivityScheduleBinding

/**
 * 课程日历界面
 */
class ScheduleActivity : LiveBaseActivity() {
    private var selectTime: Long = 0
    private lateinit var binding: ActivityScheduleBinding

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener {
            finish()
        }
        binding.navBar.titleBarTv.text = "课程日历"
        // The fragment gets a fixed false flag and the time read in onCreate.
        val fragment = ScheduleFragment.create(false, selectTime)
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.schedule_fl, fragment)
            // Unlike commit, this does not throw if the activity state was already saved, but then
            // the change can be lost.
            it.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, selectTime becomes 0.
        selectTime = intent.getLongExtra("selectTime", 0)
        init()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, selectTime: Long) {
            val intent = Intent(context, ScheduleActivity::class.java)
            intent.putExtra("selectTime", selectTime)
            // If the context is null, the intent is still built but nothing is started.
            context?.startActivity(intent)
        }
    }
}
