/*
 * Shows a payment sheet pinned to the bottom of the screen for an order passed in by startPay. The
 * user picks WeChat or Alipay, and the app asks the server for payment parameters and hands them
 * to the chosen SDK. The Alipay path runs PayTask on an IO coroutine and posts the result map to
 * payHandler on the main thread, which shows a toast for the outcome. On success it also sets
 * RESULT_OK and opens PaySuccessActivity. The WeChat path only sends a PayReq, and completion
 * arrives as a WeChatPayEvent through EventBus, which is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.braveren.papaedu.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.PayOrderBean
import com.braveren.papaedu.event.WeChatPayEvent
import com.braveren.papaedu.databinding.ActivityPayPopBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 支付弹窗
 */
class PayPopActivity : FragmentActivity(), CoroutineScope by MainScope() {

    companion object {
        /**
         * The caller's onActivityResult receives, under this code, the RESULT_OK or
         * RESULT_CANCELED that this activity sets.
         */
        const val REQUEST_CODE_PAY = 1314

        @JvmStatic
        fun startPay(
            activity: BaseActivity?,
            orderNum: String,
            buyPrice: String,
            orderType: String = "course"
        ) {
            // init() reads these three extras back. orderType defaults to "course", and only for
            // that type does the WeChat callback open PaySuccessActivity.
            val intent = Intent(activity, PayPopActivity::class.java)
                .putExtra("orderNum", orderNum)
                .putExtra("buyPrice", buyPrice)
                .putExtra("orderType", orderType)
            // With a null activity nothing is started, and the call does nothing.
            activity?.startActivityForResult(intent, REQUEST_CODE_PAY)
        }
    }

    //支付方式
    private val payTypeWechat = "wechat"
    /**
     * These strings are sent to the server as pay_type, and onSuccess compares payType against
     * them to choose which SDK receives the order.
     */
    private val payTypeAlipay = "alipay"

    //返回支付结果msg.what
    private val sdkMessageWhat = 9009

    //订单编号
    private var orderNum = ""

    //当前支付方式
    private var payType = payTypeWechat

    //订单类型，默认 course
    private var orderType = "course"

    //视图绑定类
    private lateinit var binding: ActivityPayPopBinding

    //支付宝支付，在 IO 线程调起支付并把结果发给 payHandler
    private suspend fun aliPay(orderInfo: String) {
        withContext(Dispatchers.IO) {
            // payV2 blocks until the Alipay flow returns, so it runs inside
            // withContext(Dispatchers.IO).
            val result = PayTask(this@PayPopActivity)
                .payV2(orderInfo, true)
            // The result goes through payHandler because that Handler was created on the main
            // thread, where the toasts and navigation must run.
            val message = Message.obtain()
            message.what = sdkMessageWhat
            message.obj = result
            payHandler.sendMessage(message)
        }
    }

    /**
     * 处理支付结果，显示Toast
     */
    private val payHandler = object : Handler() {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //支付宝支付
            if (msg.what == sdkMessageWhat) {
                // The result is read as a string map. A missing resultStatus gives null, which
                // matches none of the codes and falls to the failure toast.
                val resultObj = msg.obj as Map<String, String>
                val memo = resultObj["memo"]
                val result = resultObj["result"]
                val resultStatus = resultObj["resultStatus"]
                AppLog.error("alipay", "memo: $memo")
                AppLog.error("alipay", "result: $result")
                AppLog.error("alipay", "resultStatus: $resultStatus")
                when {
                    // Only "9000" is handled as success. RESULT_OK is set before finish so the
                    // caller receives it, and PaySuccessActivity opens for every order type,
                    // unlike the WeChat path.
                    TextUtils.equals(resultStatus, "9000") -> {
                        ToastUtils.showToastInContext(this@PayPopActivity, "支付成功！")
                        setResult(RESULT_OK)
                        startActivity(
                            Intent(
                                this@PayPopActivity,
                                PaySuccessActivity::class.java
                            )
                        )
                        finish()
                    }
                    // For "6001" and "8000" no result is set and the sheet stays open, so the pay
                    // button can be tapped again.
                    TextUtils.equals(resultStatus, "6001") -> ToastUtils.showToast("支付已取消！")
                    TextUtils.equals(resultStatus, "8000") -> ToastUtils.showToast("支付正在处理，请稍候！")
                    else -> ToastUtils.showToast("支付失败！")
                }
            }
        }
    }

    /**
     * 关闭窗口
     */
    private fun onCloseClick(view: View) {
        // Apart from a completed payment, this is the only way out, because back presses are
        // ignored and touches outside don't finish the sheet.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * 微信选中
     */
    private fun onWechatSelected(view: View) {
        binding.wechatPaySelectIv.visibility = View.VISIBLE
        binding.aliPaySelectIv.visibility = View.INVISIBLE
        // onSuccess reads payType when the response arrives, not when the request was sent.
        payType = payTypeWechat
    }

    /**
     * 支付宝选中
     */
    private fun onAlipaySelected(view: View) {
        binding.wechatPaySelectIv.visibility = View.INVISIBLE
        binding.aliPaySelectIv.visibility = View.VISIBLE
        payType = payTypeAlipay
    }

    /**
     * 支付点击
     */
    private fun onPayClick(view: View) {
        requestPayOrder()
    }

    /**
     * 发送支付订单请求
     */
    private fun requestPayOrder() {
        // Every callback dismisses the dialog: onFailure delegates to onServerError, and onSuccess
        // dismisses it before handing off to an SDK.
        LoadingDialog.show(this, "")
        val map = HashMap<String, String>()
        map["order_type"] = orderType
        map["order_sn"] = orderNum
        map["pay_type"] = payType
        // The same PayOrderBean carries either Alipay's order_info or the WeChat prepay fields;
        // which ones the code reads depends on payType.
        RetrofitClient.getInstance().api.payOrder(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PayOrderBean>(this) {
                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, netWorkError: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<PayOrderBean>?) {
                    LoadingDialog.dismiss()
                    // A null bean or null data ends here with only the dialog dismissed, and the
                    // sheet stays open.
                    bean?.data?.let { payOrderBean ->
                        if (payType == payTypeAlipay) {
                            // launch runs in this activity's MainScope, which onDestroy cancels;
                            // aliPay itself moves the blocking call to IO.
                            launch {
                                aliPay(payOrderBean.order_info)
                            }
                        } else {
                            // This branch only dispatches the request. The WeChat outcome reaches
                            // wxPay later as a WeChatPayEvent.
                            val wxApi = MyApplication.wxApi
                            wxApi.registerApp("YOUR_WECHAT_APP_ID")
                            val request = PayReq()
                            request.appId = payOrderBean.appid
                            request.partnerId = payOrderBean.partnerid
                            request.packageValue = payOrderBean.packageX
                            request.prepayId = payOrderBean.prepayid
                            request.nonceStr = payOrderBean.noncestr
                            request.timeStamp = payOrderBean.timestamp
                            request.sign = payOrderBean.sign
                            wxApi.sendReq(request)
                        }
                    }
                }
            })
    }

    /**
     * 初始化视图
     */
    private fun init() {
        // A missing extra keeps the field default, so orderNum can stay empty and then be sent as
        // an empty order_sn.
        orderType = intent.getStringExtra("orderType") ?: orderType
        orderNum = intent.getStringExtra("orderNum") ?: orderNum
        // The price label also works as the pay button. The price string is shown as given, so
        // "99" becomes "支付99元".
        binding.payPriceTv.text = "支付${intent.getStringExtra("buyPrice") ?: ""}元"
        binding.closePopIv.setOnClickListener { onCloseClick(it) }
        binding.wechatPayLl.setOnClickListener { onWechatSelected(it) }
        binding.aliPayLl.setOnClickListener { onAlipaySelected(it) }
        binding.payPriceTv.setOnClickListener { onPayClick(it) }
    }

    /**
     * onCreate applies the same animation pair on entry, and this override covers every exit,
     * including the success paths.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom)
        binding = ActivityPayPopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Together with the empty onBackPressed, this keeps the sheet open until the close icon is
        // tapped or a payment completes.
        setFinishOnTouchOutside(false)

        val params = window.attributes
        // A full-width, content-high sheet pinned to the bottom.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        window.attributes = params
        init()
        // Registration is paired with unregister in onDestroy, so events are only delivered while
        // the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancels the MainScope coroutines started for Alipay payments.
        cancel()
        super.onDestroy()
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPay(event: WeChatPayEvent?) {
        // Any WeChatPayEvent is treated as success, and the event's content is not inspected.
        setResult(Activity.RESULT_OK)
        if (orderType == "course") {
            startActivity(Intent(this, PaySuccessActivity::class.java))
        }
        finish()
    }

    override fun onBackPressed() {
        //屏蔽返回按钮
    }

}
