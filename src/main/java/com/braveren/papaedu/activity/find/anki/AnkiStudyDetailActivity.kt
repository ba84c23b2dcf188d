/*
 * Inflates ActivityAnkiStudyDetailBinding and sets its root as the content view; beyond
 * BaseActivity it has no other behaviour.
 */
package com.braveren.papaedu.activity.find.anki

import android.os.Bundle
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.databinding.ActivityAnkiStudyDetailBinding

class AnkiStudyDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityAnkiStudyDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnkiStudyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
