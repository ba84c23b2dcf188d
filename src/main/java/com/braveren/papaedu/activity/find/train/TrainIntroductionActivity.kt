/*
 * Loads the menu from the API while a loading dialog is shown, and caches it as JSON for
 * TrainInfoActivity to read. From the menu it takes the purchase-code entry: its content becomes
 * tradeCode and its image URL feeds a CourseInfoFragment placed in the container. The buy button
 * sends logged-out users to login. Otherwise it copies the code to the clipboard and offers to
 * launch an external app by package name.
 */
package com.braveren.papaedu.activity.find.train

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.home.CourseInfoFragment
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MenuBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityTrainIntroductionBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class TrainIntroductionActivity : BaseActivity() {
    private lateinit var binding: ActivityTrainIntroductionBinding
    /**
     * Empty until loadMenu succeeds and finds the matching entry; the buy button treats a blank
     * value as unavailable.
     */
    private var tradeCode = ""

    @SuppressLint("CheckResult")
    private fun loadMenu() {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<MenuBean>(this) {

                    // Server errors just close the loading dialog. onFailure routes through here
                    // with placeholder arguments.
                    override fun onServerError(code: Int, message: String) {
                        LoadingDialog.dismiss()
                    }

                    override fun onFailure(e: Throwable, flag: Boolean) = onServerError(0, "")

                    override fun onSuccess(bean: BaseBean<MenuBean>?) {
                        LoadingDialog.dismiss()
                        bean?.data?.let {
                            // The cache is written with fastjson, but TrainInfoActivity reads it
                            // back with Moshi into MenuBean, so both libraries must map the fields
                            // the same way.
                            FileCache.getInstance().writeCache(JSON.toJSONString(it), "https://api.edu-app.example/v1/config/init")
                            // If several entries match, each one replaces the fragment, so the
                            // last one sets both tradeCode and the displayed image. Using replace
                            // keeps fragments from stacking.
                            it.text?.forEach { menuData ->
                                when (menuData.command) {
                                    "training_speaking_taobao_code" -> {
                                        tradeCode = menuData.content
                                        val newFragment = CourseInfoFragment.newInstance(menuData.image_url, "")
                                        supportFragmentManager.beginTransaction().run {
                                            replace(R.id.info_fl, newFragment)
                                            commitAllowingStateLoss()
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
    }

    private fun init() {
        binding.apply {
            navBar.run {
                backBarIv.setOnClickListener { finish() }
                titleBarTv.text = "外教陪练模考"
            }
            buyTv.setOnClickListener {
                // Logged-out users are sent to login and this screen is closed.
                if (AppConfig.needLogin) {
                    goLogin()
                    finish()
                } else {
                    // The ifBlank lambda returns from the click listener, so a blank code only
                    // shows a toast and nothing is copied.
                    tradeCode.ifBlank { return@setOnClickListener ToastUtils.showToast("淘口令不存在，请稍候再试") }
                    copyTradeCode(tradeCode)
                }
            }
        }
    }

    private fun copyTradeCode(text: String) {
        val cmb: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("text", text))
        AlertDialog.Builder(this)
                .setMessage("淘口令复制成功，是否打开淘宝")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开淘宝") { _, _ ->
                    val intent = packageManager.getLaunchIntentForPackage("com.taobao.taobao")
                    if (intent == null) ToastUtils.showToast("淘宝打开失败，请检查是否安装淘宝？")
                    else startActivity(intent)
                }
                .create()
                .apply {
                    // getButton returns the buttons only once the dialog is shown, so they are
                    // recolored after show().
                    show()
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@TrainIntroductionActivity, R.color.theme_color))
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@TrainIntroductionActivity, R.color.theme_color))
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        // The buy button is active before this response arrives, so taps during the load hit the
        // blank-code toast.
        loadMenu()
    }
}
