/*
 * Lists the items of one order: each detail's lesson cover, lesson name, teacher level name and
 * paid fee. Covers load through Glide with the shared lesson options and the application context.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.OrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.DetailsBean, BaseViewHolder> {
    private Context context;
    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailBean.DataBean.DetailsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.DetailsBean item) {
        ImageView img = helper.getView(R.id.item_buy_img_iv);
        // Lesson and teacher level are read without null checks, so each detail is expected to
        // carry both.
        Glide.with(context.getApplicationContext()).load(item.getLesson().getCover_image())
                .apply(MyApplication.lessonOptions)
                .into(img);
        helper.setText(R.id.tem_buy_name_tv,item.getLesson().getName());
        helper.setText(R.id.teacher_tv,item.getTeacher_level().getName());
        // The empty-string prefix turns the fee into a string for the text view.
        helper.setText(R.id.item_buy_price_tv,""+item.getPay_fee());
    }
}
