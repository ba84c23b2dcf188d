/*
 * Renders the options of a filter popup. Each option's text size shrinks as its text gets longer,
 * and the option at selectedPosition gets the chosen background and green text.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.FilterContentBean;
import com.braveren.papaedu.config.AppConfig;

import java.util.List;

public class PopFilterAdapter extends BaseQuickAdapter<FilterContentBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first option appears selected until the caller sets another.
     */
    private int selectedPosition;

    public PopFilterAdapter(int layoutResId, @Nullable List<FilterContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterContentBean item) {
        TextView tvFilterContent = (TextView)helper.getView(R.id.item_pop_filter_tv);
        // Values over 10 characters get size 10, 6 to 10 characters get 12, and 5 or fewer get 14.
        // For example, a 7-character value gets 12.
        if (item.getValue().length() > 10) {
            tvFilterContent.setTextSize(10);
        }else if (item.getValue().length() > 5) {
            tvFilterContent.setTextSize(12);
        }else {
            tvFilterContent.setTextSize(14);
        }
        tvFilterContent.setText(item.getValue());
        // Both branches set the background and color, so recycled views never keep a stale
        // highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            tvFilterContent.setBackgroundResource(R.drawable.shape_pop_filter_choosed);
            tvFilterContent.setTextColor(AppConfig.GREEN_COLOR);
        } else {
            tvFilterContent.setBackgroundResource(R.drawable.shape_pop_filter_unchoosed);
            tvFilterContent.setTextColor(Color.parseColor("#333333"));
        }

    }

    /**
     * Only stores the position; the caller must refresh the adapter for the highlight to move.
     */
    public void setSelectedPosition(int chooseId) {
        this.selectedPosition = chooseId;
    }
}
