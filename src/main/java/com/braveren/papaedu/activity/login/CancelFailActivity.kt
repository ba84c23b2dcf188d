/*
 * Lists the reasons an account cancellation was refused, taken from the "reasonList" parcelable
 * extra; if the extra is missing, the list stays empty.
 */
package com.braveren.papaedu.activity.login

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.CancelFailReasonAdapter
import com.braveren.papaedu.bean.AccountInfoBean
import com.braveren.papaedu.databinding.ActivityCancelFailBinding

class CancelFailActivity : BaseActivity(){
    private lateinit var binding: ActivityCancelFailBinding
    /**
     * Filled once in onCreate before init builds the adapter, so the adapter shows the full list
     * from the start.
     */
    private val reasons = ArrayList<AccountInfoBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelFailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getParcelableArrayListExtra<AccountInfoBean>("reasonList")?.let {
            reasons.addAll(it)
        }

        init()
    }

    private fun init(){
        binding.navBar.backBarIv.setOnClickListener {
            finish()
        }

        binding.navBar.titleBarTv.text = "注销账号"

        // The adapter receives this activity's reasons list directly and renders each reason with
        // item_cancel_fail_reason.
        val adapter = CancelFailReasonAdapter(R.layout.item_cancel_fail_reason,reasons)

        binding.reasonRv.layoutManager = LinearLayoutManager(this)
        binding.reasonRv.adapter = adapter
    }
}
