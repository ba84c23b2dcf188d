package com.braveren.papaedu.utils

import android.content.Context
import com.braveren.papaedu.bean.LoginInfoBean

/**
 * 一键登录 (GeeTest OneLogin). The OneLogin SDK is not part of this build, so pre-fetching the
 * phone number always fails: callers hide the one-tap button and the user logs in by SMS code or
 * password instead.
 */
object OneLoginUtil {

    /** What the callbacks get when one-tap login is not available. */
    private const val NOT_AVAILABLE_CODE = -1
    private const val NOT_AVAILABLE_MSG = "一键登录不可用"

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
     * 预取号: reports failure, as no carrier number can be had here.
     */
    fun preGetToken(context: Context) {
        preNumErrorCallback()
    }

    /**
     * 一键登录取 token: reports failure, so the caller falls back to the other login ways.
     */
    fun requestLoginToken(openId: String) {
        loginErrorCallback(NOT_AVAILABLE_CODE, NOT_AVAILABLE_MSG)
    }
}
