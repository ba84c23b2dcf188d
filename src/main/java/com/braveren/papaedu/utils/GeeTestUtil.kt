/*
 * Runs a two-step GeeTest captcha before an SMS code is sent. init builds the SDK helper and its
 * config with a GeeListener. requestCaptcha fetches first-step data, and CaptchaObserver feeds it
 * to the SDK and opens the challenge. The listener posts the dialog result, with the stored phone
 * number and country code, to the SMS endpoint, and SendCodeObserver handles the reply. State
 * lives in this singleton's fields, so init must run before requestCaptcha and the latest
 * request's values are the ones submitted.
 */
package com.braveren.papaedu.utils

import android.content.Context
import android.text.TextUtils
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.GeeBean
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * 极验验证
 */
object GeeTestUtil {
    /**
     * Reading either field before init throws UninitializedPropertyAccessException; each init call
     * replaces both.
     */
    private lateinit var gt3GeetestUtils: GT3GeetestUtils
    private lateinit var gt3ConfigBean: GT3ConfigBean

    /**
     * Handed to both observers as is, so it is null until init runs.
     */
    private var appContext: Context? = null
    private var username: String = ""
    //国家代码
    private var isoCode: String = "CN"

    private var callback: VerifyCodeTimer? = null

    /**
     * Called only after the SMS request succeeds; onGeeClose is called whenever the SDK reports
     * its dialog closed.
     */
    var onGeeSuccess: () -> Unit = {}
    var onGeeError: () -> Unit = {}
    var onGeeClose: () -> Unit = {}

    /**
     * Each call builds a new helper and config and replaces the timer callback, so an earlier
     * callback is dropped.
     */
    fun init(context: Context, callback: VerifyCodeTimer? = null) {
        this.appContext = context
        this.callback = callback
        this.gt3GeetestUtils = GT3GeetestUtils(context)
        //配置基本信息
        gt3ConfigBean = GT3ConfigBean().apply {
            this.pattern = 1
            this.isCanceledOnTouchOutside = false
            this.lang = null
            this.timeout = 10000
            this.webviewTimeout = 10000
            this.listener = GeeListener()
        }
        //初始化
        gt3GeetestUtils.init(gt3ConfigBean)
    }

    /**
     * Omitting isoCode resets it to "CN" even if an earlier call set another code.
     */
    fun requestCaptcha(phoneNum: String, isoCode: String = "CN") {
        this.username = phoneNum
        this.isoCode = isoCode
        //获取服务端请求数据
        RetrofitClient.getInstance().api.captcha()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CaptchaObserver(appContext))
    }

    /**
     * If the result is missing any of the three geetest keys, getString throws and the SDK failure
     * dialog is shown, so no SMS request is made.
     */
    private fun submitValidate(result: String) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToast("验证失败，请重试")
            return
        }
        val map: MutableMap<String, String> = HashMap()
        try {
            val jsonObject = JSONObject(result)
            map["geetest_challenge"] = jsonObject.getString("geetest_challenge")
            map["geetest_seccode"] = jsonObject.getString("geetest_seccode")
            map["geetest_validate"] = jsonObject.getString("geetest_validate")
            //用户名
            map["username"] = username
            //国家代码
            map["iso_code"] = isoCode
        } catch (e: JSONException) {
            gt3GeetestUtils.showFailedDialog()
            e.printStackTrace()
            return
        }
        RetrofitClient.getInstance().api.sendSmsCode(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendCodeObserver(appContext))
    }

    class GeeListener : GT3Listener() {
        override fun onReceiveCaptchaCode(code: Int) {}

        override fun onDialogResult(result: String) {
            AppLog.error("44444", "onDialogResult: $result")
            //提交二次验证数据
            submitValidate(result)
        }

        override fun onStatistics(result: String) {}

        override fun onClosed(i: Int) {
            onGeeClose()
        }

        override fun onSuccess(result: String) {}

        override fun onFailed(error: GT3ErrorBean) {
            ToastUtils.showToast("验证失败，请稍候重试")
        }

        override fun onButtonClick() {}

    }

    /**
     * onFailure delegates to onServerError, so network errors also dismiss the loading dialog.
     */
    class CaptchaObserver(context: Context?) : BaseObserver<GeeBean>(context) {
        override fun onServerError(code: Int, msg: String?) {
            //loading消失
            LoadingDialog.dismiss()
        }

        override fun onFailure(t: Throwable?, isNetworkError: Boolean) {
            onServerError(0, "")
        }

        override fun onSuccess(bean: BaseBean<GeeBean>?) {
            //loading消失
            LoadingDialog.dismiss()
            // With a null body or null data, only the loading dialog is dismissed and no captcha
            // starts.
            bean?.data?.let {
                try {
                    //开始验证
                    gt3GeetestUtils.startCustomFlow()
                    // Moshi re-serializes the data bean to JSON, because the config takes the
                    // first-step data as a JSONObject before getGeetest runs.
                    val adapter = Moshi.Builder().build().adapter(GeeBean::class.java)
                    AppLog.error("44444--", "jsonObject: ${adapter.toJson(bean.data)}")
                    //设置api_1json数据
                    gt3ConfigBean.setApi1Json(JSONObject(adapter.toJson(bean.data)))
                    gt3GeetestUtils.getGeetest()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showToast("哎呀，出错了！再试一次吧~")
                }
            }
        }
    }

    class SendCodeObserver(context: Context?) : BaseObserver<Any>(context) {
        override fun onServerError(code: Int, msg: String?) {
            // On either error, only the captcha dialog is closed; the timer and onGeeSuccess are
            // skipped.
            gt3GeetestUtils.dismissGeetestDialog()
        }

        override fun onFailure(t: Throwable?, isNetworkError: Boolean) {
            gt3GeetestUtils.dismissGeetestDialog()
        }

        /**
         * The timer starts only if init was given a callback.
         */
        override fun onSuccess(bean: BaseBean<Any>?) {
            //发送成功，开始倒计时
            callback?.start()
            gt3GeetestUtils.showSuccessDialog()
            ToastUtils.showToast("验证码发送成功")
            onGeeSuccess()
        }
    }
}
