/*
 * Lets a signed-in user set a password or skip that step. A text watcher enables or disables the
 * confirm button, and the eye icon switches the field between masked and plain text. Confirming
 * validates the trimmed input and then calls submitPassword, which shows a loading dialog around
 * the request. Cancel, back and a successful save all call handleLoginResult(0, ""), which closes
 * the login screens and opens HomeActivity.
 */
package com.braveren.papaedu.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.databinding.ActivitySetPasswordBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 设置密码
 */
class SetPasswordActivity : LoginBaseActivity() {
    private lateinit var binding: ActivitySetPasswordBinding
    /**
     * Starts false and is flipped by togglePasswordVisibility; true means the password shows as
     * plain text.
     */
    private var passwordVisible = false

    private fun init() {
        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // isNullOrBlank also treats whitespace-only text as empty, so "   " makes okTv
                // unclickable and gives it the theme background.
                if (s.isNullOrBlank()) {
                    binding.okTv.setBackgroundResource(R.drawable.shape_theme_round_solid)
                    binding.okTv.isClickable = false
                } else {
                    binding.okTv.isClickable = true
                    binding.okTv.setBackgroundResource(R.drawable.shape_login_button_bg)
                    // The eye icon appears once the text is non-blank and is never hidden again by
                    // this watcher.
                    binding.passwordVisibleIv.visibility = View.VISIBLE
                }
            }

        })
        binding.passwordVisibleIv.setOnClickListener {
            togglePasswordVisibility()
        }
        binding.okTv.setOnClickListener {
            onConfirmClick()
        }
        binding.cancelTv.setOnClickListener {
            onCancelClick()
        }
    }

    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            // HideReturnsTransformationMethod shows the characters as typed, while
            // PasswordTransformationMethod masks them.
            binding.passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.passwordVisibleIv.setImageResource(R.drawable.password_show)
        } else {
            binding.passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.passwordVisibleIv.setImageResource(R.drawable.password_hide)
        }
        //移动光标到文字最后面
        binding.passwordEt.setSelection(binding.passwordEt.text.length)
    }

    private fun onConfirmClick() {
        // Checks run in order: empty, shorter than 8, longer than 16, then
        // AppUtils.isValidPassword; the first failure shows its toast and stops. For example, "
        // abc12 " trims to 5 characters and gets "密码不能少于8位".
        val password = binding.passwordEt.text.toString().trim()
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("密码不能为空")
            return
        }
        if (password.length < 8) {
            ToastUtils.showToast("密码不能少于8位")
            return
        }
        if (password.length > 16) {
            ToastUtils.showToast("密码不能大于16位")
            return
        }
        if (!AppUtils.isValidPassword(password)) {
            ToastUtils.showToast("密码必须包含数字、字母及符号，长度在8-16位")
            return
        }
        // submitPassword reads the field and trims it again rather than taking this validated
        // value, so both reads must apply the same trim.
        submitPassword()
    }

    private fun onCancelClick() {
        // Code 0 falls to the default branch of handleLoginResult, so skipping also finishes the stack
        // and opens HomeActivity.
        handleLoginResult(0, "")
    }

    private fun submitPassword() {
        // Shown before the request; each of the three callbacks below dismisses it.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance()
            .api
            .setPassword(binding.passwordEt.text.toString().trim())
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : BaseObserver<Any>(this) {

                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, z: Boolean) {
                    // Failures reuse onServerError, so every error path only dismisses the dialog
                    // and the user stays on this screen.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    ToastUtils.showToast("设置成功")
                    // handleLoginResult with code 0 finishes the stack and opens HomeActivity, and
                    // the loading dialog is dismissed after that.
                    handleLoginResult(0, "")
                    LoadingDialog.dismiss()
                }

            })
    }

    override fun onBackPressed() {
        // super.onBackPressed finishes this screen, and handleLoginResult then goes home, so back
        // acts the same as cancel.
        super.onBackPressed()
        handleLoginResult(0, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
