/*
 * Phone-number login screen in which the user picks a dialling code, enters a phone number and an
 * auth code, and can request a code. The country picker is opened for a result, and its ISO and
 * dialling codes are stored here for later validation and display. Requesting a code first runs
 * validatePhoneNumber, which writes any error into errorTipTv, and only then opens
 * IdentifyActivity. Two text watchers keep the login button enabled only while both fields hold
 * text. The activity registers itself in ActivityStack.pendingFinish for its lifetime, and it owns
 * at most one countdown timer, which is replaced on each startCountdown and cancelled on destroy.
 */
package com.braveren.papaedu.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.braveren.papaedu.databinding.ActivityAuthCodeLoginBinding
import com.braveren.papaedu.utils.ActivityStack
import com.braveren.papaedu.utils.ClickGuard
import com.braveren.papaedu.utils.GeeTestUtil
import com.braveren.papaedu.utils.VerifyCodeTimer
import com.braveren.papaedu.view.dialog.LoadingDialog

class AuthCodeLoginActivity : LoginBaseActivity(){
    private lateinit var binding: ActivityAuthCodeLoginBinding
    private var phoneNumber = ""
    private var authCode = ""
    /**
     * Defaults to mainland China (ISO "CN", dialling code 86) until the city picker returns
     * another choice.
     */
    private var isoCode = "CN"
    private var countryCode = "86"
    private var countdownTimer: VerifyCodeTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthCodeLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the removal in onDestroy, so the stack never holds a destroyed instance.
        ActivityStack.pendingFinish.add(this)
        initView()
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CityPickerActivity.REQUEST_CODE_CITY) {
                // A missing extra leaves isoCode blank, so validatePhoneNumber then applies only
                // the 3 to 15 length range and not the 11-digit rule.
                isoCode = data?.getStringExtra("iso_code") ?: ""
                countryCode = data?.getStringExtra("idd_code") ?: ""

                binding.countryCodeTv.text = "+$countryCode"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.pendingFinish.remove(this)
        countdownTimer?.cancel()
        countdownTimer = null
    }
    private fun initListener() {
        binding.countryCodeTv.setOnClickListener {
            val intent = Intent(this@AuthCodeLoginActivity, CityPickerActivity::class.java)
            startActivityForResult(intent, CityPickerActivity.REQUEST_CODE_CITY)
        }
        binding.authCodeEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
              // Each watcher checks its own text and the other field, so the button follows
              // whichever field changed last; for example, clearing either field disables it.
              ClickGuard.setViewEnabled(!s.isNullOrBlank() && !binding.userNameEt.text.isNullOrBlank(),binding.loginTv)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.userNameEt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                ClickGuard.setViewEnabled(!s.isNullOrBlank() && !binding.authCodeEt.text.isNullOrBlank(),binding.loginTv)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.cancelTv.setOnClickListener {
            // Clears the cached phoneNumber together with the field, so a stale number is not
            // reused.
            binding.userNameEt.text = Editable.Factory.getInstance().newEditable("")
            phoneNumber = ""
        }
        binding.getCodeTv.setOnClickListener {
            if (validatePhoneNumber()) {
                IdentifyActivity.launch(this@AuthCodeLoginActivity, phoneNumber, isoCode)
            }
        }
        binding.loginTv.setOnClickListener {
            phoneNumber = binding.userNameEt.text.toString().trim()
            authCode = binding.authCodeEt.text.toString().trim()
        }
    }

    // Hides the loading dialog when the captcha flow calls back
    private fun setListener() {
        GeeTestUtil.onGeeClose = { LoadingDialog.dismiss() }
        GeeTestUtil.onGeeError = { LoadingDialog.dismiss() }
    }

    override fun startCountdown() {
        super.startCountdown()
        // Cancels any earlier timer so two countdowns never write to getCodeTv at the same time.
        countdownTimer?.cancel()
        // Runs for 60 seconds, ticking once per second, on the get-code button.
        countdownTimer = VerifyCodeTimer(60000L, 1000,binding.getCodeTv)
        countdownTimer?.start()
    }
    /**
     * Reads and trims the input, then checks it in order: blank, then the CN rule, then the
     * general range; the first failure sets the tip and returns false. For example, CN with 10
     * digits fails the 11-digit rule, and a 2-character number from another region fails the range
     * check.
     */
    private fun validatePhoneNumber(): Boolean {
        phoneNumber = binding.userNameEt.text.toString().trim()
        if (phoneNumber.isBlank()){
            binding.errorTipTv.text = "*请输入手机号码"
            return false
        }
        if ("CN" == isoCode && phoneNumber.length != 11 ) {
            binding.errorTipTv.text = "*手机号错误"
            return false
        }
        if (phoneNumber.length < 3 || phoneNumber.length > 15) {
            binding.errorTipTv.text = "*手机号错误"
            return false
        }
        // Clears any tip left from an earlier failed attempt.
        binding.errorTipTv.text = ""
        return true
    }

    private fun initView() {
        binding.title.text = "绑定手机号"
    }
}
