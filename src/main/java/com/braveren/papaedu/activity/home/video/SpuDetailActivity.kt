/*
 * A full-screen host that reads a spu id and a sku id from its launch intent and places a
 * DetailFragment built from them into detail_layout of its own layout. start is @JvmStatic, so
 * Java callers can use SpuDetailActivity.start, and a null context launches nothing.
 */
package com.braveren.papaedu.activity.home.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.databinding.ActivitySpuDetailBinding

class SpuDetailActivity : BaseActivity() {

    private lateinit var binding: ActivitySpuDetailBinding

    private var spuId = 0
    private var skuId = 0

    companion object {

        @JvmStatic
        fun start(context: Context?, spuId: Int, skuId: Int) {
            context?.startActivity(
                Intent(context, SpuDetailActivity::class.java)
                    .putExtra("spu_id", spuId)
                    .putExtra("sku_id", skuId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpuDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each id is 0 when its extra is missing.
        spuId = intent.getIntExtra("spu_id", 0)
        skuId = intent.getIntExtra("sku_id", 0)
        initView()
    }

    private fun initView() {
        val fragment = DetailFragment.newInstance(spuId, skuId)
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.detail_layout, fragment)
        // Commits even after the activity state has been saved, instead of throwing.
        beginTransaction.commitAllowingStateLoss()
    }
}
