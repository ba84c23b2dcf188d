/*
 * Hosts a MemoryFragment, made with two empty-string arguments, in the anki_fl container once the
 * activity is created; initStatusBar passes 0 and null to StatusBarUtils.setStatusBarColor.
 */
package com.braveren.papaedu.activity.find.anki

import android.os.Bundle
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.databinding.ActivityAnkiHomeBinding
import com.braveren.papaedu.utils.StatusBarUtils

class AnkiHomeActivity : BaseActivity() {
    private lateinit var binding: ActivityAnkiHomeBinding
    override fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnkiHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        val fragment = MemoryFragment.newInstance("","")
        // 替换 fragment
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.anki_fl, fragment)
            // commitAllowingStateLoss lets the replace run even after state was saved, at the cost
            // that it may be lost on restore.
            commitAllowingStateLoss()
        }
    }
}
