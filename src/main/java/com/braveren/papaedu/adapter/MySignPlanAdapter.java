/*
 * Lists sign-up plan orders with number, status, title, time and paid amount, and shows a pay
 * button labelled with the status text only for statuses 100 and 102. Pay and service views
 * forward clicks to the base adapter's child-click listener.
 */
package com.braveren.papaedu.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.MySignPlanBean;

import java.util.List;

public class MySignPlanAdapter extends BaseQuickAdapter<MySignPlanBean, BaseViewHolder> implements LoadMoreModule {

    public MySignPlanAdapter(int layoutResId, @Nullable List<MySignPlanBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.order_pay_tv, R.id.order_service_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySignPlanBean item) {
        helper.setText(R.id.order_num_tv, "订单号：" + item.getOrder_sn());
        helper.setText(R.id.order_state_tv, item.getStatus().getValue());
        // Forced visible on each bind, since the shared layout may hide this view by default.
        helper.getView(R.id.order_course_tv).setVisibility(View.VISIBLE);
        helper.setText(R.id.order_course_tv, item.getTitle());
        helper.setText(R.id.order_course_time_tv, "交易时间：" + item.getCreated_at());
        helper.setText(R.id.order_course_price_tv, "¥ " + item.getPay_fee());

        // Only these two status keys show the action button, labelled with the status text; the
        // else branch resets recycled holders.
        if (item.getStatus().getKey() == 100 || item.getStatus().getKey() == 102) {
            helper.getView(R.id.order_pay_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.order_pay_tv, item.getStatus().getValue());
        } else {
            helper.getView(R.id.order_pay_tv).setVisibility(View.GONE);
        }
    }
}
