/*
 * Holds the process-wide application object in a companion property that onCreate sets, and hangs
 * app-wide services off it. onCreate sets up the database holder and starts the analytics and push
 * SDKs only when the stored privacy flag is true; otherwise initAllSdks has to be called later.
 * The floating-button service is reached through a bound connection that fills floatService, and
 * offline downloads are driven by command intents sent to DownloadService. The companion also
 * gives shared preferences, a lazily created WeChat API object and Glide request options, many of
 * which are aliases of one shared instance.
 */
package com.braveren.papaedu.application

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.IBinder
import android.provider.Settings
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.download.DownloadService
import com.braveren.papaedu.sql.greendao.DaoSession
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.FloatViewService
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback

class MyApplication : Application() {

    /**
     * Null until the bind completes and again after the service disconnects, so every use goes
     * through a safe call.
     */
    private var floatService: FloatViewService? = null

    private val floatConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder is FloatViewService's LocalBinder, which is what a bind
            // to that service in this process returns.
            floatService = (service as FloatViewService.LocalBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            floatService = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else runs, so code called from here can use getInstance; reading
        // contextProperty before onCreate throws UninitializedPropertyAccessException, because it
        // is lateinit.
        contextProperty = this
        DatabaseHolder.init()
        // The SDKs start only once the user has agreed to the privacy policy (SplashActivity stores
        // the answer); on the first launch onPrivacyAgreed calls initAllSdks.
        if (SharedPrefUtils.getBoolean("isPrivacy", false)) {
            initAllSdks()
        }
    }

    /**
     * 隐私政策同意后初始化第三方SDK
     */
    fun initAllSdks() {
        // The app key and channel come from the UMENG_APPKEY / UMENG_CHANNEL manifest entries.
        UMConfigure.submitPolicyGrantResult(this, true)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
        // HomeActivity sends the stored device token to the server (v1/device_tokens).
        PushAgent.getInstance(this).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                // Each successful registration overwrites the stored token with the latest one.
                SharedPrefUtils.putString("device_token", deviceToken)
            }

            override fun onFailure(errCode: String, errDesc: String) {
                // A failed registration is only logged and stores nothing, so any token saved
                // earlier stays in place.
                AppLog.error("push", "register: $errCode $errDesc")
            }
        })
    }

    /**
     * 绑定悬浮窗服务
     */
    fun bindFloatService() {
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callback
        // arrives later, so a setFloatVisible call right after this line still finds floatService
        // null and does nothing.
        bindService(Intent(this, FloatViewService::class.java), floatConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Shows or hides the floating button; nothing happens before the service is bound.
     */
    fun setFloatVisible(visible: Boolean) {
        floatService?.setVisible(visible)
    }

    fun getDaoSession(): DaoSession = DatabaseHolder.daoSession

    /**
     * 离线课程下载：state is DownloadService.STATE_DOWNLOAD, STATE_PAUSE or STATE_DELETE.
     */
    fun startDownload(courseId: Int, state: Int, scheduleId: Int) {
        // Each call is delivered to DownloadService as a separate intent carrying the three extras
        // under these keys.
        startService(
            Intent(this, DownloadService::class.java)
                .putExtra("state", state)
                .putExtra("courseId", courseId)
                .putExtra("scheduleId", scheduleId)
        )
    }

    /**
     * versionName may be null; it is returned as an empty string.
     */
    fun getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    /**
     * A null ANDROID_ID is likewise returned as an empty string.
     */
    fun getAndroidId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    companion object {
        /**
         * The private setter leaves onCreate as the only writer.
         */
        lateinit var contextProperty: MyApplication
            private set

        /**
         * context, context2, application and getInstance all return the same object.
         */
        val context: MyApplication get() = contextProperty
        val context2: MyApplication get() = contextProperty
        val application: MyApplication get() = contextProperty

        @JvmStatic
        fun getInstance(): MyApplication = contextProperty

        /**
         * Opens a private preferences file named after the package; Android caches
         * SharedPreferences by name, so repeated calls return the same instance.
         */
        @JvmStatic
        fun getSharedPrefs(): SharedPreferences =
            contextProperty.getSharedPreferences(contextProperty.packageName, Context.MODE_PRIVATE)

        /** The WeChat SDK; callers register the app id before use. */
        val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(contextProperty, null) }
        /**
         * Returns the same object as wxApi, which lazy creates on first access and guards with its
         * default synchronized mode.
         */
        val wxApiLazy: IWXAPI get() = wxApi

        // Glide 图片加载选项
        private val blank = ColorDrawable(0xFFF5F5F5.toInt())

        /**
         * A light-gray drawable serves as both placeholder and error image, and every image is
         * cached on disk.
         */
        @JvmField
        val defaultOptions: RequestOptions = RequestOptions().placeholder(blank).error(blank)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        /**
         * This alias and the ones below it refer to the one defaultOptions object, so changing the
         * options through any name changes them for all.
         */
        @JvmField val placeholderOptions: RequestOptions = defaultOptions
        @JvmField val plainOptions: RequestOptions = defaultOptions
        @JvmField val requestOptions: RequestOptions = defaultOptions
        @JvmField val glideOptions: RequestOptions = defaultOptions
        @JvmField val imageOptions: RequestOptions = defaultOptions
        @JvmField val lessonOptions: RequestOptions = defaultOptions
        @JvmField val guideImageOptions: RequestOptions = defaultOptions

        /**
         * The same as defaultOptions plus a centre crop; coverOptions and coverImageOptions below
         * are the same object.
         */
        @JvmField
        val courseBlankOptions: RequestOptions = RequestOptions().centerCrop().placeholder(blank).error(blank)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        @JvmField val coverOptions: RequestOptions = courseBlankOptions
        @JvmField val coverImageOptions: RequestOptions = courseBlankOptions

        /**
         * No placeholder or error drawable, so the view stays empty until the image loads.
         */
        @JvmField
        val squareImageOptions: RequestOptions = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

        /**
         * Crops to a circle and sets no disk cache strategy, so Glide's own default applies.
         */
        @JvmField
        val avatarOptions: RequestOptions = RequestOptions().circleCrop().placeholder(blank).error(blank)
    }
}
