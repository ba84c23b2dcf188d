/*
 * A full-screen host that reads a spu id and a sku id from its launch intent and places a
 * DetailFragment built from them into detail_layout. start builds that intent, and a null context
 * launches nothing. The status bar is made translucent through the base class hook.
 */
package com.braveren.papaedu.activity.home.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.databinding.ActivityDetailBinding
import com.braveren.papaedu.utils.StatusBarUtils

class DetailActivity : BaseActivity() {

    private lateinit var binding: ActivityDetailBinding

    private var spuId = 0
    private var skuId = 0

    companion object {

        fun start(context: Context?, spuId: Int, skuId: Int) {
            context?.startActivity(
                Intent(context, DetailActivity::class.java)
                    .putExtra("spu_id", spuId)
                    .putExtra("sku_id", skuId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras leave the ids at 0.
        spuId = intent.getIntExtra("spu_id", spuId)
        skuId = intent.getIntExtra("sku_id", skuId)
        initView()
    }

    private fun initView() {
        val fragment = DetailFragment.newInstance(spuId, skuId)
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.detail_layout, fragment)
        // Commits even if the activity state has already been saved, instead of throwing; the
        // change may then be lost on restore.
        beginTransaction.commitAllowingStateLoss()

    }

    /**
     * Hook called by BaseActivity; here it makes the status bar translucent.
     */
    override fun initStatusBar() {
        StatusBarUtils.setTranslucent(this, 0, null)
    }
}
