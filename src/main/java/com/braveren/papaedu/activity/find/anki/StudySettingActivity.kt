/*
 * Inflates ActivityStudySettingBinding and sets its root as the content view when created; it adds
 * no behaviour beyond BaseActivity.
 */
package com.braveren.papaedu.activity.find.anki

import android.os.Bundle
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.databinding.ActivityStudySettingBinding

class StudySettingActivity : BaseActivity() {
    private lateinit var binding: ActivityStudySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
