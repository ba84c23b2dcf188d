/*
 * Lets the user replace the account phone number. A new number is checked locally, handed to a
 * verification screen, and then submitted together with the password and code. `validatePhone`
 * re-reads the phone field into `phone`, which `onNextClick` and `requestChangePhone` both use, so
 * it runs before either of them. Picking a region comes back through `onActivityResult` and
 * updates `isoCode`, which changes the length rule and the `iso_code` that is sent. On success the
 * screen calls `logout()` and closes, and a `VerifyCodeTimer` started from `startCountdown` is
 * cancelled in `onDestroy`.
 */
package com.braveren.papaedu.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.activity.login.CityPickerActivity
import com.braveren.papaedu.activity.login.IdentifyActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.LoginInfoBean
import com.braveren.papaedu.databinding.ActivityChangePhoneBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.GeeTestUtil
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.utils.VerifyCodeTimer
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ChangePhoneActivity : FloatViewBaseActivity() {

    private var phone = ""
    private var password = ""
    private var captcha = ""

    private lateinit var binding: ActivityChangePhoneBinding
    /**
     * These are the region defaults: `isoCode` picks the length rule in `validatePhone` and is
     * sent as `iso_code`, while `iddCode` is only shown, as "+86", on the country code view.
     */
    private var isoCode = "CN"
    private var iddCode = "86"
    private var countDownTimer: VerifyCodeTimer? = null

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener(::onBackClick)
        binding.navBar.titleBarTv.text = "修改手机号"

        binding.countryCodeTv.setOnClickListener(::onCityClick)
        // This button only validates the number and passes it with `isoCode` to
        // `IdentifyActivity`; no code is requested from this screen.
        binding.getCodeTv.setOnClickListener(::onNextClick)
        binding.completeTv.setOnClickListener(::onSubmitClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCityClick(view: View) {
        // The request code must match the check in `onActivityResult`, or the chosen region is
        // ignored.
        startActivityForResult(Intent(this, CityPickerActivity::class.java), CityPickerActivity.REQUEST_CODE_CITY)
    }

    private fun onNextClick(view: View) {
        if (validatePhone()) {
            IdentifyActivity.launch(this, phone, isoCode)
        }
    }

    private fun onSubmitClick(view: View) {
        // `validatePhone` reads the field again, so any edit made after the code step is what gets
        // submitted.
        if (!validatePhone()) return
        password = binding.passwordEt.text.toString().trim()
        captcha = binding.authCodeEt.text.toString().trim()
        requestChangePhone()
    }

    /**
     * Exactly one toast is shown per failure. For "CN", a 10-digit number fails the 11-digit rule,
     * and an 11-digit number skips the 3–15 check. For any other region, "12" fails for being
     * under 3 characters and "1234567890" passes.
     */
    private fun validatePhone(): Boolean {
        phone = binding.newPhoneEt.text.toString().trim()
        var result = true
        if (phone.isBlank()) {
            result = false
            ToastUtils.showToast("请输入手机号码")
        } else if ("CN" == isoCode && phone.length != 11) {
            result = false
            ToastUtils.showToast("手机号错误")
        } else if (phone.length < 3 || phone.length > 15) {
            result = false
            ToastUtils.showToast("手机号错误")
        }
        return result
    }

    /**
     * Sends the `phone` last stored by `validatePhone`. `onSubmitClick` reads the phone field
     * again through `validatePhone` before calling this.
     */
    private fun requestChangePhone() {
        // Each of the three callbacks below dismisses this dialog, so it never stays up after the
        // request ends.
        LoadingDialog.show(this, "")
        val params = mapOf(
            "iso_code" to isoCode, "username" to phone, "password" to password, "captcha" to captcha
        )

        val call = RetrofitClient.getInstance().getApi().resetUsername(params)
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LoginInfoBean>(this) {
                // Only the dialog is closed here; the form keeps its values so the user can submit
                // again.
                override fun onServerError(code: Int, message: String) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable, isNetwork: Boolean) {
                    LoadingDialog.dismiss()
                }

                override fun onSuccess(bean: BaseBean<LoginInfoBean>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToast("修改成功,请重新登录")
                    // `logout()` runs before `finish()`, so the session is cleared before the
                    // screen goes away.
                    logout()
                    finish()
                }
            })
    }

    private fun setListener() {
        GeeTestUtil.onGeeSuccess = {
            LoadingDialog.dismiss()
        }
        GeeTestUtil.onGeeError = {
            LoadingDialog.dismiss()
        }
    }

    override fun startCountdown() {
        super.startCountdown()
        countDownTimer?.cancel()
        // The timer runs 60 s with 1 s ticks on `getCodeTv`. The previous timer is cancelled first
        // so that a repeated call never leaves two timers driving the same view.
        countDownTimer = VerifyCodeTimer(60 * 1000L, 1000L, binding.getCodeTv)
        countDownTimer?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择城市选项相关
        if (resultCode == RESULT_OK) {
            if (requestCode == CityPickerActivity.REQUEST_CODE_CITY) {
                // A missing extra becomes "". `isoCode` is then not "CN", so only the 3–15 length
                // check applies, and the label shows just "+".
                isoCode = data?.getStringExtra("iso_code") ?: ""
                iddCode = data?.getStringExtra("idd_code") ?: ""
                binding.countryCodeTv.text = "+$iddCode"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` has to be set here, before `init()`, because every listener and text in
        // `init()` goes through it.
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops its ticks from updating the view of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
