/*
 * Lists orders, each row embedding a nested list of its course details, plus time, price and
 * status text, with pay and close buttons shown by status. The hosting OrderCourseFragment
 * supplies the context and starts the detail screen for a result, so results come back to that
 * fragment.
 */
package com.braveren.papaedu.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.user.OrderCourseFragment;
import com.braveren.papaedu.activity.user.OrderDetailActivity;
import com.braveren.papaedu.bean.OrderInfoBean;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.utils.FormatUtil;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> implements LoadMoreModule {

    private OrderCourseFragment fragment;

    public OrderAdapter(int layoutResId, @Nullable List<OrderInfoBean> data, OrderCourseFragment context) {
        super(layoutResId, data);
        fragment = context;
        // Pay, service and close views report clicks through the base adapter's child-click
        // listener.
        addChildClickViewIds(R.id.order_pay_tv, R.id.order_service_tv,R.id.order_close_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean item) {
        int status = item.getStatus();
        helper.setText(R.id.order_num_tv, "订单号：" + item.getOrder_sn());
        //课程详情
        RecyclerView orderDetail = helper.getView(R.id.order_detail_rv);
        orderDetail.setVisibility(View.VISIBLE);
        orderDetail.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // A new nested adapter is made per bind so the row always shows this order's details.
        BaseQuickAdapter<OrderInfoBean.DetailsBean, BaseViewHolder> adapter = new OrderCourseAdapter(R.layout.item_order_detail, item.getDetails());
        orderDetail.setAdapter(adapter);

        //下单时间
        helper.setText(R.id.order_course_time_tv, "下单时间：" + DateUtils.formatServerTime("yyyy-MM-dd HH:mm", item.getCreated_at()));
        //订单价格
        helper.setText(R.id.order_course_price_tv, "¥ " + item.getPay_fee());
        //订单状态和按钮
        helper.getView(R.id.order_pay_tv).setVisibility(View.GONE);
        // Both buttons are reset to GONE before the status check because holders are recycled; 100
        // then shows close and pay, 102 shows pay only, others show neither.
        helper.getView(R.id.order_close_tv).setVisibility(View.GONE);
        if (status == 100) {
            helper.getView(R.id.order_close_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.order_pay_tv).setVisibility(View.VISIBLE);
        } else if (status == 102) {
            helper.getView(R.id.order_pay_tv).setVisibility(View.VISIBLE);
        }
        //状态
        helper.setText(R.id.order_state_tv, FormatUtil.getOrderStatusText(item.getStatus()));
        //课程item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any course row opens the whole order by its order number; the clicked position
                // is not used.
                Intent orderDetail = new Intent(fragment.getContext(), OrderDetailActivity.class);
                orderDetail.putExtra("order_id", item.getOrder_sn());
                // Request code 10 lets the fragment's onActivityResult tell this screen apart from
                // others it starts.
                fragment.startActivityForResult(orderDetail, 10);
            }
        });
    }
}
