/*
 * A screen for resetting a forgotten password, or changing it when the "isChange" extra is true,
 * using a phone number, a verification code and a new password. Three text watchers keep loginTv
 * enabled only while all three fields hold non-blank text. The get-code button checks the phone
 * and opens IdentifyActivity with phone and isoCode, and the country picker's result replaces
 * isoCode and iddCode. Submitting runs validateAndSubmit, which captures the trimmed fields and
 * then calls requestPasswordReset; that request runs on the io scheduler, is observed on the main
 * thread, and dismisses the loading dialog in each shown callback.
 */
package com.braveren.papaedu.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.LoginInfoBean
import com.braveren.papaedu.databinding.ActivityForgetPasswordBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ActivityStack
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ClickGuard
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.utils.VerifyCodeTimer
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 忘记密码
 */
class ForgetPasswordActivity : FloatViewBaseActivity() {

    /**
     * Inflated in onCreate before any listener uses it; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityForgetPasswordBinding
    /**
     * False means the password field is masked; passwordVisibleIv flips it.
     */
    private var isPasswordVisible = false
    /**
     * Must be read before initView, which picks the title and the visible layout section from it.
     */
    private var isChangeMode = false
    /**
     * Trimmed phone captured by isPhoneValid or validateAndSubmit and sent by
     * requestPasswordReset; the clear button resets it.
     */
    private var phone = ""
    private var password = ""
    private var authCode = ""
    private var isoCode = "CN"//国家码
    /**
     * Only shown, after a "+", in countryCodeTv; isoCode is what the request sends.
     */
    private var iddCode = "86"//国际区号
    /**
     * Replaced on every startCountdown and cancelled in onDestroy, so at most one timer drives
     * getCodeTv.
     */
    private var countdownTimer: VerifyCodeTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and removed in onDestroy, so the stack never keeps a destroyed instance.
        ActivityStack.pendingFinish.add(this)
        isChangeMode = intent.getBooleanExtra("isChange", false)

        initView()
        initListener()
    }

    private fun initView() {
        binding.navBar.run {
            backBarIv.setOnClickListener {
                finish()
            }
            titleBarTv.text = if (isChangeMode) "修改密码" else "忘记密码"
        }
        binding.getCodeTv.text = "获取验证码"
        if (isChangeMode) {//修改密码模式
            binding.forgetLl.visibility = View.GONE
            binding.changeLl.visibility = View.VISIBLE
        }
        // The submit button starts disabled; only the text watchers below enable it.
        ClickGuard.setViewEnabled(false, binding.loginTv)
    }

    private fun initListener() {
        binding.userNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Blank text disables submit; non-blank text enables it only if the code and password
            // fields are also non-blank, and otherwise leaves the current state.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.userNameCloseIv.visibility = View.INVISIBLE
                    ClickGuard.setViewEnabled(false, binding.loginTv)
                } else {
                    binding.userNameCloseIv.visibility = View.VISIBLE
                    if (!binding.authCodeEt.text.isNullOrBlank() &&
                            !binding.passwordEt.text.isNullOrBlank()) {
                        ClickGuard.setViewEnabled(true, binding.loginTv)
                    }
                }
            }
        })
        //验证码
        binding.authCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Unlike the other two watchers, this one sets the state in both branches from all
            // three fields.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank() && !binding.userNameEt.text.isNullOrBlank() &&
                        !binding.passwordEt.text.isNullOrBlank()) {
                    ClickGuard.setViewEnabled(true, binding.loginTv)
                } else {
                    ClickGuard.setViewEnabled(false, binding.loginTv)
                }
            }
        })
        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.passwordCloseIv.visibility = View.INVISIBLE
                    ClickGuard.setViewEnabled(false, binding.loginTv)
                } else {
                    binding.passwordCloseIv.visibility = View.VISIBLE
                    if (!binding.userNameEt.text.isNullOrBlank() &&
                            !binding.authCodeEt.text.isNullOrBlank()) {
                        ClickGuard.setViewEnabled(true, binding.loginTv)
                    }
                }
            }
        })
        binding.userNameCloseIv.setOnClickListener {
            binding.userNameEt.setText("")
            phone = ""
        }
        binding.passwordCloseIv.setOnClickListener {
            binding.passwordEt.setText("")
            password = ""
        }
        //是否显示密码
        binding.passwordVisibleIv.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                binding.passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordVisibleIv.setImageResource(R.drawable.password_show)
            } else {
                binding.passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordVisibleIv.setImageResource(R.drawable.password_hide)
            }
            // Keeps the cursor at the end of the text after the transformation method is swapped.
            binding.passwordEt.setSelection(binding.passwordEt.text.length)
        }
        //区域
        binding.countryCodeTv.setOnClickListener {
            val intent = Intent(this, CityPickerActivity::class.java)
            // The chosen region arrives in onActivityResult under this request code.
            startActivityForResult(intent, CityPickerActivity.REQUEST_CODE_CITY)
        }

        //获取验证码
        binding.getCodeTv.setOnClickListener {
            // Besides returning a result, isPhoneValid stores the trimmed number in phone, which
            // is what is passed on.
            if (isPhoneValid()) {
                //验证码
                IdentifyActivity.launch(this, phone, isoCode)
            }
        }
        binding.loginTv.setOnClickListener {
            // Both buttons share the same path; okTv belongs to the change-mode section.
            validateAndSubmit()
        }
        binding.okTv.setOnClickListener {//修改密码
            validateAndSubmit()
        }
    }

    /**
     * Checks run in order and stop at the first failure with a single toast. For example, password
     * "abc" fails the 8-character minimum, so isValidPassword is never reached. This phone check
     * does not look at isoCode, unlike isPhoneValid.
     */
    private fun validateAndSubmit() {
        phone = binding.userNameEt.text.toString().trim()//手机号
        password = binding.passwordEt.text.toString().trim()//密码
        authCode = binding.authCodeEt.text.toString().trim()//验证码
        when {
            TextUtils.isEmpty(phone) -> ToastUtils.showToast("手机号不能为空")
            !AppUtils.isValidPhone(phone) -> ToastUtils.showToast("请输入正确的手机号")
            TextUtils.isEmpty(authCode) -> ToastUtils.showToast("验证码不能为空")
            TextUtils.isEmpty(password) -> ToastUtils.showToast("密码不能为空")
            // Lengths apply to the trimmed password, so leading or trailing spaces do not count
            // toward 8 to 16.
            password.length < 8 -> ToastUtils.showToast("密码不能少于8位")
            password.length > 16 -> ToastUtils.showToast("密码不能大于16位")
            !AppUtils.isValidPassword(password) -> ToastUtils.showToast("新密码必须包含数字、字母及符号，长度在8-16位")
            else -> requestPasswordReset()
        }
    }

    private fun requestPasswordReset() {
        // Every callback below dismisses this dialog, so none may return before doing so.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().getApi()
                .resetPassword(isoCode, phone, password, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<LoginInfoBean>(this) {
                    override fun onSuccess(response: BaseBean<LoginInfoBean>?) {
                        LoadingDialog.dismiss()
                        // A null response or null data ends here after the dismiss, with no toast
                        // and nothing saved.
                        response?.data ?: return
                        ToastUtils.showToast("修改成功")
                        // Passes the returned data together with the phone number that was sent in
                        // the request.
                        saveLoginInfo(response.data, phone)
                    }

                    // Only the dialog is dismissed here; this method adds no message of its own.
                    override fun onServerError(code: Int, message: String) {
                        LoadingDialog.dismiss()
                    }

                    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                        LoadingDialog.dismiss()
                    }
                })
    }

    /**
     * With isoCode "CN", "1380013800" (10 characters) shows "手机号错误", while an 11-character number
     * falls through to the 3 to 15 range and passes. With "US", "12345" passes at length 5. Only
     * length is checked, not whether the characters are digits.
     */
    private fun isPhoneValid() = if (binding.userNameEt.text.isNullOrBlank()) {
        phone = ""
        ToastUtils.showToast("请输入手机号码")
        false
    } else {
        phone = binding.userNameEt.text.toString().trim()
        when {
            "CN" == isoCode && phone.length != 11 -> {
                ToastUtils.showToast("手机号错误")
                false
            }
            phone.length in 3..15 -> true
            else -> {
                ToastUtils.showToast("手机号错误")
                false
            }
        }
    }

    /**
     * Cancels any running timer first so two timers never update getCodeTv; it runs 60000 ms in
     * 1000 ms ticks.
     */
    override fun startCountdown() {
        super.startCountdown()
        countdownTimer?.cancel()
        countdownTimer = VerifyCodeTimer(60 * 1000L, 1000L, binding.getCodeTv)
        countdownTimer?.start()//倒计时重发验证码
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and results from other requests.
        if (resultCode == Activity.RESULT_OK && requestCode == CityPickerActivity.REQUEST_CODE_CITY) {//国际区号选择返回结果
            // If the picker returns no "iso_code", isoCode becomes empty, so isPhoneValid
            // skips the CN 11-digit rule and only checks length 3 to 15.
            isoCode = data?.getStringExtra("iso_code") ?: ""
            iddCode = data?.getStringExtra("idd_code") ?: ""
            // If idd_code is missing, the view shows only "+".
            binding.countryCodeTv.text = "+$iddCode"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.pendingFinish.remove(this)
        // Stops the timer so it no longer updates getCodeTv after the screen is destroyed.
        countdownTimer?.cancel()
        countdownTimer = null
    }
}
