/*
 * Shows one order's courses and paid amount. onCreate reads the order number from the intent,
 * attaches an adapter to the empty details list and calls loadOrderDetail. loadOrderDetail shows a
 * loading dialog and fetches the order on an IO thread, then handles the result on the main
 * thread. Success writes the price and refills the list before notifying the adapter; any failure
 * only closes the dialog.
 */
package com.braveren.papaedu.activity.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.OrderCourseAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.OrderInfoBean
import com.braveren.papaedu.databinding.ActivityOrderDetailBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 订单详情：订单里的课程和实付金额。订单号来自 "order_id"（order_sn）
 */
class OrderDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderDetailBinding
    private lateinit var detailAdapter: OrderCourseAdapter
    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    private val details = ArrayList<OrderInfoBean.DetailsBean>()
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        orderId = intent.getStringExtra("order_id")

        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = "订单详情"

        binding.buyRv.layoutManager = LinearLayoutManager(this)
        detailAdapter = OrderCourseAdapter(R.layout.item_order_detail, details)
        binding.buyRv.adapter = detailAdapter

        loadOrderDetail()
    }

    private fun loadOrderDetail() {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getOrderDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<OrderInfoBean>(this) {
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNet: Boolean) {
                    // Network and other failures take the same path as server errors, which only
                    // dismisses the dialog.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<OrderInfoBean>?) {
                    LoadingDialog.dismiss()
                    // With no data the dialog still closes, and the previous price and list stay
                    // as they were.
                    val order = bean?.data ?: return
                    // For example, a pay_fee of 99.00 shows as "¥ 99.00".
                    binding.buyPriceTv.text = "¥ " + order.pay_fee
                    details.clear()
                    // A null details list leaves the list empty after the clear above.
                    order.details?.let { details.addAll(it) }
                    detailAdapter.notifyDataSetChanged()
                }
            })
    }
}
