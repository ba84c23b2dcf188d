/*
 * Renders filter options as text rows, with one row shown in green and all others in dark text.
 * The caller picks the green row through setSelectedPosition. The setter only stores the index, so
 * the caller must also ask for a redraw before the new colour appears.
 */
package com.braveren.papaedu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.FilterContentBean;

import java.util.List;

public class ArticleFilterAdapter extends BaseQuickAdapter<FilterContentBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is green until a position is set.
     */
    private int selectedPosition = -1;

    public ArticleFilterAdapter(int layoutResId, @Nullable List<FilterContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterContentBean item) {
        TextView tv = helper.getView(R.id.category_name_tv);
        tv.setTextSize(14);

        // Colour is chosen on every bind in both branches, so a recycled view never keeps the
        // green colour from an earlier row.
        if (helper.getAdapterPosition() == selectedPosition){
            tv.setTextColor(AppConfig.GREEN_COLOR);
        } else {
            tv.setTextColor(AppConfig.TEXT_DARK_COLOR);
        }

        tv.setText(item.getValue());
    }

    /**
     * 设置当前选中的位置
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
