/*
 * Lists period options as text chips, giving the chip at selectedPosition a green outline and
 * green text and all others a gray outline with light text.
 */
package com.braveren.papaedu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.InformationBean;

import java.util.List;

/**
 * 期限列表适配器
 */
public class InformationPeriodAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first chip starts selected.
     */
    private int selectedPosition;// 选中的position

    public InformationPeriodAdapter(int layoutResId, @Nullable List<InformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean item) {
        TextView textView = helper.getView(R.id.item_period);
        // Both branches set color and background, so a recycled holder never keeps the style of
        // its previous row.
        if (selectedPosition == helper.getAdapterPosition()) {
            textView.setBackgroundResource(R.drawable.shape_buy_green_outline);
            textView.setTextColor(AppConfig.GREEN_COLOR);
        } else {
            textView.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
            textView.setBackgroundResource(R.drawable.shape_gray_outline);
        }
        textView.setText(item.getValue());
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is needed because the old and new selected rows both change style.
        notifyDataSetChanged();
    }
}
