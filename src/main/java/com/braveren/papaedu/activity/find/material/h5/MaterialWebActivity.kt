/*
 * Hosts a web page of study material in an embedded WebView and links it to a shared audio
 * playback service. onCreate inflates the layout, reads the type extra and registers with the
 * radio service. It then loads the page, either directly or after a module version check that may
 * clear the WebView cache. The page drives the activity through JavaScript bridge methods to play,
 * pause, change speed, share, open external links or close, and the activity calls the page back
 * when playback ends. A file chooser request from the page is held in fileCallback until a chain
 * of permission dialogs and an image picker returns a file or cancels.
 */
package com.braveren.papaedu.activity.find.material.h5

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.PlaybackParameters
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ModuleBean
import com.braveren.papaedu.databinding.ActivityMaterialWebBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ImageEngineUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 素材 webView
 */
class MaterialWebActivity : BaseActivity(), RadioPlayService.PlaybackListener, CoroutineScope {

    /**
     * Set in onCreate; initWebView, the WebView clients and the player callbacks all read it, so
     * none of them may run before onCreate inflates the layout.
     */
    private lateinit var binding: ActivityMaterialWebBinding

    /**
     * Looked up once in onCreate and may be null; every use is a null-safe call, so bridge calls
     * do nothing when no service was found.
     */
    private var radioService: RadioPlayService? = null

    /**
     * Captured once in onCreate; setProgress reads its duration but seeks through whatever player
     * the service returns at that moment.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Read from the "type" extra; values 1 and 2 add the token to the URL, and only 2 runs the
     * version check before loading.
     */
    private var materialType: Int = 0

    /**
     * Pending callback from the page's file chooser; each path that ends the picker flow passes it
     * a Uri array or null and then clears it, so it is answered at most once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Backs coroutineContext, so the bare launch calls in the bridge methods run here; onDestroy
     * cancels it, which drops jobs that have not run yet.
     */
    private val scope = MainScope()

    companion object launcher {

        // Type that appends the stored access token to the page URL.
        const val TYPE_LOGGED_IN = 1

        // Type that appends the token and also fetches the module version before the page loads.
        const val TYPE_MEMBER = 2

        // Asks the manager to bind the radio service before the activity starts so onCreate can
        // look it up; the bind result is only logged. With the default arguments the page URL is
        // empty and no token is added, and a null context builds the intent but starts nothing.
        @JvmStatic
        fun launch(context: Context?, url: String = "", type: Int = 0) {
            val isBind = RadioServiceManager.getInstance().bindRadioService()
            AppLog.error("MaterialWebActivity", "dataStr isBind: $isBind")
            val intent = Intent(context, MaterialWebActivity::class.java)
                .putExtra("type", type)
                .putExtra("url", url)
            context?.startActivity(intent)
        }

        // Next step after a runtime permission answer: a granted camera permission leads to the
        // storage rationale dialog, and a granted storage permission opens the gallery. Any denial
        // answers the page's chooser with null and shows a toast naming the missing permission.
        @JvmStatic
        private fun onPermissionResult(
            permission: String,
            activity: MaterialWebActivity,
            granted: Boolean
        ) {
            if (granted) {
                if (permission == Manifest.permission.CAMERA) {
                    activity.showPermissionRationale(storagePermission())
                } else {
                    activity.openGalleryPicker()
                }
            } else {
                val message = if (permission == Manifest.permission.CAMERA) {
                    "请在手机设置里打开相机权限"
                } else {
                    "请在手机设置里打开存储权限"
                }
                activity.cancelFileChooser()
                ToastUtils.showToast(message)
            }
        }

        // API 33 (TIRAMISU) and later use READ_MEDIA_IMAGES; older versions use
        // WRITE_EXTERNAL_STORAGE, so the same name covers both cases.
        @JvmStatic
        private fun storagePermission(): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        // Positive button of the rationale dialog; the dialog and button index are ignored and the
        // permission is requested at once.
        @JvmStatic
        private fun onPermissionConfirmed(
            activity: MaterialWebActivity,
            permission: String,
            di: DialogInterface,
            index: Int
        ) {
            activity.requestPermission2(permission)
        }

        // Negative button of the rationale dialog; the calling lambda is what cancels the file
        // chooser.
        @JvmStatic
        private fun showPermissionDenied(di: DialogInterface, index: Int) {
            ToastUtils.showToast("权限被拒绝，无法使用本功能")
        }

        // Runs on every layout change of the decor view; it searches the whole window for views
        // whose text matches the label and hides only the first match, and the layout bounds go
        // unused.
        @JvmStatic
        private fun hideQqBrowserBar(
            activity: MaterialWebActivity,
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The list is rebuilt on each call, so views matched on earlier layouts are not kept.
            val views = ArrayList<View>()
            activity.window.decorView.findViewsWithText(views, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT)
            if (views.size > 0) {
                views[0].visibility = View.GONE
            }
        }
    }

    /**
     * Delegating to scope makes this activity the receiver for launch, so cancelling scope also
     * stops the bridge coroutines.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // 检查存储权限 (用于文件上传)
    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, storagePermission()) == PackageManager.PERMISSION_GRANTED) {
            openGalleryPicker()
        } else {
            showPermissionRationale(storagePermission())
        }
    }

    /**
     * Hands null to the page so its chooser finishes with no file; clearing the field stops a
     * later result from reaching the same callback, and the call does nothing when no chooser is
     * pending.
     */
    private fun cancelFileChooser() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
    }

    /**
     * The answer goes to onPermissionResult, which moves the camera, then storage, then gallery
     * chain one step forward.
     */
    @SuppressLint("CheckResult")
    private fun requestPermission2(permission: String) {
        RxPermissions(this).request(permission).subscribe { granted ->
            onPermissionResult(permission, this, granted)
        }
    }

    /**
     * Shows the loading dialog and fetches the module version on the io scheduler, handling the
     * result on the main thread. Server error, failure and success all dismiss the dialog and call
     * initWebView, so the page loads even when the request fails.
     */
    private fun checkModuleVersion() {
        // 检查版本
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api
            .getMaterialModule()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ModuleBean>(this) {
                override fun onServerError(code: Int, msg: String?) {
                    super.onServerError(code, msg)
                    initWebView()
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    super.onFailure(e, isNetworkError)
                    initWebView()
                    LoadingDialog.dismiss()
                }

                // On success the stored "materialVersion" is compared with the server's value.
                // When they differ, for example stored "1.2" against returned "1.3", the new value
                // is saved and the WebView's form data and cache are cleared before loading. When
                // the response or its data is null the comparison is against null, and an empty
                // string is saved if it differs.
                override fun onSuccess(response: BaseBean<ModuleBean>?) {
                    LoadingDialog.dismiss()
                    val version = SharedPrefUtils.getString("materialVersion")
                    if (version != response?.data?.version) {
                        SharedPrefUtils.putString(
                            "materialVersion",
                            response?.data?.version ?: ""
                        )
                        // 清除缓存
                        binding.webWv.clearFormData()
                        binding.webWv.clearCache(true)
                    }
                    initWebView()
                }
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // For types 1 and 2, "?token=" and the stored token are added to the extra URL, so "page"
        // with token "t" becomes "page?token=t". A missing extra becomes an empty string first.
        var url = if (materialType == TYPE_LOGGED_IN || materialType == TYPE_MEMBER) {
            (intent.getStringExtra("url") ?: "") + "?token=${SharedPrefUtils.getString("access_token_name")}"
        } else {
            intent.getStringExtra("url") ?: ""
        }
        val settings = binding.webWv.settings
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            // Appends a marker directly to the existing user agent with no separator, so the page
            // can detect that it runs inside the app.
            userAgentString = "$userAgentString" + "kiwaApp"
            // 默认缓存模式
            cacheMode = -1
            loadsImagesAutomatically = true
            setAllowFileAccessFromFileURLs(false)  // 禁止从 file URL 访问其他 file
            setAllowUniversalAccessFromFileURLs(false)  // 禁止从 file URL 访问所有来源
            allowFileAccess = false  // 禁用文件访问
        }
        // Exposes this activity to page scripts as window.Material; only the methods marked
        // @JavascriptInterface can be called through it.
        binding.webWv.addJavascriptInterface(this, "Material")
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容仅按兼容模式加载
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Clients are installed before loadUrl so the first page's start, finish and redirect
        // events reach them.
        binding.webWv.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
                AppLog.error("Material--", "onPageFinished url: $p1")
                // Hides the progress bar that onPageStarted showed.
                binding.webPb.visibility = View.GONE
            }

            // On every page start the safe area values are put on window.safetySize for the page
            // script, and the progress bar is shown.
            override fun onPageStarted(p0: WebView?, p1: String, p2: Bitmap?) {
                // 安全区域: { top, bottom }
                binding.webWv.evaluateJavascript("window.safetySize = {top: ${50}, bottom: ${10}};", null)
                super.onPageStarted(p0, p1, p2)
                AppLog.error("Material--", "url: $p1")
                binding.webPb.visibility = View.VISIBLE
            }

            override fun onReceivedSslError(p0: WebView?, p1: SslErrorHandler?, p2: SslError?) {
                // Cancelling the handler stops the page from loading whenever the certificate
                // check reports an error.
                p1?.cancel()
            }

            override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
                AppLog.error("Material--", "v url: $url")
                val result: WebView.HitTestResult? = v?.hitTestResult
                if (url?.startsWith("weixin://") == true) { //加载的url是微信格式的就打开
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showToast("微信打开失败，请检查是否安装微信？")
                    }
                    return true
                }
                if (!url.isNullOrBlank() && result == null) {
                    v?.loadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(v, url)
            }
        })

        binding.webWv.setWebChromeClient(object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Feeds the load percentage, 0 to 100, to the progress bar.
                binding.webPb.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                AppLog.error("Material--", "onReceivedTitle: $title")
            }

            // From API 21 the request goes to grantAudioCapture on the UI thread, because that
            // path may show a dialog. Older versions grant every requested resource.
            override fun onPermissionRequest(permissionRequest: PermissionRequest?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    runOnUiThread {
                        grantAudioCapture(permissionRequest, this@MaterialWebActivity)
                    }
                } else {
                    permissionRequest?.grant(permissionRequest.resources)
                }
            }

            // Handles only the audio capture resource, and other requested resources are neither
            // granted nor denied. If RECORD_AUDIO is already held, capture is granted at once.
            // Otherwise a dialog asks first: its positive button requests the runtime permission
            // and then grants or denies, and its negative button only shows a toast.
            private fun grantAudioCapture(permissionRequest: PermissionRequest?, activity: MaterialWebActivity) {
                permissionRequest?.resources?.forEach {
                    if (it == "android.webkit.resource.AUDIO_CAPTURE") {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            permissionRequest.grant(arrayOf("android.webkit.resource.AUDIO_CAPTURE"))
                        } else {
                            AlertDialog.Builder(activity)
                                .setTitle("Kiwa英语权限申请")
                                .setMessage("申请麦克风权限用于口语练习")
                                .setPositiveButton("授权") { _, _ ->
                                    RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO)
                                        .subscribe { granted ->
                                            if (granted) {
                                                permissionRequest.grant(arrayOf("android.webkit.resource.AUDIO_CAPTURE"))
                                            } else {
                                                permissionRequest.deny()
                                            }
                                        }
                                }
                                .setNegativeButton("取消") { di, which -> showAudioPermissionDenied(di, which) }
                                .create()
                                .show()
                        }
                    }
                }
            }

            // Negative button of the microphone dialog.
            private fun showAudioPermissionDenied(di: DialogInterface, index: Int) {
                ToastUtils.showToast("权限被拒绝，无法使用本功能")
            }

            // Stores the page's callback and starts the storage permission check. Returning true
            // means the result will come later through fileCallback, from onActivityResult or
            // cancelFileChooser.
            override fun onShowFileChooser(
                p0: WebView?,
                p1: ValueCallback<Array<Uri>>?,
                p2: FileChooserParams?
            ): Boolean {
                fileCallback = p1
                checkStoragePermission()
                return true
            }
        })
        // Runs once per initWebView call, with the URL chosen at the top of the method.
        binding.webWv.loadUrl(url)

        try {
            val activity = this
            // A layout listener is added here each time initWebView runs, so the label check
            // repeats on every later layout pass.
            window.decorView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                hideQqBrowserBar(activity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 打开相册选择
    private fun openGalleryPicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineUtils.getEngine())
            .setPermissionsInterceptListener(PermissionInterceptor())
            // 单选模式
            .setSelectionMode(SelectModeConfig.SINGLE)
            // 是否显示拍照按钮
            .isDisplayCamera(true)
            // 是否可以预览图片
            .isPreviewImage(true)
            // 仅单选（设置为true·在点击条目的时候·直接返回数据）
            .isDirectReturnSingle(true)
            // 结果回调onActivityResult code
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * The dialog text depends on whether the camera or the storage permission is asked for. The
     * positive button requests it, and the negative button shows a toast and answers the pending
     * chooser with null.
     */
    private fun showPermissionRationale(permission: String) {
        val message = if (permission == Manifest.permission.CAMERA) {
            "启用相机权限，修改个人头像、扫描二维码、拍摄并上传照片"
        } else { // storagePermission()
            "启用相册权限，修改个人头像或保存图片到本地"
        }
        AlertDialog.Builder(this)
            .setTitle("Kiwa雅思权限申请")
            .setMessage(message)
            .setPositiveButton("授权") { di, which -> onPermissionConfirmed(this, permission, di, which) }
            .setNegativeButton("取消") { di, which ->
                showPermissionDenied(di, which)
                cancelFileChooser()
            }
            .create()
            .show()
    }

    /**
     * 初始化状态栏
     */
    override fun initStatusBar() {
        StatusBarUtils.setStatusBar(this)
    }

    /**
     * Once loading stops, logs position and duration, using 0 for either when the service or
     * player is missing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        AppLog.error("Material--", "onLoadingChanged: $isLoading")
        if (!isLoading) {
            AppLog.error(
                "Material--",
                "onLoadingChanged: $isLoading, current: ${radioService?.getPlayer()?.currentPosition ?: 0L}," +
                        " total: ${radioService?.getDuration() ?: 0L}"
            )
        }
    }

    override fun onPlaybackParametersChanged(p0: PlaybackParameters?) {

    }

    override fun onPlayerError(p0: ExoPlaybackException?) {

    }

    /**
     * Listener callback from the radio service. When the state matches and the service has a
     * playlist, it calls the page's audioAccomplish with the first audio's URL. handleAudioReady
     * always sets a one-item list, so that item is the one that just played.
     */
    override fun onPlayerStateChanged(p0: Boolean, p1: Int) {
        AppLog.error("Material--", "onPlayerStateChanged: $p1, playWhenReady: $p0")
        when (p1) {
            // 播放结束
            4 -> {
                if (!radioService?.getAudios().isNullOrEmpty()) {
                    binding.webWv.loadUrl("javascript:audioAccomplish('${radioService?.getAudios()?.get(0)?.url}')")
                }
            }
        }
        // Logged for every state, not only the one handled above.
        AppLog.error(
            "Material--",
            "onPlayerStateChanged current: ${radioService?.getCurrentPosition() ?: 0L}," +
                    " total: ${radioService?.getDuration() ?: 0L}")
    }

    override fun onPositionDiscontinuity() {
    }

    /**
     * Logs progress as position over duration, for example 30000 / 60000 = 0.5, and uses 0 when
     * the duration is 0 to avoid dividing by zero.
     */
    override fun onTimelineChanged(p0: Timeline?, p1: Any?) {
        AppLog.error("Material--", "onTimelineChanged")
        val currentPosition = radioService?.getCurrentPosition() ?: 0L
        val duration = radioService?.getDuration() ?: 0L
        AppLog.error(
            "Material--",
            "onTimelineChanged current: $currentPosition" +
                    ", total: $duration, progress: ${if (duration == 0L) 0F else currentPosition.toFloat() * 1F / duration}"
        )
    }

    override fun onTracksChanged(p0: TrackGroupArray?, p1: TrackSelectionArray?) {

    }

    /**
     * Reads "url" and "type" from the JSON and shares a web card with the app icon as thumbnail.
     * Type "wechatFriends" targets WEIXIN, and any other value, including a missing one, targets
     * WEIXIN_CIRCLE. A parse or share exception shows a failure toast.
     */
    @JavascriptInterface
    fun discover_iELTSSpeaking_activateWx(jsonStr: String) {
        try {
            val jsonObject = JSONObject(jsonStr)
            val url = jsonObject.optString("url")
            val type = jsonObject.optString("type")

            val thumb = UMImage(this, R.mipmap.icon_papa)
            val web = UMWeb(url)
            web.setTitle("练口语来Kiwa - 雅思口语素材等你来")
            web.setDescription("我发现一条超棒的口语录音，大家快来听一听吧！")
            web.setThumb(thumb)
            if (type == "wechatFriends") {
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            } else {
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("分享失败")
        }
    }

    /**
     * A malformed JSON string throws JSONException out of the bridge call instead of being caught
     * here, and a missing "url" passes an empty string to the browser.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun discover_iELTSSpeaking_handlePDF(jsonStr: String) {
        val jsonObject = JSONObject(jsonStr)
        val url = jsonObject.optString("url")
        // 通过外部打开
        AppUtils.openBrowser(url)
    }

    /**
     * Same lookup as the PDF handler, but here parse errors are caught and turned into a toast.
     */
    @JavascriptInterface
    fun discover_iELTSSpeaking_openOuterApp(jsonStr: String) {
        try {
            val jsonObject = JSONObject(jsonStr)
            val url = jsonObject.optString("url")
            AppUtils.openBrowser(url)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("打开失败")
        }
    }

    //h5  返回到app 调用
    @JavascriptInterface
    fun host_handleGoBack() {
        AppLog.error("Material--", "host_handleGoBack")
        finish()
    }

    //开始加载h5传过来的链接
    @JavascriptInterface
    fun handleAudioReady(url: String) {
        AppLog.error("Material--", "handleAudioReady:$url")
        launch(Dispatchers.Main) {
            val array = mutableListOf<AudiosBean>()
            array.add(AudiosBean(url))
            radioService?.setAudios(array)
            radioService?.playAt(0)
        }
    }

    //h5  声音速率
    @JavascriptInterface
    fun handleChangeRate(rate: String) {
        AppLog.error("Material--", "handleChangeRate:$rate")
        val speed = rate.toFloat()
        launch(Dispatchers.Main.immediate) {
            radioService?.setPlaybackSpeed(speed)
        }
    }

    //h5   销毁播放
    @JavascriptInterface
    fun handleDestroy() {
        AppLog.error("Material--", "handleDestroy")
        launch(Dispatchers.Main.immediate) {
            radioService?.getPlayer()?.stop()
        }
    }

    // h5回调 暂停
    @JavascriptInterface
    fun handlePause() {
        AppLog.error("Material--", "handlePause")
        launch(Dispatchers.Main.immediate) {
            radioService?.setPlayWhenReady(false);
        }
    }

    //h5回调  播放
    @JavascriptInterface
    fun handlePlay() {
        AppLog.error("Material--", "handlePlay")
        launch(Dispatchers.Main.immediate) {
            radioService?.setPlayWhenReady(true);
        }
    }

    /**
     * The binding is inflated before anything reads it, and the type is read before initWebView
     * builds the URL. The service is fetched, switched to material mode and given this listener
     * before the page loads, so bridge calls from the first page already find it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        materialType = intent.getIntExtra("type", 0)
        radioService = RadioServiceManager.getInstance().getRadioPlayService()
        radioService?.setPlayMode(RadioPlayService.PLAY_MODE_MATERIAL)
        radioService?.addListener(this)
        player = radioService?.getPlayer()
        if (materialType == TYPE_MEMBER) {
            checkModuleVersion()
        } else {
            initWebView()
        }
    }

    /**
     * Request code CHOOSE_REQUEST and 909 are handled the same way. On RESULT_OK the first item's
     * compressed path is used if it was compressed and its plain path otherwise, and the result is
     * parsed into a one-element Uri array for the page. An empty selection or any other result
     * code answers the chooser with null, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, 909 -> {
                    val albumList = PictureSelector.obtainSelectorList(data)
                    if (albumList.isNullOrEmpty()) {
                        cancelFileChooser()
                        return
                    }
                    val filePath: String = if (albumList[0].isCompressed) {
                        albumList[0].compressPath
                    } else {
                        albumList[0].path
                    }
                    fileCallback?.onReceiveValue(arrayOf(Uri.parse(filePath)))
                    fileCallback = null
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909) {
            cancelFileChooser()
        }
    }

    /**
     * Steps back through the page's history first and closes the activity only when there is
     * nothing left.
     */
    override fun onBackPressed() {
        if (binding.webWv.canGoBack()) {
            binding.webWv.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The scope is cancelled first so queued bridge jobs cannot reach the service afterwards. The
     * listener is removed so the shared service stops calling into this activity, and the WebView
     * is destroyed before the base class teardown.
     */
    override fun onDestroy() {
        scope.cancel()
        radioService?.removeListener(this)
        binding.webWv.destroy()
        super.onDestroy()
    }

    /**
     * Replaces the picker's own permission request with an explanation dialog. It always asks for
     * CAMERA, whatever permissionArray holds. Only a grant calls back into the picker, while a
     * denial or cancel only shows a toast.
     */
    inner class PermissionInterceptor : OnPermissionsInterceptListener {

        override fun requestPermission(
            fragment: Fragment,
            permissionArray: Array<out String>,
            call: OnRequestPermissionListener
        ) {
            // 获取相机权限
            AlertDialog.Builder(this@MaterialWebActivity)
                .setTitle("Kiwa英语权限申请")
                .setMessage("启用相机权限，修改个人头像、扫描二维码、拍摄并上传照片")
                .setPositiveButton("授权") { _, _ ->
                    RxPermissions(fragment).request(Manifest.permission.CAMERA)
                        .subscribe { granted ->
                            if (granted) {
                                call.onCall(arrayOf(Manifest.permission.CAMERA), true)
                            } else {
                                ToastUtils.showToast("请在手机设置里打开相机权限")
                            }
                        }
                }
                .setNegativeButton("取消") { _, _ ->
                    ToastUtils.showToast("权限被拒绝，无法使用本功能")
                }
                .create()
                .show()
        }

        /**
         * True only when every listed permission is granted, so an empty array gives true.
         */
        override fun hasPermissions(fragment: Fragment, permissionArray: Array<out String>): Boolean {
            return permissionArray.all { ContextCompat.checkSelfPermission(this@MaterialWebActivity, it) == PackageManager.PERMISSION_GRANTED }
        }
    }

    /**
     * f is a fraction of the track, so 0.25 on a 120000 ms track seeks to 30000 ms; with no
     * captured player the duration counts as 0 and the seek goes to 0.
     */
    fun setProgress(f: Float) {
        AppLog.error("Material--", "setProgress:$f")
        val seekTo: Long = (f * (player?.duration ?: 0L)).toLong()
        radioService?.getPlayer()?.seekTo(seekTo)
    }
}
