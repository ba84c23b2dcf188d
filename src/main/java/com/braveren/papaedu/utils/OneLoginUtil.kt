/*
 * Keeps one set of login callbacks in a singleton object. Callers register them with the setters,
 * call preGetToken to initialise the SDK and pre-fetch, then call requestLoginToken, whose token
 * oneKeyLogin posts to the server. The callbacks are plain fields, so each setter replaces the
 * previous callback, and a screen that registers later takes over the results. appContext is set
 * only in preGetToken; if oneKeyLogin runs before it, BaseObserver receives null.
 */
package com.braveren.papaedu.utils

import android.content.Context
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.LoginInfoBean
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * 一键登录 (GeeTest OneLogin): the SDK pre-fetches the carrier number, then its authorization page
 * gives a token that the server turns into a login. Without a pre-fetched number, callers hide the
 * one-tap button and the user logs in by SMS code or password instead.
 */
object OneLoginUtil {

    private const val APP_ID = "YOUR_ONELOGIN_APP_ID"
    private const val TIMEOUT = 5000

    /** What the callbacks get when the SDK gives no token. */
    private const val NOT_AVAILABLE_CODE = -1
    private const val NOT_AVAILABLE_MSG = "一键登录不可用"

    /**
     * Application context rather than the caller's, so this long-lived object does not hold on to
     * a screen; null until preGetToken runs.
     */
    private var appContext: Context? = null

    /**
     * The defaults do nothing, so a result that arrives before its setter is called is dropped
     * silently.
     */
    private var preNumSuccessCallback: () -> Unit = {}
    private var preNumErrorCallback: () -> Unit = {}
    private var loginSuccessCallback: (LoginInfoBean) -> Unit = {}
    private var loginErrorCallback: (Int, String) -> Unit = { _, _ -> }

    fun setPreNumSuccessCallback(callback: () -> Unit) {
        preNumSuccessCallback = callback
    }

    fun setPreNumErrorCallback(callback: () -> Unit) {
        preNumErrorCallback = callback
    }

    fun setLoginSuccessCallback(callback: (LoginInfoBean) -> Unit) {
        loginSuccessCallback = callback
    }

    fun setLoginErrorCallback(callback: (Int, String) -> Unit) {
        loginErrorCallback = callback
    }

    /**
     * 预取号
     */
    fun preGetToken(context: Context) {
        appContext = context.applicationContext
        OneLoginHelper.with().init(context, APP_ID)
        OneLoginHelper.with().preGetToken(APP_ID, TIMEOUT, object : AbstractOneLoginListener() {
            override fun onResult(jsonObject: JSONObject) {
                // Any status other than 200, including a missing status that optInt reads as 0,
                // goes to the error callback.
                if (jsonObject.optInt("status") == 200) preNumSuccessCallback() else preNumErrorCallback()
            }
        })
    }

    /**
     * 一键登录取 token, then the server's login; an openid from a WeChat login is bound to it.
     */
    fun requestLoginToken(openId: String) {
        OneLoginHelper.with().requestToken(OneLoginThemeConfig.Builder().build(), object : AbstractOneLoginListener() {
            override fun onResult(jsonObject: JSONObject) {
                // A failed token request reports NOT_AVAILABLE_CODE and NOT_AVAILABLE_MSG, not the
                // SDK's own status or message.
                if (jsonObject.optInt("status") != 200) {
                    loginErrorCallback(NOT_AVAILABLE_CODE, NOT_AVAILABLE_MSG)
                    return
                }
                // process_id and token are copied from the SDK result; optString yields an empty
                // string for a missing key rather than throwing.
                val params = mutableMapOf(
                    "process_id" to jsonObject.optString("process_id"),
                    "token" to jsonObject.optString("token"),
                )
                // A blank openid is left out of the request, so the server sees a plain one-tap
                // login with no binding.
                if (openId.isNotBlank()) {
                    params["openid"] = openId
                }
                oneKeyLogin(params)
            }
        })
    }

    private fun oneKeyLogin(params: Map<String, String>) {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the callbacks then run.
        RetrofitClient.getInstance().api.oneKeyLogin(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LoginInfoBean>(appContext) {
                override fun onServerError(code: Int, msg: String?) {
                    loginErrorCallback(code, msg ?: "")
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    // Network and other failures share the server-error path, reaching
                    // loginErrorCallback with code 0 and an empty message.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<LoginInfoBean>?) {
                    // A success with no data returns here without calling either callback, so the
                    // caller hears nothing.
                    val loginInfo = bean?.data ?: return
                    // The login info is saved first and only then handed to the success callback.
                    FormatUtil.saveLoginInfo(loginInfo)
                    loginSuccessCallback(loginInfo)
                }
            })
    }
}
