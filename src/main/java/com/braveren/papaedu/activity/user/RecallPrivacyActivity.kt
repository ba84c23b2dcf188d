/*
 * Lets the user withdraw consent to the privacy policy after a five-second countdown, then clears
 * the local session and closes every activity. The countdown timer rewrites the confirm button's
 * label each second and enables the button when it ends. Tapping the button opens a confirmation
 * dialog whose positive button sends the revoke request. Logout is requested only after the revoke
 * succeeds, and a logout success or server error both run the same local cleanup.
 */
package com.braveren.papaedu.activity.user

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityRecallPrivacyBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ActivityStack
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.qiyukf.unicorn.api.Unicorn
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 撤回同意隐私政策
 */
class RecallPrivacyActivity : BaseActivity() {

    private lateinit var binding: ActivityRecallPrivacyBinding

    private val countdownMillis = 5000L
    /**
     * Ticks once a second for countdownMillis. The label shows whole seconds left, truncated, so
     * 4999 ms shows "4s".
     */
    private val countDownTimer = object : CountDownTimer(countdownMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            binding.applyCancelTv.text = "已知悉，确认撤回同意隐私政策 ${millisUntilFinished / 1000}s"
        }
        //倒计时结束
        override fun onFinish() {
            // This callback is the only place in this code that enables the button.
            binding.applyCancelTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
            binding.applyCancelTv.isEnabled = true
            binding.applyCancelTv.text = "已知悉，确认撤回同意隐私政策"
        }
    }

    //返回
    private fun onBackClick(view: View) {
        finish()
    }

    //点击撤回
    private fun onRevokeClick(view: View) {
        AlertDialog.Builder(this)
            .setMessage("撤回同意隐私政策并退出应用")
            .setPositiveButton("确认", ::onRevokeConfirmed)
            .setNegativeButton("取消", null)
            .create()
            .show()
    }

    //撤回同意
    private fun onRevokeConfirmed(di: DialogInterface, i: Int) {
        revokePrivacy()
    }

    //初始化
    private fun init() {
        val navBarVH = binding.navBar
        navBarVH.backBarIv.setOnClickListener { onBackClick(it) }
        navBarVH.titleBarTv.text = "撤回同意隐私政策"
        binding.applyCancelTv.setOnClickListener { onRevokeClick(it) }
    }

    //请求注销登录
    private fun requestLogoutAndExit() {
        RetrofitClient.getInstance().api.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this, true) {
                // A server error on logout runs the success path, so local data is cleared and the
                // app exits anyway.
                override fun onServerError(code: Int, msg: String?) {
                    onSuccess(null)
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    Unicorn.logout()
                    // Resets the stored privacy flag, user sign and token values before
                    // ActivityStack.finishAll closes the app's activities.
                    SharedPrefUtils.putBoolean("isPrivacy", false)
                    AppConfig.apply {
                        needLogin = true
                        cachedAccessToken = ""
                    }
                    SharedPrefUtils.putString("user_sign", "")
                    SharedPrefUtils.putString("access_token_name", "")
                    ActivityStack.finishAll()
                }
            })
    }

    //请求撤回同意隐私政策协议
    private fun revokePrivacy() {
        // Logout is requested only from onSuccess, so nothing local is cleared unless the server
        // accepts the revoke.
        RetrofitClient.getInstance().api.recallPrivacy()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    requestLogoutAndExit()
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecallPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks, which would otherwise keep writing to the binding after the screen
        // is destroyed.
        countDownTimer.cancel()
    }
}
