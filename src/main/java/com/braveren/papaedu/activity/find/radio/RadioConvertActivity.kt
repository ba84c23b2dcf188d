/*
 * Lets the user redeem a code for the album passed in through the intent, and shows an
 * advertisement page in a WebView whose taps act on that album's link. onCreate reads the
 * "radioBean" and "isSeries" extras before init wires the views and WebView settings, then
 * loadAdvertisement fetches the page URL to show. A touch on the WebView counts as a tap only if
 * the finger moved at most 5 pixels, using the down position stored in touchDownX and touchDownY.
 * A tap is sent by link_method to one of the dialog helpers or an in-app screen. submitExchange
 * posts the code with the album id and on success returns RESULT_OK and closes the screen.
 */
package com.braveren.papaedu.activity.find.radio

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.home.CourseDetailActivity
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.RadioListBean
import com.braveren.papaedu.databinding.ActivityRadioConvertBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import kotlin.math.abs

class RadioConvertActivity : BaseActivity() {
    private lateinit var binding: ActivityRadioConvertBinding
    /**
     * Nullable, and every use falls back to an empty string or skips the action, so a missing
     * extra sends an empty album id instead of crashing.
     */
    private var radioBean: RadioListBean? = null
    /**
     * Written on ACTION_DOWN and compared on ACTION_UP, so the two events must arrive in that
     * order for the tap test to work.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * When true, a successful redemption only returns a result and does not open the album screen.
     */
    private var isSeries = false

    private fun submitExchange() {
        // isNullOrBlank also rejects a code made only of spaces, so no request is sent and only a
        // toast is shown.
        if (binding.orderNoEt.text.isNullOrBlank()) {
            ToastUtils.showToast("请输入兑换码")
            return
        }
        // The loading dialog opened here must be closed on every callback path, which is why
        // failure is routed through onServerError below.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.activateAlbum(
            binding.orderNoEt.text.toString(),
            radioBean?.id?.toString() ?: ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@RadioConvertActivity) {
                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, networkError: Boolean) {
                    // Reuses onServerError only to dismiss the loading dialog, so a network
                    // failure closes it without showing any message.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToast("兑换成功")
                    // For a series only the result is returned, and the album screen is not
                    // started.
                    if (!isSeries) {
                        AlbumActivity.Launcher.start(
                            this@RadioConvertActivity,
                            radioBean?.id?.toString() ?: "", 0, false
                        )
                    }
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    private fun loadAdvertisement() {
        // Only the first ad in the returned list is used, and a null or empty list leaves the
        // WebView blank.
        RetrofitClient.getInstance().api.getAdsByPosition("8")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<AdvBean>>?) {
                    bean?.data?.let {
                        if (it.isNotEmpty()) {
                            it[0]?.image_url?.let { url -> binding.radioInfoWv.loadUrl(url) }
                        }
                    }

                }
            })
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun init() {
        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = radioBean?.name ?: ""
        // Replaces the text with a new empty Editable, which clears the field and keeps the edit
        // text usable.
        binding.orderNoClearIv.setOnClickListener {
            binding.orderNoEt.text =
                Editable.Factory.getInstance().newEditable("")
        }
        binding.orderVerifyTv.setOnClickListener {
            submitExchange()
        }
        val webSettings: WebSettings = binding.radioInfoWv.settings
        // Wide viewport with overview mode fits the page to the view width, and zoom works by
        // gesture with the on-screen controls hidden.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //缩放操作
        webSettings.setSupportZoom(true) //支持缩放
        webSettings.builtInZoomControls = true //设置内置的缩放控件
        webSettings.displayZoomControls = false //隐藏原生的缩放控件

        webSettings.defaultTextEncodingName = "utf-8"
        // JavaScript is on, while the three file access settings below are all turned off.
        webSettings.javaScriptEnabled = true
        // 禁止JS在file协议的URL环境下访问其他file协议的URL
        webSettings.allowFileAccessFromFileURLs = false
        // 禁止JS在file协议的URL环境下访问任意来源的URL
        webSettings.allowUniversalAccessFromFileURLs = false
        // 禁止加载使用file协议的URL
        webSettings.allowFileAccess = false
        binding.radioInfoWv.webChromeClient = WebChromeClient()
        // A default WebViewClient keeps page navigation inside this WebView instead of handing it
        // to another app.
        binding.radioInfoWv.webViewClient = WebViewClient()
        binding.radioInfoWv.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                    // Returning false lets the WebView still handle the touch, so scrolling and
                    // zooming keep working.
                    return@setOnTouchListener false
                }
                MotionEvent.ACTION_UP -> {
                    // 移动超过阈值视为滑动，不当作点击处理
                    if (abs(event.x - touchDownX) > 5 || abs(event.y - touchDownY) > 5) return@setOnTouchListener true
                    // With no link, the event is consumed and nothing happens.
                    if (radioBean?.link_url.isNullOrBlank()) return@setOnTouchListener true
                    // Any link_method other than 1 to 4 does nothing and falls through to return
                    // false.
                    when (radioBean?.link_method) {
                        1 -> { //复制到黏 贴板 查询淘宝
                            copyCodeAndPromptTaobao()
                        }
                        2 -> { //弹窗显示链接
                            showLinkDialog()
                        }
                        3 -> { //跳转系统浏览器
                            showAlbumDialog()
                        }
                        4 -> { //跳转app内的相应位置
                            // Example: "course/42" splits into ["course", "42"] and opens course
                            // 42; a missing or non-numeric second part gives id 0, and any first
                            // part other than "course" is ignored.
                            val jumpUrl = radioBean?.link_url?.split("/")?.get(0)
                            if ("course" == jumpUrl) {
                                val id =
                                    radioBean?.link_url?.split("/")?.getOrNull(1)?.toIntOrNull() ?: 0
                                CourseDetailActivity.start(this, id)
                            }
                        }
                    }
                    return@setOnTouchListener false
                }
                else -> {
                    return@setOnTouchListener false
                }
            }
        }
    }

    private fun showAlbumDialog() {
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setMessage("是否查看专辑详细信息")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "立即查看"
            ) { dialog: DialogInterface?, which: Int ->
                radioBean?.let {
                    AppUtils.openBrowser(it.link_url)
                }
            }.create()
        dialog.show()
        // Buttons are styled after show() because AlertDialog creates its buttons only once it is
        // shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_color
                )
            )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_color
                )
            )
    }

    private fun copyCodeAndPromptTaobao() {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The link is copied before the dialog appears, so it stays on the clipboard even if the
        // user cancels.
        cmb.setPrimaryClip(ClipData.newPlainText("text", radioBean?.link_url ?: ""))
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setMessage("淘口令复制成功，是否打开淘宝")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "打开淘宝"
            ) { dialog: DialogInterface?, _: Int ->
                val intent = packageManager.getLaunchIntentForPackage("com.taobao.taobao")
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launchable activity, and a toast is shown instead.
                if (intent == null) {
                    ToastUtils.showToast("淘宝打开失败，请检查是否安装淘宝？")
                } else {
                    startActivity(intent)
                }
            }.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_color
                )
            )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_color
                )
            )
    }

    private fun showLinkDialog() {
        // Shows the raw link text with a single button that only closes the dialog.
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage(radioBean?.link_url ?: "")
            .setNegativeButton("确定", null).create()
        dialog.show()
        dialog
            .getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioConvertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, radioBean stays null and the title and link actions fall back
        // to their empty cases.
        radioBean = intent.getParcelableExtra("radioBean")
        isSeries = intent.getBooleanExtra("isSeries", false)
        init()
        loadAdvertisement()
    }



    /**
     * The extra keys set here must match the ones read in onCreate, or the screen opens with no
     * album and isSeries set to false.
     */
    companion object Launcher {
        /**
         * @param isSeries 系列 true
         */
        @JvmStatic
        fun start(context: Context, radioBean: RadioListBean, isSeries: Boolean) {
            context.startActivity(
                Intent(context, RadioConvertActivity::class.java)
                    .putExtra("radioBean", radioBean)
                    .putExtra("isSeries", isSeries)
            )
         }

    }
}
