/*
 * Shows a material's price and offers three actions: verify a purchase made elsewhere, contact
 * customer service, or buy the material. onCreate reads the id and price from intent extras into
 * fields, and later init, the activate launch and the purchase request read those fields. Buying
 * asks the server for an order, then passes its order number and the stored price to
 * PayPopActivity. Any RESULT_OK that comes back to this screen is passed up to its caller and
 * closes it.
 */
package com.braveren.papaedu.activity.find.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.user.CustomerServiceActivity
import com.braveren.papaedu.activity.user.PayPopActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.BuyOrderBean
import com.braveren.papaedu.databinding.ActivityMaterialIntroductionBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ClickGuard
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MaterialIntroductionActivity : BaseActivity() {

    private lateinit var binding: ActivityMaterialIntroductionBinding

    /**
     * Both values fall back to 0 and an empty string when the launching intent has no matching
     * extra.
     */
    private var materialId: Int = 0
    private var price: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        materialId = intent.getIntExtra("id", 0)
        price = intent.getStringExtra("price") ?: ""

        init()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(this, 0, null)
    }

    /**
     * Only resultCode is checked, not requestCode, so RESULT_OK from the activate screen started
     * with 1001, or from any other activity this one started for a result, ends this screen the
     * same way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun init() {
        binding.backBarIv.setOnClickListener { onBackClicked(it) }
        binding.exercisePriceTv.text = price
        // Offset 14 is the first character after the full stop, so only the trailing tap-to-verify
        // text, up to the end of the string, takes the theme color.
        val spannable = SpannableString("我已在其它渠道购买口语素材。点此验证 >>")
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)),
            14, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.verifyTv.text = spannable
        binding.verifyTv.setOnClickListener { onActivateClicked(it) }
        binding.exerciseCustomerServiceTv.setOnClickListener { onServiceClicked(it) }
        binding.exerciseBuyTv.setOnClickListener { onPurchaseClicked(it) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onActivateClicked(view: View) {
        startActivityForResult(
            Intent(this, MaterialActivateActivity::class.java)
                .putExtra("id", materialId), 1001
        )
    }

    private fun onServiceClicked(view: View) {
        val intent = Intent(this, CustomerServiceActivity::class.java)
        intent.putExtra("referer", "口语素材购买")
        startActivity(intent)
    }

    private fun onPurchaseClicked(view: View) {
        // Drops a tap that ClickGuard reports as too soon after the last one on this button's id,
        // so a quick double tap does not send a second buyMaterial request.
        if (ClickGuard.isFastClick(binding.exerciseBuyTv.id)) {
            return
        }
        purchaseMaterial()
    }

    private fun purchaseMaterial() {
        // The loading dialog is dismissed on every outcome, because onSuccess dismisses it
        // directly and onFailure passes through onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.buyMaterial(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BuyOrderBean>(this) {
                override fun onSuccess(bean: BaseBean<BuyOrderBean>?) {
                    LoadingDialog.dismiss()
                    // When the response or its data is null, the dialog still closes but no
                    // payment screen opens and the user sees nothing else.
                    bean?.data?.let { data ->
                        PayPopActivity.startPay(
                            this@MaterialIntroductionActivity,
                            data.order_sn, price, "exercise_material"
                        )
                    }
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    onServerError(0, "")
                }
            })

    }

}
