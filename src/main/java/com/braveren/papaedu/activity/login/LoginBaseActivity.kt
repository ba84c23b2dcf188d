/*
 * Serves as the base for login screens and decides where a login step leads. handleLoginResult
 * chooses by code: 99 asks whether to log out or withdraw the account closure, 10098 shows the
 * server message, and any other code clears the activity stack and opens HomeActivity. Both
 * network calls run on the io scheduler and report back on the main thread through BaseObserver.
 * Each instance is kept in ActivityStack.pendingFinish from onCreate until onDestroy.
 * setStatusBarDark switches the colour of the status bar icons.
 */
package com.braveren.papaedu.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.home.HomeActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ActivityStack
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 登录基类
 */
open class LoginBaseActivity : BaseActivity() {

    /**
     * Withdraws a pending account closure (api.closeAccount(), the DELETE on v1/close), for the
     * "解除注销" button.
     *
     * Does not open the loading dialog itself; it only dismisses one that is already showing. Both
     * error paths dismiss it, and success goes home through handleLoginResult(0, "").
     */
    private fun revokeAccountClosure() {
        RetrofitClient.getInstance()
            .api
            .closeAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {

                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, z: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    handleLoginResult(0, "")
                }

            })
    }

    /**
     * Its success handler is empty, so after "残忍离开" the dialog simply closes and no navigation
     * follows from here.
     */
    private fun logoutUser() {
        RetrofitClient.getInstance().api.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                }

            })
    }

    /**
     * 处理跳转结果
     */
    fun handleLoginResult(code: Int, message: String) {
        // 99 asks the user to choose logoutUser or revokeAccountClosure. 10098 only shows the
        // message. Any other code, including 0, finishes the stack and opens HomeActivity.
        when (code) {
            99 -> {
                AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("危！你正在注销中，是否解除注销")
                        .setNegativeButton("残忍离开") { _, _ -> logoutUser() }
                        .setPositiveButton("解除注销") { _, _ -> revokeAccountClosure() }
                        .show()
            }
            10098 -> {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确认", null)
                    .show()
            }
            else -> {
                // Every tracked activity is finished first, and then HomeActivity is started from
                // this one.
                ActivityStack.finishAll()
                startActivity(Intent(this, HomeActivity::class.java))
                // The WebView cache and saved form data are shared across the app, so short-lived
                // instances clear them: the first clears form data, the second clears the cache
                // including disk files (true). Each instance is destroyed right after use.
                val webView1 = WebView(this)
                webView1.clearFormData()
                webView1.destroy()
                val webView2 = WebView(this)
                webView2.clearCache(true)
                webView2.destroy()
            }
        }
    }

    /**
     * Dark (true) or light (false) status bar icons, the same ways ScreenUtil.setStatusBarDarkMode tries.
     */
    fun setStatusBarDark(dark: Boolean) {
        // The MIUI call runs first and the Meizu call runs only if MIUI returns false; the system
        // flag is set only when both return false.
        if (!ScreenUtil.setMiuiStatusBarDarkMode(window, dark) && !ScreenUtil.setMeizuStatusBarDarkIcon(window, dark)) {
            val flags = window.decorView.systemUiVisibility
            // When dark is true, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is added, giving dark icons. When
            // false, only that bit is cleared with and-inv, and every other visibility flag is
            // kept.
            window.decorView.systemUiVisibility =
                if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here and removed in onDestroy, so the set holds only activities that are still
        // alive.
        ActivityStack.pendingFinish.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.pendingFinish.remove(this)
    }

}
