/*
 * Hosts three fragments in one container and switches between them with a radio group, keeping the
 * nav bar title and right-hand button in step with the visible one. On the first launch ever, it
 * shows a markdown tip popup. The tip text is read from the menu JSON that
 * TrainIntroductionActivity caches. It also fetches the train configuration into the global
 * AppConfig. onCreate must call loadTipFromCache before init, because the book fragment and the
 * popup both read tipContent when they are first created.
 */
package com.braveren.papaedu.activity.find.train

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MenuBean
import com.braveren.papaedu.bean.TrainConfigBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityTrainInfoBinding
import com.braveren.papaedu.databinding.PopTrainBookTipBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.noties.markwon.Markwon
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class TrainInfoActivity : BaseActivity() {
    /**
     * Each fragment is looked up by tag first, so after recreation the restored instance is reused
     * instead of a duplicate. bookFragment captures tipContent on first access, which happens
     * inside init.
     */
    private val bookFragment by lazy { supportFragmentManager.findFragmentByTag("book") as? BookScheduleFragment ?: BookScheduleFragment.newInstance(tipContent, "") }
    private val userFragment by lazy { supportFragmentManager.findFragmentByTag("user") as? TrainUserFragment ?: TrainUserFragment.newInstance("", "") }
    private val recordFragment by lazy { supportFragmentManager.findFragmentByTag("record") as? OpenRecordFragment ?: OpenRecordFragment.newInstance("", "") }
    private lateinit var binding: ActivityTrainInfoBinding
    private lateinit var markwon: Markwon
    /**
     * Stays empty when there is no cache, when parsing fails, or when no entry matches.
     */
    private var tipContent = ""
    /**
     * Built only once, the first time showTipPopup runs.
     */
    private var tipWindow: PopupWindow? = null
    private lateinit var tipBinding: PopTrainBookTipBinding

    @SuppressLint("CheckResult")
    private fun loadTrainConfig() {
        RetrofitClient.getInstance().api.getTrainConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TrainConfigBean>(this) {
                    override fun onSuccess(bean: BaseBean<TrainConfigBean>?) {
                        // Only a non-null data payload overwrites AppConfig.trainConfig; otherwise
                        // the previous value stays.
                        bean?.data?.let { AppConfig.trainConfig = it }
                    }
                })
    }

    private fun loadTipFromCache() {
        // This key must match the one TrainIntroductionActivity uses in writeCache. A null or
        // empty cache skips everything below.
        FileCache.getInstance().readCache("https://api.edu-app.example/v1/config/init")?.takeIf { it.isNotEmpty() }?.let { json ->
            val adapter = Moshi.Builder().build().adapter(MenuBean::class.java)
            val menuBean = try {
                adapter.fromJson(json)
            } catch (e: IOException) {
                e.printStackTrace()
                // When parsing fails, the stored "HomeCacheTime" value is cleared and tipContent
                // is left unchanged.
                SharedPrefUtils.putString("HomeCacheTime", "")
                null
            }
            menuBean
                    ?.text
                    ?.find { it.command == "training_speaking_notice" }
                    ?.let { tipContent = it.content }
        }
    }

    private fun init() {
        binding.apply {
            navBar.run {
                backBarIv.setOnClickListener { finish() }
                titleBarTv.text = "外教口语陪练模考"
                // Request code 1090 is matched in onActivityResult.
                saveBarTv.run { setOnClickListener { startActivityForResult(Intent(this@TrainInfoActivity, BookCancelActivity::class.java), 1090) } }
            }

            if (!SharedPrefUtils.getBoolean("showBookTip", false)) {
                // The popup is posted 500 ms later so it is shown after the first layout. The flag
                // is saved right away, so even if that show never happens, the tip will not come
                // back.
                root.postDelayed({ showTipPopup() }, 500)
                SharedPrefUtils.putBoolean("showBookTip", true)
            }

            // 添加预约、我的课程和开通记录的Fragment
            supportFragmentManager.beginTransaction()
                    .apply {
                        // After recreation the fragments are restored by tag and already added, so
                        // adding them again would create duplicates. Their hidden or shown state
                        // then comes from the restored state.
                        if (!bookFragment.isAdded) {
                            add(R.id.info_fl, bookFragment, "book")
                            add(R.id.info_fl, userFragment, "user")
                            add(R.id.info_fl, recordFragment, "record")
                            hide(userFragment)
                            hide(recordFragment)
                        }
                        commitAllowingStateLoss()
                    }

            // Each branch hides the other two fragments and shows one. Only the "my courses" tab
            // makes the right-hand button visible and sets its text.
            tabGroup.setOnCheckedChangeListener { _, checkedId ->
                supportFragmentManager.beginTransaction().run {
                    when (checkedId) {
                        R.id.course_btn -> {
                            hide(userFragment)
                            hide(recordFragment)
                            show(bookFragment)
                            navBar.titleBarTv.text = "外教口语陪练模考"
                            navBar.saveBarTv.visibility = View.INVISIBLE
                        }
                        R.id.user_btn -> {
                            hide(bookFragment)
                            hide(recordFragment)
                            show(userFragment)
                            navBar.titleBarTv.text = "我的课程"
                            navBar.saveBarTv.apply {
                                visibility = View.VISIBLE
                                text = "已取消课程"
                            }
                        }
                        R.id.record_btn -> {
                            hide(bookFragment)
                            hide(userFragment)
                            show(recordFragment)
                            navBar.titleBarTv.text = "我的开通记录"
                            navBar.saveBarTv.visibility = View.INVISIBLE
                        }
                    }
                    commitAllowingStateLoss()
                }
            }

        }
    }

    private fun createTipPopup() {
        // Width is the screen width minus 60 dp, and height is 4/3 of the width. For example, a
        // 1080 px screen at density 3 gives 1080 - 180 = 900 px wide and 900 * 4 / 3 = 1200 px
        // high.
        val hor = ScreenUtil.screenWidth - ScreenUtil.dpToPx(60f)
        val ver = hor * 4 / 3
        tipBinding = PopTrainBookTipBinding.inflate(layoutInflater)

        // The window is non-focusable but outside-touchable, with a transparent background
        // drawable set, so a tap outside it dismisses it.
        tipWindow = PopupWindow(tipBinding.root, hor, ver, false).apply {
            isFocusable = false
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        AppLog.error("Train", "tip: $tipContent")
        // The markdown is rendered only once, at creation; later changes to tipContent do not
        // reach an existing popup.
        markwon.setMarkdown(tipBinding.messageText, tipContent)
        tipBinding.closeImage.setOnClickListener { tipWindow?.dismiss() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from the cancelled-courses screen calls check on the booking tab. That fires
        // the tab listener, which swaps the fragments back.
        if (resultCode == RESULT_OK && requestCode == 1090) binding.tabGroup.check(R.id.course_btn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must exist before createTipPopup runs; that is guaranteed here because the popup is
        // posted after onCreate finishes.
        markwon = Markwon.create(this)
        loadTipFromCache()
        init()

        loadTrainConfig()
    }

    fun showTipPopup() {
        // Creates the popup only while tipWindow is null; after that, the same window is shown
        // again.
        tipWindow ?: createTipPopup()
        AppUtils.showPopupDimmed(tipWindow, binding.root, this, Gravity.CENTER)
    }
}
