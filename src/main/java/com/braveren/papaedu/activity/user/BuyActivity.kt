/*
 * Shows an order confirmation screen for the BuyModel passed in the intent. It lets the user set
 * contact details, a delivery address and a coupon, then creates the order and hands off to
 * payment. onCreate renders the item and the cached contact info, and fetches a default address
 * only when the item needs delivery. Screens started for a result (contact editor, address picker,
 * coupon list) write back into the shared fields addressId, couponId, buyPrice, phone and weChat
 * through onActivityResult. submitOrder reads those fields; on success it either returns home or
 * opens payment, setting returnToOrders so that a cancelled result redirects to the order list.
 */
package com.braveren.papaedu.activity.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity
import com.braveren.papaedu.activity.home.HomeActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AddressBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.BuyModel
import com.braveren.papaedu.bean.BuyOrderBean
import com.braveren.papaedu.bean.CouponBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityBuyBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ClickGuard
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.ColorTagSpan
import com.braveren.papaedu.view.dialog.LoadingDialog

import java.util.HashMap

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 购买页面
 */
class BuyActivity : FloatViewBaseActivity() {
    /** UI绑定*/
    private lateinit var binding: ActivityBuyBinding

    /** 购买选项数据*/
    private var buyModel: BuyModel? = null

    /** 地址id*/
    private var addressId: Int = 0

    /** 优惠券id*/
    private var couponId: Int = 0

    /** 价格*/
    private var buyPrice: Float = 0f

    /** 是否显示自己的订单列表*/
    private var returnToOrders: Boolean = false

    /** 优惠券请求码*/
    private val couponRequestCode = 10010

    /** 联系电话*/
    private var phone = ""

    /** 微信号*/
    private var weChat = ""

    /**
     * The intent must carry a parcelable "buyModel". Without it, init leaves the order section
     * empty and onSubmitClick ignores taps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        buyModel = intent.getParcelableExtra<BuyModel>("buyModel")
        init()
        // The address lookup runs only for items flagged has_address. Otherwise addressId stays 0,
        // which submitOrder accepts because it checks the address only in that same case.
        if (buyModel?.has_address == true) {
            loadDefaultAddress()
        }
    }

    /**
     * Fills the order section once from buyModel, computes the undiscounted buyPrice, shows the
     * cached contact info and wires every button. Nothing here runs again, so later price changes
     * come only from the coupon result.
     */
    private fun init() {
        // 标题栏设置
        binding.navBar.apply {
            backBarIv.setOnClickListener(this@BuyActivity::onBackClick)
            titleBarTv.text = "确认订单"
        }
        // 订单数据设置
        binding.orderInfoLayout.apply {
            // Returns only from this apply block. With no buyModel, the order section, address row
            // and price text stay as laid out and buyPrice stays 0, but the contact info and click
            // listeners below are still set.
            val data = buyModel ?: return@apply
            Glide.with(MyApplication.context)
                .load(data.cover_image_url)
                .apply(MyApplication.courseBlankOptions)
                .into(detailCoverImageIv)
            FormatUtil.getCategoryAbbr(data.category_id).let {
                if (it.isNotBlank()) {
                    // The abbreviation is followed by two spaces and then the name. The tag span
                    // covers exactly the abbreviation's characters, from 0 to its length.
                    SpannableString("$it  ${data.name}").apply {
                        // 文字标签
                        setSpan(
                            ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 11),
                            0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        detailCourseTv.text = this
                    }
                } else {
                    detailCourseTv.text = data.name
                }
            }
            // class_type 1 takes priority over course_mode. Such items get a plain "即时上课" label
            // with no coloured tag, whatever their course_mode.
            val tag: SpannableString = if (data.class_type == 1) {
                SpannableString("即时上课")
            } else if (data.course_mode == 1) {
                // The leading space matters: characters 0 to 4 are " 直播 ", so the span set below
                // frames the two-character mode word with a space on each side. The video label is
                // built the same way.
                SpannableString(" 直播  开课时间 ${
                    DateUtils.formatServerTime(
                        "yyyy-MM-dd",
                        data.started_at
                    )
                }")
            } else {
                SpannableString(" 视频  有效期 ${data.valid_days}天")
            }
            // 直播、视频标签
            val spanBg: ColorTagSpan = if (data.course_mode == 1) {
                ColorTagSpan(
                    Color.parseColor("#FFDEF7E6"),
                    Color.parseColor("#FF20A84C"), 10, 1
                )
            } else {
                ColorTagSpan(
                    Color.parseColor("#FFE3F1FA"),
                    Color.parseColor("#FF225375"), 10, 1
                )
            }
            if (data.class_type != 1)// 直播、视频课
                // The fixed end index 4 relies on both labels above starting with a space, a
                // two-character word and another space.
                tag.setSpan(spanBg, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            courseTimeTv.text = tag
            detailUnitPriceTv.text = FormatUtil.formatPrice(data.unit_price)
            detailNumTv.text = "x ${data.buy_num}"
            detailTeacherTv.text = if (data.class_type == 1)// 即时服务时显示老师等级
                "${data.subject_name}；${data.teacher_level}"
            else "${data.subject_name}"
            if (data.has_address) binding.addressRl.visibility = View.VISIBLE
            else binding.addressRl.visibility = View.GONE
            // Undiscounted total; for example, buy_num 3 and unit_price 19.9 give 59.7. The coupon
            // branch in onActivityResult recomputes from these same two fields.
            buyPrice = data.buy_num * data.unit_price
            binding.priceTv.text = "支付" + AppUtils.formatDecimalWithPattern(buyPrice,"#######.##") + "元"
        }
        // 用户联系信息
        val cachePhone = SharedPrefUtils.getString("user_phone")
        val cacheWeChat = SharedPrefUtils.getString("user_wx")
        // Starts from the values BuyInfoActivity last saved under "user_phone" and "user_wx". This
        // also seeds the phone and weChat fields that submitOrder requires.
        showContactInfo(cachePhone,cacheWeChat)
        binding.apply {
            // 编辑购买人信息
            infoEditTv.setOnClickListener(this@BuyActivity::onContactClick)
            // 编辑收货地址
            addressEditTv.setOnClickListener(this@BuyActivity::onAddressClick)
            // 编辑优惠券
            selectCouponTv.setOnClickListener(this@BuyActivity::onCouponClick)
            // 跳转服务协议页
            dealTv.setOnClickListener(this@BuyActivity::onDealClick)
            // 立即支付
            priceTv.setOnClickListener(this@BuyActivity::onSubmitClick)
        }
    }

    /**
     * 提交购买信息
     */
    private fun submitOrder() {
        // Parameters are built as strings. Validation below runs in a fixed order (address, phone,
        // WeChat) and stops at the first missing value with a toast, before any loading dialog or
        // network call.
        val map = HashMap<String, String>()
        buyModel?.let {
            map["course_id"] = it.course_id.toString()
            map["course_subject_id"] = it.subject_id.toString()
            // teacher_level_id is sent only when positive; zero or a negative value leaves the
            // parameter out.
            if (it.teacher_level_id > 0) map["teacher_level_id"] =
                it.teacher_level_id.toString()
            map["purchase_qty"] = it.buy_num.toString()
        }
        // 收货地址
        buyModel?.let {
            if (it.has_address) {// 有实体类型时才判断是否选择了地址
                // addressId 0 means no address yet, since it is set only from a default-address
                // response or from the address picker.
                if (addressId != 0) map["delivery_address_id"] = addressId.toString()
                else {
                    ToastUtils.showToast("请填写收货地址")
                    return
                }
            }
        }
        // 用户手机号
        if (phone.isNotBlank()) map["mobile"] = phone
        else {// 没有填写手机号时的提示
            ToastUtils.showToast("请填写手机号")
            return
        }
        // 用户微信号
        if (weChat.isNotBlank()) map["we_chat"] = weChat
        else {
            ToastUtils.showToast("请填写微信号")
            return
        }
        // 优惠券id
        if (couponId > 0) map["coupon_id"] = couponId.toString()
        // The dialog shown here is dismissed on every outcome: success, server error, and failure,
        // which forwards to onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.createOrder(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BuyOrderBean>(this) {
                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    // Failures are routed into onServerError with placeholder arguments so that
                    // the same dismissal runs.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<BuyOrderBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let {
                        // Status 101 skips payment: the home screen opens with isPay set to true
                        // and this screen closes.
                        if (it.status == 101) {// 直接返回主页
                            val intent = Intent(this@BuyActivity, HomeActivity::class.java)
                            intent.putExtra("isPay", true)
                            this@BuyActivity.startActivity(intent)
                            finish()
                        } else {// 去支付
                            // Set before the payment screen starts, so a following result code 0
                            // sends the user to the order list. onActivityResult resets it after
                            // any result.
                            returnToOrders = true// 支付取消时返回订单列表
                            // 订单号，支付显示价格
                            var price =
                                AppUtils.formatDecimalWithPattern(buyPrice, "########.##")
                            PayPopActivity.startPay(this@BuyActivity, it.order_sn, price)
                        }
                    }
                }

                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }
            })
    }

    /**
     * 获取默认地址接口
     */
    private fun loadDefaultAddress() {
        RetrofitClient.getInstance().api.getDefaultAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AddressBean>(this) {
                override fun onSuccess(bean: BaseBean<AddressBean>?) {
                    // Only a non-null data object changes the selection. An empty response leaves
                    // addressId at 0, so submitOrder will ask for an address.
                    bean?.data?.let {
                        addressId = it.id
                        binding.addressTv.text = it.district + " " + it.address
                    }
                }
            })
    }

    /* 返回*/
    private fun onBackClick(view: View?) {
        finish()
    }

    /* 购买人信息页*/
    private fun onContactClick(view: View?) {
        // Passes the cached values from SharedPrefUtils rather than this screen's fields.
        // BuyInfoActivity writes both keys before returning, so they follow what was last
        // confirmed.
        BuyInfoActivity.start(
            this,
            SharedPrefUtils.getString("user_phone"),
            SharedPrefUtils.getString("user_wx")
        )
    }

    /* 地址信息页*/
    private fun onAddressClick(view: View?) {
        // Passes the current addressId. The chosen address comes back under
        // AddressListActivity.ADDRESS_REQUEST_CODE.
        AddressListActivity.launch(this, true, addressId)
    }

    /* 优惠券列表页*/
    private fun onCouponClick(view: View?) {
        // courseId falls back to 0 when there is no buyModel. The result is matched against
        // couponRequestCode (10010).
        startActivityForResult(Intent(this, MyCouponActivity::class.java).putExtra(
            "courseId", if (buyModel == null) 0 else buyModel!!.course_id
        ).putExtra("flag", 1), couponRequestCode)
    }

    /* 协议内容*/
    private fun onDealClick(view: View?) {
        // 服务协议地址
        val dealUrl = AppConfig.DEAL_URL
        // Opens the agreement page at AppConfig.DEAL_URL. Submission is gated by the dealCb
        // checkbox, not by visiting this page.
        MaterialWebActivity.launch(this, dealUrl, 0)
    }

    /* 支付按钮*/
    private fun onSubmitClick(view: View?) {
        // 没有商品数据不做处理
        if (buyModel == null) return
        // 没有选择同意服务协议
        if (!binding.dealCb.isChecked) {
            ToastUtils.showToast("请同意服务协议")
            return
        }
        // Runs after the cheaper guards, so a tap rejected for a missing model or an unchecked
        // agreement still shows its toast. A true result from ClickGuard for this button id with
        // 1000 drops the tap.
        if (ClickGuard.checkFastClick(binding.priceTv.id, 1000)) return
        submitOrder()
    }

    /**
     * 展示联系人信息
     * @param phone 电话
     * @param weChat 微信号
     */
    private fun showContactInfo(phone: String, weChat: String) {
        // The values are stored before rendering, so what is shown is also what submitOrder sends.
        this.phone = phone
        this.weChat = weChat
        // The span starts at 5, the length of "联系电话：", so only the number is drawn in the dark
        // colour. An empty phone gives a zero-length span.
        var tag = SpannableString("联系电话：$phone")
        // 文字颜色
        tag.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_black_333333)),
            5, tag.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.phoneTv.text = tag
        // The label "微  信  号：" is 8 characters including its four spaces, hence start index 8
        // below. Changing the padding means adjusting that index.
        tag = SpannableString("微  信  号：$weChat")
        tag.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_black_333333)),
            8, tag.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.wechatTv.text = tag
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode first; request codes are inspected only for RESULT_OK.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    BuyInfoActivity.REQUEST_CODE -> {// 修改购买人信息
                        if (data != null) {
                            // Missing extras become empty strings, which then fail the blank
                            // checks in submitOrder.
                            showContactInfo(
                                data.getStringExtra("phone") ?: "",
                                data.getStringExtra("weChat") ?: ""
                            )
                        }
                    }
                    // The address picker's result arrives under ADDRESS_REQUEST_CODE. A null address
                    // extra leaves the current selection unchanged.
                    AddressListActivity.ADDRESS_REQUEST_CODE -> {// 选择地址
                        if (data != null) {
                            data.getParcelableExtra<AddressBean?>("address")?.let {
                                // This addressId is what submitOrder later sends as
                                // delivery_address_id.
                                addressId = it.id
                                binding.addressTv.text = it.district + " " + it.address
                            }
                        }
                    }
                    couponRequestCode -> {// 优惠券
                        if (data != null) {
                            data.getParcelableExtra<CouponBean>("coupon")?.let {
                                // 优惠券名称
                                binding.selectCouponTv.text = it.title
                                // 以原价计算优惠后价格
                                val basePrice = buyModel?.let { model -> model.buy_num * model.unit_price } ?: buyPrice
                                // Recomputing from buy_num × unit_price keeps coupons from
                                // stacking. For example, a 59.7 total with a 10 coupon gives 49.7,
                                // and picking a 5 coupon afterwards gives 54.7, not 44.7. With no
                                // buyModel, the current buyPrice is the base.
                                buyPrice = basePrice - it.money
                                // A coupon worth more than the total, for example 80 against 59.7,
                                // gives a price of 0.
                                if (buyPrice < 0) buyPrice = 0f
                                // 支付价格
                                binding.priceTv.text = "支付" + AppUtils.formatDecimalWithPattern(buyPrice, "########.##") + "元"
                                // 标记选择的优惠券
                                couponId = it.id
                            }
                        }
                    }
                    else -> {// 其他
                        // Any request code not listed above that returns RESULT_OK closes this
                        // screen.
                        finish()
                    }
                }
            }
            // 0 is Activity.RESULT_CANCELED. When returnToOrders is not set, a cancelled screen
            // simply returns here with nothing changed.
            0 -> {// 取消
                // returnToOrders is true only after an order response other than status 101, so
                // this branch covers a cancelled payment result.
                if (returnToOrders) {// 返回订单列表
                    startActivity(Intent(this, MyOrderActivity::class.java))
                    finish()
                }
            }
        }
        // 重置为原始值
        returnToOrders = false
    }

}
