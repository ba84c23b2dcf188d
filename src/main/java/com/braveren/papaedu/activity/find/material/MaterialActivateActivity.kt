/*
 * Activates a material by sending a code the user types, and shows an advertisement image that
 * opens the ad's target when tapped. onCreate reads the material id, sets the listeners, then
 * requests the ad. Submitting checks for non-blank input, shows a loading dialog and calls the
 * activation endpoint. On success, a dialog that cannot be cancelled shows the expiry date, and
 * its button returns RESULT_OK and opens SpeakProfileActivity for this material.
 */
package com.braveren.papaedu.activity.find.material

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MaterialActivateBean
import com.braveren.papaedu.databinding.ActivityMaterialActivateBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MaterialActivateActivity : BaseActivity() {
    private lateinit var binding: ActivityMaterialActivateBinding
    /**
     * Read from the "id" extra, 0 if absent; used only when opening SpeakProfileActivity after
     * activation.
     */
    private var materialId = 0
    /**
     * First ad returned by loadAdvertisement; until it arrives, taps on the image do nothing.
     */
    private var advBean: AdvBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialActivateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        materialId = intent.getIntExtra("id", 0)
        init()
        loadAdvertisement()
    }

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = "口语素材"
        binding.orderNoClearIv.setOnClickListener {
            // Clears the input by replacing its content with a new empty Editable.
            binding.orderNoEt.text = Editable.Factory.getInstance().newEditable("")
        }
        binding.orderVerifyTv.setOnClickListener { submitActivation() }
        binding.infoIv.setOnClickListener {
            advBean?.let { AppUtils.handleAdvClick(this, it) }
        }
    }

    private fun submitActivation() {
        // Null, empty or whitespace-only input shows a toast and sends no request.
        if (binding.orderNoEt.text.isNullOrBlank()) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        // Both the success and the error callbacks dismiss this dialog.
        LoadingDialog.show(this, "")
        // The text is sent as typed, without trimming.
        RetrofitClient.getInstance().api.activateMaterial(
            binding.orderNoEt.text.toString()
        ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<MaterialActivateBean>(this) {
            override fun onSuccess(bean: BaseBean<MaterialActivateBean>?) {
                LoadingDialog.dismiss()
                ToastUtils.showToast("激活成功")
                // When the response carries no data, only the toast appears and the screen stays
                // open.
                bean?.data?.let {
                    val dialog = AlertDialog.Builder(this@MaterialActivateActivity)
                        .setTitle("兑换成功")
                        .setMessage("有效期至：${DateUtils.formatServerTime("yyyy-MM-dd", it.ended_at)}")
                        .setCancelable(false)
                        .setPositiveButton("确定") { _, _ ->
                            returnToSpeakProfile()
                        }.create()
                    dialog.show()
                    // getButton is called after show(), because the dialog's buttons exist only
                    // once it is shown.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this@MaterialActivateActivity, R.color.theme_color))
                }
            }

            // Errors only close the loading dialog, so the user can edit the code and submit
            // again.
            override fun onServerError(code: Int, message: String?) {
                LoadingDialog.dismiss()
            }

            override fun onFailure(e: Throwable?, netWorkError: Boolean) {
                // Client-side failures reuse the server-error handling.
                onServerError(0, "")
            }
        })
    }

    // 加载广告
    private fun loadAdvertisement() {
        RetrofitClient.getInstance().api.getAdsByPosition("61").subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<List<AdvBean>>(this) {
            override fun onSuccess(bean: BaseBean<List<AdvBean>>?) {
                // A null or empty list leaves advBean null and the image view unchanged.
                if (!bean?.data.isNullOrEmpty()) {
                    advBean = bean?.data?.get(0)
                    // The application context is used, so the image request is not tied to this
                    // activity.
                    Glide.with(MyApplication.context).load(bean?.data?.get(0)?.image_url)
                        .apply(MyApplication.placeholderOptions).into(binding.infoIv)
                }
            }
        })
    }

    private fun returnToSpeakProfile() {
        // The caller receives RESULT_OK, and this screen is closed while SpeakProfileActivity is
        // opened with the same material id.
        setResult(Activity.RESULT_OK)
        finish()
        SpeakProfileActivity.start(this, materialId)
    }
}
