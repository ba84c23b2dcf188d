/*
 * Account-cancellation notice whose apply button stays disabled during a 5-second countdown and is
 * enabled when it ends. Pressing it shows a loading dialog and fetches the reasons that block
 * cancellation. An empty or null result chains into submitAccountCancel, which toasts, finishes
 * and logs out. Otherwise the reasons are passed to CancelFailActivity and this screen finishes.
 * Each outcome path, including errors and failures, dismisses the dialog.
 */
package com.braveren.papaedu.activity.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AccountInfoBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.databinding.ActivityCancelNoticeBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CancelNoticeActivity : LoginBaseActivity(){
    private lateinit var binding:ActivityCancelNoticeBinding

    private val countdownMillis = 5000L
    /**
     * The label shows whole seconds by integer division, so 4999 ms remaining displays as "4s".
     */
    private val countDownTimer = object :CountDownTimer(countdownMillis,1000){
        override fun onFinish() {
            binding.applyCancelTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
            binding.applyCancelTv.isEnabled = true
            binding.applyCancelTv.text = "申请注销"
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.applyCancelTv.text = "申请注销 ${millisUntilFinished/1000}s"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they do not update the binding after the screen is gone.
        countDownTimer.cancel()
    }

    private fun init(){
        binding.navBar.titleBarTv.text = "注销账号"
        binding.navBar.backBarIv.setOnClickListener {
            finish()
        }
        // Stays disabled until the countdown's onFinish enables it and restores the theme
        // background.
        binding.applyCancelTv.isEnabled = false
        binding.applyCancelTv.setOnClickListener {
            fetchCancelReasons()
        }
    }

    private fun fetchCancelReasons(){
        LoadingDialog.show(this,"")
        RetrofitClient.getInstance().api
            .getCancelFailReasons()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<List<AccountInfoBean>>(this){
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    // Routes network and other failures through onServerError, so the loading
                    // dialog is dismissed on every error path.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<AccountInfoBean>>?) {
                    // No blocking reasons means cancellation can proceed; the dialog stays visible
                    // here because submitAccountCancel dismisses it when it finishes.
                    if (bean?.data.isNullOrEmpty()){
                        submitAccountCancel()
                    }else{
                        LoadingDialog.dismiss()
                        val reasonList = ArrayList<AccountInfoBean>()
                        bean?.data?.let { reasonList.addAll(it) }
                        startActivity(Intent(this@CancelNoticeActivity, CancelFailActivity::class.java)
                            .putParcelableArrayListExtra("reasonList",reasonList))
                        // Finishes so that going back from the reasons screen does not return to
                        // this notice.
                        finish()
                    }
                }
            })
    }

    private fun submitAccountCancel(){
        RetrofitClient.getInstance().api
            .cancelAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<Any>(this){
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    // Same as above: failures reuse the server-error path, which only hides the
                    // dialog.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToast("注销提交成功")
                    finish()
                    // Logs out after finishing, once the server has accepted the cancellation.
                    this@CancelNoticeActivity.logout()
                }

            })
    }
}
