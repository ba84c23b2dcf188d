/*
 * Shows the launch screen: it gates startup behind a privacy agreement popup, then shows an
 * optional advertisement with a countdown before opening the next screen. onCreate reads the
 * stored login token and any deep link, then either schedules the splash or shows the privacy
 * popup. After agreement, the advertisement is fetched in the background and showSplash runs one
 * second later, reading whatever advBean holds by then. The skip button, the ad tap and the
 * timer's end all lead to navigateToNext, which opens the guide or home screen, then any
 * deep-linked target, and finishes.
 */
package com.braveren.papaedu.activity.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.home.CourseDetailActivity
import com.braveren.papaedu.activity.home.HomeActivity
import com.braveren.papaedu.activity.lesson.ExcellentClassActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivitySplashBinding
import com.braveren.papaedu.databinding.PopPrivacyAgreementBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.TextViewUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * APP 闪屏页
 */

class SplashActivity : FragmentActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var isFirstLaunch = false
    private var advBean: AdvBean? = null
    /**
     * Read only when the lazy countDownTimer is first built, so it must hold its final value
     * before the timer's first access.
     */
    private var countDownMillis: Long = 1000L
    private var lessonId = 0
    private var categoryId = 0
    private var privacyPopup: PopupWindow? = null
    private lateinit var privacyBinding: PopPrivacyAgreementBinding
    private val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
    private val splashRunnable = Runnable { showSplash() }

    /**
     * Built on first access and captures countDownMillis at that moment. showSplash sets 5000 just
     * before start(); any earlier access, even cancel(), would fix the duration at 1000.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 4999 ms left gives 4 + 1, shown as "5  跳过".
                binding.splashSkipTv.text = (millisUntilFinished / 1000 + 1).toString() + "  跳过"
            }

            override fun onFinish() {
                navigateToNext()
            }
        }
    }

    //开机页面启动图
    private fun scheduleSplash() {
        // The request is asynchronous. If it has not delivered an ad within the one second delay,
        // showSplash finds advBean null and moves on at once.
        fetchAdvertisement()
        binding.root.postDelayed(splashRunnable, 1000L)
        SharedPrefUtils.putBoolean("applyPhone", true)
    }

    private fun requestPermissions() {
        fetchAdvertisement()
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEach(*permissions)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Waits only briefly when an ad has already arrived, otherwise gives the fetch a
                // second.
                val delay = if (advBean != null) 100L else 1000L
                binding.root.postDelayed({ this.showSplash() }, delay)
            }
    }

    private fun trackEvent(eventId: String, title: String) {
        // Analytics failures are printed and swallowed so they never interrupt the launch flow.
        try {
            val map = HashMap<String, Any>()
            map["title"] = title
            MobclickAgent.onEventObject(this, eventId, map as Map<String, Any>)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun fetchAdvertisement() {
        RetrofitClient.getInstance().api.getAdsByPosition("1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<AdvBean>>?) {
                    val list = bean?.data
                    // Only the first ad is kept; a null or empty list leaves advBean unchanged.
                    if (!list.isNullOrEmpty()) {
                        advBean = list[0]
                    }
                }
            })
    }

    private fun onSkipClick(view: View) {
        countDownTimer.cancel()
        navigateToNext()
    }

    private fun onAdClick(view: View) {
        // Does nothing when no ad was loaded. Otherwise the next screen is started first, and the
        // ad's own action is handled afterwards.
        advBean?.let {
            countDownTimer.cancel()
            navigateToNext()
            AppUtils.handleAdvClick(this, it)
            trackEvent("launch_click", it.title)
        }
    }

    private fun showSplash() {
        // A null ad and a blank image URL are treated the same way: no splash is shown.
        if (advBean?.image_url.isNullOrBlank()) {
            navigateToNext()
        } else {
            binding.splashSkipTv.visibility = View.VISIBLE
            binding.splashAdvIv.visibility = View.VISIBLE
            countDownMillis = DEFAULT_DURATION
            val requestManager = Glide.with(MyApplication.contextProperty)
            val requestBuilder = requestManager.load(advBean?.image_url).apply(MyApplication.plainOptions)
            requestBuilder.into(binding.splashAdvIv)
            countDownTimer.start()
            advBean?.let {
                trackEvent("launch_show", it.title)
            }
        }
    }

    private fun initView() {
        // Placeholder matching the 5 second countdown until the first tick overwrites it.
        binding.splashSkipTv.text = "5   跳过"
        binding.splashSkipTv.setOnClickListener { this.onSkipClick(it) }
        binding.splashAdvIv.setOnClickListener { this.onAdClick(it) }
    }

    private fun showPrivacyPopup() {
        privacyBinding = PopPrivacyAgreementBinding.bind(layoutInflater.inflate(R.layout.pop_privacy_agreement, null))
        // Full width, wrap-content height, not focusable, and outside touches do not dismiss it,
        // so only the two buttons close it.
        privacyPopup = PopupWindow(privacyBinding.root, -1, -2, false)
        privacyPopup?.let {
            it.isOutsideTouchable = false
            it.isFocusable = false
            privacyBinding.privacyOkTv.setOnClickListener { view -> this.onPrivacyAgreed(view) }
            val privacyMsg = getString(R.string.privacy_tip)
            TextViewUtils.setSpannableText(privacyBinding.privacyTip, SpannableStringBuilder(privacyMsg))
            privacyBinding.privacyCancelTv.setOnClickListener { view -> this.onPrivacyRefused(view) }
            // Delayed so the activity window is attached before the popup is shown against it.
            binding.root.postDelayed({ this.showPrivacyPopupAtWindow() }, 500)
        }
    }

    private fun onPrivacyAgreed(v: View) {
        // The SDKs are started only after consent, before the flag is stored and the splash flow
        // begins.
        MyApplication.contextProperty.initAllSdks()
        privacyPopup?.dismiss()
        SharedPrefUtils.putBoolean("isPrivacy", true)
        scheduleSplash()
    }

    private fun onPrivacyRefused(v: View) {
        finish()
    }

    private fun showPrivacyPopupAtWindow() {
        AppUtils.showPopupDimmed(privacyPopup, binding.splashIconIv, this, Gravity.CENTER)
    }

    /**
     * Called from the timer, the skip button, the ad tap and showSplash. The deep-link target is
     * started after the main screen so that it sits on top of it; a lessonId takes precedence over
     * a categoryId.
     */
    fun navigateToNext() {
        if (isFirstLaunch) {
            this.startActivity(Intent(this, LeaderActivity::class.java))
        } else {
            this.startActivity(Intent(this, HomeActivity::class.java))
        }
        AppLog.error("Splash", "Splash-lessonId: $lessonId")
        AppLog.error("Splash", "Splash-categoryId: $categoryId")
        if (lessonId > 0) {
            CourseDetailActivity.start(this, lessonId)
        } else if (categoryId > 0) {
            ExcellentClassActivity.start(this, categoryId, 0)
        }
        finish()
    }

    override fun onBackPressed() {
        // Back is ignored while the privacy popup is up, so the user must agree or refuse.
        if (privacyPopup?.isShowing == true) {
            return
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first-launch flag defaults to true when nothing is stored, which sends the user to
        // LeaderActivity.
        isFirstLaunch = SharedPrefUtils.getBoolean("isFirst2", true)
        AppConfig.tokenType = SharedPrefUtils.getString("token_type_name")
        AppConfig.cachedAccessToken = SharedPrefUtils.getString("access_token_name")
        initView()
        // Login is required whenever no access token is stored.
        AppConfig.needLogin = TextUtils.isEmpty(AppConfig.cachedAccessToken)

        // Deep links with path "/detail" carry a lessonId and "/list" carries a categoryId. A
        // missing or non-numeric value gives 0, which navigateToNext ignores.
        intent.data?.let {
            if (TextUtils.equals("/detail", it.path)) {
                lessonId = it.getQueryParameter("lessonId")?.toIntOrNull() ?: 0
            } else if (TextUtils.equals("/list", it.path)) {
                categoryId = it.getQueryParameter("categoryId")?.toIntOrNull() ?: 0
            }
        }
        if (SharedPrefUtils.getBoolean("isPrivacy", false)) {
            scheduleSplash()
        } else {
            showPrivacyPopup()
        }
    }

    override fun onDestroy() {
        AppUtils.fixInputMethodLeak(this)
        super.onDestroy()
        privacyPopup?.dismiss()
        // Removes the pending delayed splash call and stops the timer so neither fires after the
        // activity is gone.
        binding.root.removeCallbacks(splashRunnable)
        countDownTimer.cancel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the status and navigation bars in sticky immersive mode each time the window
        // regains focus.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView = window.decorView
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = flags
        }
    }

    companion object {
        /**
         * Ad display length in milliseconds, giving five one-second ticks.
         */
        private const val DEFAULT_DURATION = 5000L
    }
}
