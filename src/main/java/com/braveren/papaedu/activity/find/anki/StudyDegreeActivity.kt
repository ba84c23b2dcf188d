/*
 * Inflates ActivityStudyDegreeBinding and sets its root as the content view when created; it adds
 * no behaviour beyond BaseActivity.
 */
package com.braveren.papaedu.activity.find.anki

import android.os.Bundle
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.databinding.ActivityStudyDegreeBinding

class StudyDegreeActivity : BaseActivity() {
    private lateinit var binding: ActivityStudyDegreeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyDegreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
    }
}
