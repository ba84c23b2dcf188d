/*
 * Shows filter names in a list, coloring the one at selectedPosition green and the rest dark.
 */
package com.braveren.papaedu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.SeatFilterBean;

import java.util.List;

public class SeatFilterAdapter extends BaseQuickAdapter<SeatFilterBean.FilterBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so nothing is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;

    public SeatFilterAdapter(int layoutResId, @Nullable List<SeatFilterBean.FilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatFilterBean.FilterBean item) {
        TextView tv = helper.getView(R.id.category_name_tv);
        tv.setTextSize(14);
        // Both colors are set explicitly because a recycled holder may carry the other state.
        if (helper.getAdapterPosition() == selectedPosition) {
            tv.setTextColor(AppConfig.GREEN_COLOR);
        } else {
            tv.setTextColor(AppConfig.TEXT_DARK_COLOR);
        }
        tv.setText(item.getName());
    }

    public void setSelectedPosition(int position) {
        // Only stores the index; rows change color after the caller triggers a rebind, e.g.
        // notifyDataSetChanged.
        selectedPosition = position;
    }
}
