/*
 * Runs the settings screen, tying each row of the inflated layout to an action: opening web pages
 * or other activities, clearing caches, checking the version, logging out, cancelling the account
 * and showing the feedback SDK's fragment. onCreate inflates the binding first, then initView
 * fills in the title, version name, cache size and unread-feedback badge, and registers every
 * click listener plus the feedback SDK's camera and album permission interrupts. Rows that need a
 * session check AppConfig.needLogin before acting. Logout calls the API on the io scheduler with
 * results on the main thread, and the loading dialog is dismissed whatever the outcome.
 */
package com.braveren.papaedu.activity.user

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.impl.InterruptCallback
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity
import com.braveren.papaedu.activity.login.CancelNoticeActivity
import com.braveren.papaedu.activity.login.LoginActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.databinding.ActivitySettingBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.qiyukf.unicorn.api.Unicorn
import com.tencent.smtt.sdk.WebStorage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingBinding
    
    /**
     * The "uuid" preference is read once, on the first getUuid call, and then cached for the life
     * of the activity, so later writes to that preference are not seen here.
     */
    private val userIdLazy by lazy { SharedPrefUtils.getString("uuid") }
    /**
     * These DAO lookups wait until their getter is first called, so DatabaseHolder.daoSession is
     * not touched when the screen opens.
     */
    private val partModelDaoLazy by lazy { DatabaseHolder.daoSession.partModelDao }
    private val questionModelDaoLazy by lazy { DatabaseHolder.daoSession.questionModelDao }
    private val answerModelDaoLazy by lazy { DatabaseHolder.daoSession.answerModelDao }

    private fun initView() {
        binding.navBar.backBarIv.setOnClickListener { onBackClicked(it) }
        binding.navBar.titleBarTv.text = "设置"
        binding.versionTipTv.text = MyApplication.getInstance().getVersionName()
        binding.cacheTv.text = CacheCleaner.getTotalCacheSize(MyApplication.getInstance())

        // The badge is shown only when the SDK reports more than zero unread items. Zero sets it
        // INVISIBLE, which keeps its layout space, and onError leaves it as the layout declares.
        FeedbackAPI.getFeedbackUnreadCount(object : IUnreadCountCallback {
            override fun onSuccess(count: Int) {
                if (count > 0) binding.noReadTipTv.visibility = View.VISIBLE
                else binding.noReadTipTv.visibility = View.INVISIBLE
            }
            override fun onError(code: Int, msg: String) {}
        })

        binding.passwordNextRl.setOnClickListener { onChangePasswordClicked(it) }
        // The feedback SDK calls these interrupts before it asks for camera or album access, and
        // the request goes on only if the user accepts the dialog.
        FeedbackAPI.setPermissionInterrupt("camera") { context, s, ss, callback -> onCameraPermissionInterrupt(context, s, ss, callback) }
        FeedbackAPI.setPermissionInterrupt("album") { context, s, ss, callback -> onAlbumPermissionInterrupt(context, s, ss, callback) }
        binding.serviceNextRl.setOnClickListener { openFeedback(it) }
        binding.cacheNextRl.setOnClickListener { clearCache(it) }
        binding.versionNextRl.setOnClickListener { onRefreshClicked(it) }
        binding.registerRl.setOnClickListener { openAgreement(it) }
        binding.privacyRl.setOnClickListener { openPrivacyPolicy(it) }
        binding.recallRl.setOnClickListener { openRecallPrivacy(it) }
        binding.infoRl.setOnClickListener { openPermissionList(it) }
        binding.permissionRl.setOnClickListener { openPermissionInfo(it) }
        binding.sdkRl.setOnClickListener { openSdkList(it) }
        binding.logoutTv.setOnClickListener { onLogoutClicked(it) }
        binding.cancelNextRl.setOnClickListener { onCancelAccountClicked(it) }
        binding.pushRl.setOnClickListener { openNotificationSettings(it) }
        binding.refundNextRl.setOnClickListener { showRefundNotice(it) }
    }

    private fun onBackClicked(view: View) = finish()

    private fun openAgreement(view: View) {
        MaterialWebActivity.launch(this, AppConfig.USER_AGREEMENT_URL, 0)
    }

    private fun openPrivacyPolicy(view: View) {
        MaterialWebActivity.launch(this, AppConfig.PRIVATE_URL, 0)
    }

    private fun openRecallPrivacy(view: View) {
        startActivity(Intent(this, RecallPrivacyActivity::class.java))
    }

    private fun openPermissionList(view: View) {
        MaterialWebActivity.launch(this, AppConfig.PERMISSION_LIST_URL, 0)
    }

    private fun openPermissionInfo(view: View) {
        MaterialWebActivity.launch(this, AppConfig.PERMISSION_LIST_URL, 0)
    }

    private fun openSdkList(view: View) {
        MaterialWebActivity.launch(this, AppConfig.THIRD_PARTY_SDK_LIST_URL, 0)
    }

    /**
     * needLogin being true means there is no session, so there is nothing to log out of and only a
     * toast is shown.
     */
    private fun onLogoutClicked(view: View) {
        if (AppConfig.needLogin) ToastUtils.showToast("您还未登录")
        else requestLogout()
    }

    private fun onCancelAccountClicked(view: View) {
        if (AppConfig.needLogin) ToastUtils.showToast("您还未登录")
        else startActivity(Intent(this, CancelNoticeActivity::class.java))
    }

    /**
     * Without a session the password row leads to login instead of the change-password screen.
     */
    private fun onChangePasswordClicked(view: View) {
        if (AppConfig.needLogin) startActivity(Intent(this, LoginActivity::class.java))
        else startActivity(Intent(this, ChangePasswordActivity::class.java))
    }

    /**
     * API 26 and above take the package name under the "android.provider.extra.APP_PACKAGE" extra,
     * while older versions read "app_package" and "app_uid". If either launch throws, for example
     * when no activity handles the action, the catch opens the app's general details page instead.
     */
    private fun openNotificationSettings(view: View) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                intent.putExtra("android.intent.extra.CHANNEL_ID", applicationInfo.uid)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", getPackageName())
                intent.putExtra("app_uid", applicationInfo.uid)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", getPackageName(), null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun showRefundNotice(view: View) {
        AlertDialog.Builder(this)
            .setMessage("大多数课程开课前24H前可申请全额退款，开课后不支持退款。1V1课程根据具体购买及使用课时核算退款；具体可咨询课程顾问")
            .setPositiveButton("确定", null)
            .create().show()
    }

    /**
     * The "information" flag is cleared before the request is sent, so it stays false even when
     * the logout call fails.
     */
    private fun requestLogout() {
        LoadingDialog.show(this, "")
        SharedPrefUtils.putBoolean("information", false)
        RetrofitClient.getInstance().getApi().logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }
                // Failures go through onServerError so the loading dialog is dismissed on every outcome,
                // not only on success.
                override fun onFailure(e: Throwable?, failureTip: Boolean) {
                    onServerError(0, "")
                }
                // The dialog is dismissed first, then the customer-service SDK session ends, and
                // then the inherited logout() runs.
                override fun onSuccess(baseBean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    Unicorn.logout()
                    logout()
                }
            })
    }

    /* Dialogs */
    private fun showPermissionDialog(message: String, callback: InterruptCallback) {
        // "不同意" calls stopRequest and "同意" calls goOnRequest on the SDK's callback, so the pending
        // permission request follows the user's choice.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setNegativeButton("不同意") { _, _ -> callback.stopRequest() }
            .setPositiveButton("同意") { _, _ -> callback.goOnRequest() }
            .create().show()
    }

    private fun showClearCacheDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("是否将口语素材的缓存一并清除？")
        builder.setCancelable(true)
        builder.setNegativeButton("不用", null)
        builder.setPositiveButton("清除") { dialog, which -> }
        val alertDialog = builder.create()
        alertDialog.show()
        // getButton returns the buttons only once the dialog has been shown, so the colours must
        // be set after show().
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR)
    }

    /**
     * Only the message and the callback are used; the context, the permission name and the array
     * passed by the SDK are ignored.
     */
    private fun onCameraPermissionInterrupt(context: Context?, s: String?, ss: Array<String>?, callback: InterruptCallback) {
        showPermissionDialog("启用相机权限，扫描二维码、拍摄并上传照片", callback)
    }

    private fun onAlbumPermissionInterrupt(context: Context?, s: String?, ss: Array<String>?, callback: InterruptCallback) {
        showPermissionDialog("启用相册权限，保存图片到本地或上传图片", callback)
    }

    /**
     * The nickname comes from the "nickname" preference at tap time. The transaction is begun now
     * but committed only when the SDK invokes the registered callback, which returns null. A
     * FragmentTransaction can be committed only once, so each tap builds a new one.
     */
    private fun openFeedback(view: View) {
        FeedbackAPI.setBackIcon(R.drawable.nav_back_img)
        FeedbackAPI.setUserNick(SharedPrefUtils.getString("nickname"))
        FeedbackAPI.setTranslucent(true)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val feedbackFragment = FeedbackAPI.getFeedbackFragment()
        FeedbackAPI.setFeedbackFragment({
            showFeedbackFragment(transaction, feedbackFragment)
            null
        }, null)
    }

    /**
     * replace removes whatever fragment sits in feed_layout and adds the feedback fragment. It is
     * not added to the back stack, so Back does not undo it.
     */
    private fun showFeedbackFragment(transaction: FragmentTransaction, feedbackFragment: Fragment) =
        transaction.apply { replace(R.id.feed_layout, feedbackFragment) }.commit()

    /**
     * The "HomeCacheTime" preference is overwritten before the files are removed. deleteDatabase
     * returns false when a database does not exist, and that result is ignored. The size is
     * measured again at the end so the label shows what is left after the clearing.
     */
    private fun clearCache(view: View) {
        SharedPrefUtils.putString("HomeCacheTime", "")
        val app = MyApplication.getInstance()
        CacheCleaner.clearAllCache(app)
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
        WebStorage.getInstance().deleteAllData()
        binding.cacheTv.text = CacheCleaner.getTotalCacheSize(app)
    }

    private fun onRefreshClicked(view: View) {
        // The version check is inherited from BaseActivity, and this row passes true.
        checkVersion(true)
    }

    /**
     * super.onCreate must run first, and the binding must be inflated and set as the content view
     * before initView, because initView reads binding throughout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /* Lazy-value getters */
    private fun getUuid(): String = userIdLazy
    /**
     * Each getter returns its lazy field, so the first call does the DAO lookup and later calls
     * reuse that instance.
     */
    private fun getPartModelDao(): PartModelDao = partModelDaoLazy
    private fun getQuestionModelDao(): QuestionModelDao = questionModelDaoLazy
    private fun getAnswerModelDao(): AnswerModelDao = answerModelDaoLazy
}
