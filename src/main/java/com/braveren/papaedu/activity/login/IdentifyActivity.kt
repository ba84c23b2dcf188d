/*
 * Shows a dialog-sized screen that hosts a web verification page and returns its result to the
 * screen that launched it. launch starts the activity for a result, passing the phone number and
 * country code. onCreate sizes the window, reads those extras and then calls initView. initView
 * sets up the WebView, exposes this activity to page scripts as "Material", loads the page and
 * shows a loading dialog until onPageFinished reveals the page. The page then calls jsToAppNoPrams
 * to close with no result, or jsToAppWithPrams to return ticket and randstr together with the
 * stored phone and code as RESULT_OK.
 */
package com.braveren.papaedu.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.braveren.papaedu.databinding.ActivityIdentifyBinding
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.view.dialog.LoadingDialog
import org.json.JSONException
import org.json.JSONObject

/**
 * 行为验证码
 */
class IdentifyActivity : FragmentActivity() {

    /**
     * Inflated in onCreate before initView runs, so the WebView callbacks below can use it.
     */
    private lateinit var binding: ActivityIdentifyBinding
    /**
     * Filled from the intent extras in onCreate, or empty if an extra is missing, and copied back
     * into the result intent so the caller gets them with the ticket.
     */
    private var phone = ""
    private var code = ""

    companion object {
        /**
         * code 为国家码，默认 CN
         */
        @JvmStatic
        fun launch(context: Activity, phone: String, code: String = "CN") {
            // The extra keys "code" and "phone" must match the getStringExtra keys read in
            // onCreate.
            val intent = Intent(context, IdentifyActivity::class.java)
                .putExtra("code", code)
                .putExtra("phone", phone)
            // The caller's onActivityResult matches request code 9999999; it gets RESULT_OK from
            // jsToAppWithPrams, or the default cancelled result when the screen closes any other
            // way.
            context.startActivityForResult(intent, 9999999)
        }
    }

    private fun initView() {
        binding.closeIv.setOnClickListener {
            finish()
        }
        // Kept hidden while the page loads behind the loading dialog; onPageFinished makes it
        // visible.
        binding.webWv.visibility = View.INVISIBLE
        val webWvWebSettings = binding.webWv.settings;
        // Wide viewport plus overview mode scale the page to fit the narrowed dialog width set in
        // onCreate.
        webWvWebSettings.useWideViewPort = true;
        webWvWebSettings.loadWithOverviewMode = true;
        // 设置是否出现缩放工具
        webWvWebSettings.displayZoomControls = false;
        // 设置默认文本编码名称
        webWvWebSettings.defaultTextEncodingName = "utf-8"
        // 设置是否支持JS，默认为false
        webWvWebSettings.javaScriptEnabled = true
        webWvWebSettings.domStorageEnabled = true
        // The page is fetched fresh on each launch instead of from the WebView cache.
        webWvWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 是否自动加载图片，默认开启
        webWvWebSettings.loadsImagesAutomatically = true
        // 设置是否允许 file URL 中的 JS 访问其他 file URL 的内容
        webWvWebSettings.allowFileAccessFromFileURLs = false
        // 设置是否允许 file URL 中的 JS 访问任意来源的内容
        webWvWebSettings.allowUniversalAccessFromFileURLs = false
        // 设置是否允许访问本地文件
        webWvWebSettings.allowFileAccess = false

        binding.webWv.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reveals the page and removes the loading dialog shown at the end of initView.
                binding.webWv.visibility = View.VISIBLE
                LoadingDialog.dismiss()
            }

            /**
             * 证书校验失败时不继续加载
             */
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Each navigation is loaded inside this same WebView, and returning true stops the
                // default handling; a null url becomes "".
                view?.loadUrl(url ?: "")
                return true
            }

        }
        binding.webWv.webChromeClient = WebChromeClient()
        // Page scripts reach this activity as window.Material, and only the methods marked
        // @JavascriptInterface can be called.
        binding.webWv.addJavascriptInterface(this, "Material")
        binding.webWv.loadUrl("https://account.learning.example/appEmbed")
        // 无颜色的 loading 动画
        LoadingDialog.show(this, "")
    }

    @JavascriptInterface
    fun jsToAppNoPrams() {
        // Finishes without setResult, so the caller sees a cancelled result.
        finish()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun jsToAppWithPrams(param: String) {
        // param must be JSON with a "params" object, or getJSONObject throws; a missing ticket or
        // randstr becomes "" through optString. For example,
        // {"params":{"ticket":"t1","randstr":"r1"}} gives the extras ticket "t1" and randstr "r1".
        val jsonObject = JSONObject(param)
        val intent = Intent()
        intent.putExtra("ticket", jsonObject.getJSONObject("params").optString("ticket"))
        intent.putExtra("randstr", jsonObject.getJSONObject("params").optString("randstr"))
        intent.putExtra("phone", phone)
        intent.putExtra("code", code)
        // setResult must come before finish, or the result is not delivered.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A touch outside the window closes the screen, as it would close a dialog.
        setFinishOnTouchOutside(true)
        val params = window.attributes
        params.apply {
            // Width is the screen width less FormatUtil.dpToPixelInt(40), and the height follows
            // the content; together with the centred gravity and transparent background below,
            // this makes the window float like a dialog.
            width = ScreenUtil.screenWidth - FormatUtil.dpToPixelInt(40)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The edited attributes are assigned back so that the window applies them.
        window.attributes = params
        code = intent.getStringExtra("code") ?: ""
        phone = intent.getStringExtra("phone") ?: ""
        initView()
    }

}
