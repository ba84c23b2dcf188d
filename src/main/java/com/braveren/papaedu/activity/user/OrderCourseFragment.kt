/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, backed by orderList,
 * which the adapter also displays. loadOrders fetches the page held in the page field. Page 1
 * replaces the list, and each later page is appended. page only moves forward when a response has
 * a non-blank next link. Refresh and load-more each refuse to start while the other is running.
 * Closing an order, or a RESULT_OK coming back from the detail or payment screen, reloads from
 * page 1.
 */
package com.braveren.papaedu.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.OrderAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.OrderInfoBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentOrderCourseBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.ClickGuard
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OrderCourseFragment : BaseFragment() {
    private lateinit var binding: FragmentOrderCourseBinding
    private var param1: String? = null
    private var param2: String? = null
    private val orderList = ArrayList<OrderInfoBean>()
    private lateinit var orderAdapter: OrderAdapter
    /**
     * Holds the next page to request. Reset to 1 for a full reload, and advanced in onSuccess.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOrderCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderSl.setRefreshHeader(ClassicsHeader(requireContext()))
        val blankPageLayoutBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageLayoutBinding.blankPageTv.text = getString(R.string.no_order)
        blankPageLayoutBinding.blankPageIv.setImageResource(R.drawable.order_no_data_img)
        binding.myOrderRv.layoutManager = LinearLayoutManager(context)
        // The adapter receives orderList itself, so loadOrders changes that list and then calls
        // notifyDataSetChanged to redraw.
        orderAdapter = OrderAdapter(R.layout.item_my_order, orderList, this@OrderCourseFragment)
        orderAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        // The blank page is shown while orderList is empty, such as before the first response or
        // when there are no orders.
        orderAdapter.setEmptyView(blankPageLayoutBinding.root)
        binding.myOrderRv.adapter = orderAdapter
        initListeners()
        // The first load uses page 1, so its result goes through the refresh branch of the
        // observer.
        loadOrders()
    }

    private fun initListeners() {
        binding.orderSl.setOnRefreshListener {
            // A refresh while load-more is running is ended as failed, so page and orderList are
            // not changed by two requests at once.
            if (orderAdapter.loadMoreModule.isLoading) {
                ToastUtils.showToast("正在加载，请稍候")
                binding.orderSl.finishRefresh(false)
            } else {
                page = 1
                loadOrders()
            }
        }
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            if (binding.orderSl.state === RefreshState.Refreshing) {
                ToastUtils.showToast("正在加载，请稍候")
                // Marks this load-more attempt failed so the footer leaves its loading state.
                orderAdapter.loadMoreModule.loadMoreFail()
            } else {
                loadOrders()
            }
        }
        orderAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("order_id", orderList[position].order_sn)
            // Request code 10; a RESULT_OK from the detail screen triggers a reload in
            // onActivityResult.
            startActivityForResult(intent, 10)
        }
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.order_close_tv -> cancelOrder(position)
                R.id.order_pay_tv -> {
                    // Taps that ClickGuard reports as too fast, within 1000 ms, are dropped, so
                    // the payment screen is opened only once.
                    if (ClickGuard.checkFastClick(R.id.buy_price_tv, 1000L)) return@setOnItemChildClickListener
                    val intent = Intent(context, PayPopActivity::class.java)
                    intent.putExtra("buyPrice", orderList[position].pay_fee)
                    intent.putExtra("orderNum", orderList[position].order_sn)
                    // Request code 1; a RESULT_OK from payment reloads the list so the order shows
                    // its new state.
                    startActivityForResult(intent, 1)
                }

                R.id.order_service_tv -> {
                    val intent = Intent(context, CustomerServiceActivity::class.java)
                    intent.putExtra("referer", "我的订单")
                    startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog.error("aaaaaa", "onActivityResult")
        // Any request code returning RESULT_OK leads to a full reload from page 1.
        if (resultCode == Activity.RESULT_OK) {
            page = 1
            loadOrders()
        }
    }

    private fun loadOrders() {
        RetrofitClient.getInstance().api.fetchOrders(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<List<OrderInfoBean>>(context) {
            // The page value picks which indicator to end: page 1 stops the refresh spinner, and
            // any later page marks load-more failed. page itself is not changed, so a retry asks
            // for the same page.
            override fun onServerError(code: Int, message: String) {
                if (page == 1) {
                    binding.orderSl.finishRefresh(false)
                } else {
                    orderAdapter.loadMoreModule.loadMoreFail()
                }
            }

            override fun onFailure(e: Throwable, networkError: Boolean) {
                // Network and other failures are handled the same way as server errors.
                onServerError(0, "")
            }

            override fun onSuccess(bean: BaseBean<List<OrderInfoBean>>) {
                // A page-1 response replaces the list rather than appending to it.
                if (page == 1) {
                    binding.orderSl.finishRefresh()
                    orderList.clear()
                }
                bean.data?.let { orderList.addAll(it) }
                val next = bean.links?.next
                // A blank or missing next link means this was the last page, and load-more is
                // switched off. Otherwise page is advanced. For example, page 1 with a next link
                // sets page to 2, and the next scroll requests page 2.
                if (next.isNullOrBlank()) {
                    orderAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    page++
                    orderAdapter.loadMoreModule.loadMoreComplete()
                }
                orderAdapter.notifyDataSetChanged()
            }
        })
    }


    private fun cancelOrder(position: Int) {
        // The loading dialog is dismissed in every outcome: server error, failure and success.
        LoadingDialog.show(context, "")
        RetrofitClient.getInstance().api.closeOrder(orderList[position].order_sn)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context) {
                override fun onServerError(code: Int, message: String) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable, networkError: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToast("订单成功关闭")
                    // After a successful close the list is reloaded from page 1 so the closed
                    // order's new state is shown.
                    page = 1
                    loadOrders()
                }
            })
    }

    companion object {
        /**
         * Stores both parameters in the fragment's arguments, where onCreate reads them back.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            OrderCourseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
