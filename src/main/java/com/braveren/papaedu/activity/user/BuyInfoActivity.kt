/*
 * Edits the buyer's phone number and WeChat ID and hands them back to the screen that started it.
 * The current values arrive as intent extras and are shown as hints, not as editable text. On
 * confirm, non-blank input replaces them. Both values are then saved to SharedPrefUtils under
 * "user_phone" and "user_wx" and returned with RESULT_OK.
 */
package com.braveren.papaedu.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.databinding.ActivityBuyInfoBinding
import com.braveren.papaedu.utils.SharedPrefUtils

import kotlin.jvm.JvmStatic

/**
 * <b>功能描述：</b> 购买信息
 */
class BuyInfoActivity : FloatViewBaseActivity() {
    /** UI绑定*/
    private lateinit var binding: ActivityBuyInfoBinding

    /** 联系电话*/
    var phone = ""

    /** 微信号*/
    var weChat = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // 标题栏
        binding.navBar.apply {
            backBarIv.setOnClickListener(this@BuyInfoActivity::onBackClick)
            titleBarTv.text = "购买信息"
        }
        // Kept in fields so that confirming with empty inputs returns the original values
        // unchanged.
        phone = intent.getStringExtra("phone") ?: ""
        if (phone.isNotBlank()) binding.phoneEt.hint = phone
        weChat = intent.getStringExtra("weChat") ?: ""
        if (weChat.isNotBlank()) binding.wechatEt.hint = weChat
        binding.okTv.setOnClickListener(this::onConfirmClick)
    }

    /* 后退点击事件*/
    private fun onBackClick(view: View) {
        finish()
    }

    /* 保存修改内容*/
    private fun onConfirmClick(view: View) {
        // 输入内容不为空时更新
        if (!binding.phoneEt.text.isNullOrBlank()) {// 电话修改
            phone = binding.phoneEt.text.toString().trim()
        }
        if (!binding.wechatEt.text.isNullOrBlank()) {
            weChat = binding.wechatEt.text.toString().trim()
        }
        // 保存到本地
        SharedPrefUtils.putString("user_wx", weChat)
        SharedPrefUtils.putString("user_phone", phone)
        // 返回购买页
        val data = Intent()
        setResult(
            RESULT_OK,
            data.putExtra("phone", phone).putExtra("weChat", weChat)
        )
        finish()
    }

    companion object Launcher {
        /**
         * Must match the branch in BuyActivity.onActivityResult that reads the "phone" and
         * "weChat" extras.
         */
        const val REQUEST_CODE = 300

        /**
         * 启动购买信息页
         *
         * @param activity  启动的Activity
         * @param phone   电话号码
         * @param weChat    微信号
         */
        @JvmStatic
        fun start(
            activity: BaseActivity,
            phone: String,
            weChat: String,
        ) {
            val intent = Intent(activity, BuyInfoActivity::class.java)
                .putExtra("phone", phone)
                .putExtra("weChat", weChat)
            // Started for a result so that the confirmed values reach the caller's
            // onActivityResult.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
