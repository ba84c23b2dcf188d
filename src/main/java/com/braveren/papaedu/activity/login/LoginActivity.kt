/*
 * Signs a user in by phone number with an SMS captcha or a password, by carrier one-tap login
 * through OneLoginUtil, or by WeChat authorization. The captchaMode flag decides which input field
 * is sent and which text watcher enables the login button. isoCode comes back from the city picker
 * and feeds both phone validation and the login requests. When a WeChat login returns an openid,
 * the screen switches to a bind-phone layout, and that id is attached to later phone and one-tap
 * logins. Every path ends in the inherited handleLoginResult or in SetPasswordActivity.
 * OneLoginUtil callbacks are replaced in place, so the handlers set in init only hold until the
 * one-tap icon is clicked.
 */
package com.braveren.papaedu.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.LoginInfoBean
import com.braveren.papaedu.databinding.ActivityLoginBinding
import com.braveren.papaedu.event.WeChatLoginEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ClickGuard
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.utils.GeeTestUtil
import com.braveren.papaedu.utils.OneLoginUtil
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.utils.VerifyCodeTimer
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : LoginBaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    private var passwordVisible = false

    /**
     * true means captcha login and false means password login; submitLogin uses it to pick the
     * endpoint and field, and each text watcher checks it before touching the login button.
     */
    private var captchaMode = true
    /**
     * Trimmed phone input, refreshed by validatePhone and by the login click before submitLogin
     * reads it.
     */
    private var phoneNumber = ""

    /**
     * Replaced by the city picker result; the value "CN" switches validatePhone to the
     * 11-character rule.
     */
    private var isoCode = "CN"
    private var iddCode = "86"

    /**
     * Stays empty until a WeChat login returns an openid; while non-blank it is sent as "openid"
     * with captcha or password logins and passed to requestLoginToken, so the account gets bound.
     */
    private var openId = ""

    /**
     * Holds the code of the last handled WeChat event so that weChatAuth can drop the next one;
     * onStop clears it.
     */
    private var wechatCode = ""
    private var countdownTimer: VerifyCodeTimer? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Checks run in order, blank input first. With isoCode "CN", a 10-digit number fails. For
     * other regions any length from 3 to 15 passes, so "12" fails and a 12-character number
     * passes. It returns true only after clearing the error text.
     */
    private fun validatePhone(): Boolean {
        phoneNumber = binding.userNameEt.text.toString().trim()
        if (phoneNumber.isBlank()) {
            binding.errorTipTv.text = "*请输入手机号码"
        } else if (isoCode == "CN" && phoneNumber.length != 11) {
            binding.errorTipTv.text = "*手机号错误"
        } else if (phoneNumber.length < 3 || phoneNumber.length > 15) {
            binding.errorTipTv.text = "*手机号错误"
        } else {
            binding.errorTipTv.text = ""
            return true
        }
        return false
    }

    /**
     * Sends phoneNumber as it was last stored, so callers must refresh it first, as the login
     * click does. The mutable map gets the mode-specific field added inside the branch that also
     * picks the API call.
     */
    private fun submitLogin() {
        LoadingDialog.show(this, "")
        val param = mutableMapOf<String, String>(
            "username" to phoneNumber,
            "iso_code" to isoCode,
        )
        if (openId.isNotBlank()) {
            param["openid"] = openId
        }
        val call =
            if (captchaMode) {
                param["captcha"] = binding.authCodeEt.text.toString()
                RetrofitClient.getInstance().api.loginWithCaptcha(param)
            } else {
                param["password"] = binding.passwordEt.text.toString()
                RetrofitClient.getInstance().api.loginWithPassword(param)
            }
        // The request runs on the IO scheduler and the callbacks come back on the main thread,
        // because they touch the dialog and views.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LoginInfoBean>(this) {
                // Every server error dismisses the dialog, but only code 10098 is forwarded to
                // handleLoginResult.
                override fun onServerError(s: Int, msg: String?) {
                    LoadingDialog.dismiss()
                    if (s == 10098) {
                        handleLoginResult(s, msg ?: "")
                    }
                }

                // Failures reuse onServerError with code 0, which only dismisses the dialog.
                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<LoginInfoBean>?) {
                    LoadingDialog.dismiss()
                    // A response with null data stops here, after the dialog is already gone.
                    val loginInfo = bean?.data ?: return
                    FormatUtil.saveLoginInfo(loginInfo)
                    // A first captcha login (login_count 1) with status 0 opens
                    // SetPasswordActivity instead of handleLoginResult. Password logins never take
                    // this branch.
                    if (captchaMode && loginInfo.login_count == 1 && loginInfo.status == 0) {
                        startActivity(
                            Intent(this@LoginActivity, SetPasswordActivity::class.java)
                        )
                    } else {
                        handleLoginResult(loginInfo.status, "")
                    }
                }
            })
    }

    /**
     * A disabled button is drawn at 0.5 alpha as well as being made non-clickable.
     */
    private fun setLoginButtonState(enable: Boolean) {
        if (enable) {
            binding.loginTv.alpha = 1f
        } else {
            binding.loginTv.alpha = 0.5f
        }
        binding.loginTv.isEnabled = enable
    }

    /**
     * Exchanges a WeChat auth code. A blank openid in the reply means the login is complete, so
     * the info is saved and handled. A non-blank one means the user must bind a phone first, and
     * the screen switches to that mode.
     */
    private fun loginWithWeChatCode(code: String) {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.loginWithWeChat(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LoginInfoBean>(this) {
                override fun onServerError(s: Int, msg: String) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<LoginInfoBean>?) {
                    LoadingDialog.dismiss()
                    val loginInfo = bean?.data ?: return
                    val openId = loginInfo.openid
                    if (openId.isNullOrBlank()) {
                        FormatUtil.saveLoginInfo(loginInfo)
                        handleLoginResult(loginInfo.status, "")
                    } else {
                        ToastUtils.showToast("请绑定手机号")
                        // Stored in the field, not the local, so that later phone and one-tap
                        // logins carry it.
                        this@LoginActivity.openId = openId
                        binding.apply {
                            serviceLayout.visibility = View.INVISIBLE
                            wechatLoginIv.visibility = View.GONE
                            navBar.root.visibility = View.VISIBLE
                            navBar.titleTv.text = "绑定手机号"
                            serviceLayout.visibility = View.INVISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Registers the app before every attempt and stops with a toast if WeChat is missing. The
     * sendReq result is only logged; the auth code comes back later as a WeChatLoginEvent handled
     * by weChatAuth.
     */
    private fun launchWeChatAuth() {
        MyApplication.wxApi.registerApp("YOUR_WECHAT_APP_ID")
        if (!AppUtils.isWeChatInstalled(this)) {
            ToastUtils.showToast("请检查手机上是否安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "example_app"
        val isLogin = MyApplication.wxApi.sendReq(req)
        AppLog.error("WX", "isLogin = $isLogin")
    }

    /**
     * Makes GeeTest success and error both just dismiss the loading dialog.
     */
    private fun setListener() {
        GeeTestUtil.onGeeSuccess = {
            LoadingDialog.dismiss()
        }
        GeeTestUtil.onGeeError = {
            LoadingDialog.dismiss()
        }
    }

    /**
     * Starts with the login button disabled, then pre-fetches a one-tap number behind a loading
     * dialog. The one-tap icon is shown only if that pre-fetch succeeds.
     */
    private fun init() {
        setLoginButtonState(false)
        OneLoginUtil.apply {
            setPreNumSuccessCallback {
                LoadingDialog.dismiss()
                binding.oneLoginIv.visibility = View.VISIBLE
            }
            setPreNumErrorCallback {
                LoadingDialog.dismiss()
                binding.oneLoginIv.visibility = View.GONE
            }
        }

        LoadingDialog.show(this, "")
        OneLoginUtil.preGetToken(this)

        binding.apply {
            navBar.backIv.setOnClickListener {
                finish()
            }
            countryCodeTv.setOnClickListener {
                // The chosen region comes back through onActivityResult under REQUEST_CODE_CITY.
                startActivityForResult(Intent(this@LoginActivity, CityPickerActivity::class.java), CityPickerActivity.REQUEST_CODE_CITY)
            }

            // Switching mode disables the button and empties the newly shown field. Its watcher
            // then fires with empty text under the new mode and keeps the button disabled.
            phoneLoginTv.setOnClickListener {
                setLoginButtonState(false)
                captchaMode = !captchaMode
                if (captchaMode) {
                    phoneLoginTv.text = "密码登录"
                    codeLl.visibility = View.VISIBLE
                    passwordLl.visibility = View.GONE
                    authCodeEt.text = Editable.Factory.getInstance().newEditable("")
                } else {
                    phoneLoginTv.text = "验证码登录"
                    codeLl.visibility = View.GONE
                    passwordLl.visibility = View.VISIBLE
                    passwordEt.text = Editable.Factory.getInstance().newEditable("")
                }
            }

            userNameCloseIv.setOnClickListener {
                userNameEt.text = Editable.Factory.getInstance().newEditable("")
            }
            userNameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        userNameCloseIv.visibility = View.GONE
                    } else {
                        userNameCloseIv.visibility = View.VISIBLE
                    }
                }
            })
            authCodeEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only acts in captcha mode; the password watcher does the reverse, so only the
                // visible field controls the button.
                override fun afterTextChanged(s: Editable?) {
                    if (captchaMode) {
                        setLoginButtonState(!s.isNullOrBlank())
                    }
                }
            })

            passwordCloseIv.setOnClickListener {
                passwordEt.text = Editable.Factory.getInstance().newEditable("")
            }
            passwordVisibleIv.setOnClickListener {
                passwordVisible = !passwordVisible
                if (passwordVisible) {
                    passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    passwordVisibleIv.setImageResource(R.drawable.password_show)
                } else {
                    passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
                    passwordVisibleIv.setImageResource(R.drawable.password_hide)
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                passwordEt.setSelection(passwordEt.text.length)
            }
            passwordEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!captchaMode) {
                        setLoginButtonState(!s.isNullOrBlank())
                        if (s.isNullOrBlank()) {
                            passwordCloseIv.visibility = View.INVISIBLE
                            passwordVisibleIv.visibility = View.INVISIBLE
                        } else {
                            passwordCloseIv.visibility = View.VISIBLE
                            passwordVisibleIv.visibility = View.VISIBLE
                        }
                    }
                }
            })
            // Requesting a code needs the agreement checked and a valid phone, then hands
            // phoneNumber and isoCode to IdentifyActivity.
            getCodeTv.setOnClickListener {
                if (serviceLayout.isAgreementChecked() && validatePhone()) {
                    IdentifyActivity.launch(this@LoginActivity, phoneNumber, isoCode)
                }
            }

            // Refreshes phoneNumber before submitLogin reads it. This path does not call
            // validatePhone. ClickGuard is keyed by the view id to drop rapid repeat taps.
            loginTv.setOnClickListener {
                phoneNumber = userNameEt.text.toString().trim()
                val checked = serviceLayout.isAgreementChecked()
                if (!checked) {
                    return@setOnClickListener
                }
                if (!ClickGuard.isFastClick(loginTv.id)) {
                    submitLogin()
                }
            }

            // Replaces the pre-fetch callbacks installed in init and runs preGetToken again. This
            // time a successful pre-fetch goes straight on to requestLoginToken with the current
            // openId.
            oneLoginIv.setOnClickListener {
                val checked = serviceLayout.isAgreementChecked()
                if (!checked) {
                    return@setOnClickListener
                }
                LoadingDialog.show(this@LoginActivity, "", false)
                OneLoginUtil.apply {
                    setPreNumSuccessCallback {
                        LoadingDialog.dismiss()
                        requestLoginToken(openId)
                    }
                    setPreNumErrorCallback {
                        ToastUtils.showToast("手机号获取失败，请尝试其他登录方式")
                        LoadingDialog.dismiss()
                    }
                    setLoginSuccessCallback {
                        if (it.login_count == 1 && it.status == 0) {
                            startActivity(
                                Intent(this@LoginActivity, SetPasswordActivity::class.java)
                            )
                        } else {
                            handleLoginResult(it.status, "")
                        }
                    }
                    // As in submitLogin, only code 10098 goes to handleLoginResult; any other code
                    // shows a toast.
                    setLoginErrorCallback { code, msg ->
                        if (code == 10098) {
                            handleLoginResult(code, msg)
                        } else {
                            ToastUtils.showToast("一键登录失败，请尝试其他登录方式")
                        }
                    }
                }
                if (!ClickGuard.isFastClick(oneLoginIv.id)) {
                    OneLoginUtil.preGetToken(this@LoginActivity)
                }
            }

            wechatLoginIv.setOnClickListener {
                if (serviceLayout.isAgreementChecked()) {
                    launchWeChatAuth()
                }
            }
        }
    }

    /**
     * The earlier timer is cancelled first so that two countdowns never drive getCodeTv. 60000 ms
     * with 1000 ms ticks gives 60 ticks.
     */
    override fun startCountdown() {
        super.startCountdown()
        countdownTimer?.cancel()
        countdownTimer = VerifyCodeTimer(60000L, 1000L, binding.getCodeTv)
        countdownTimer?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == CityPickerActivity.REQUEST_CODE_CITY) {
            // A missing extra becomes an empty string. For example, an idd_code of "86" shows
            // "+86".
            isoCode = data?.getStringExtra("iso_code") ?: ""
            iddCode = data?.getStringExtra("idd_code") ?: ""
            binding.countryCodeTv.text = "+$iddCode"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must exist before init runs, because init wires every view through it.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        setStatusBarDark(false)

        // Registers for WeChatLoginEvent; onDestroy unregisters and also stops the countdown.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen, for example to open WeChat, resets the duplicate guard so the next
        // auth event gets handled.
        wechatCode = ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatAuth(event: WeChatLoginEvent?) {
        // Events alternate while the activity stays visible. The first one sets wechatCode and
        // logs in; the next one only clears it and is dropped. A null event is ignored.
        if (!TextUtils.isEmpty(wechatCode)) {
            wechatCode = ""
            return
        }
        if (event != null) {
            wechatCode = event.code
            val state = event.state
            AppLog.error("state", state)
            loginWithWeChatCode(wechatCode)
        }
    }

}
