/*
 * Lists category names and colors the one at selectedPosition green, with all others dark.
 */
package com.braveren.papaedu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.AppLog;

import java.util.List;

public class PublicCategoryAdapter extends BaseQuickAdapter<CategoriesBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public PublicCategoryAdapter(int layoutResId, @Nullable List<CategoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesBean item) {
        TextView mCategoryNameTv = (TextView)helper.getView(R.id.category_name_tv);
        // Compares the holder's adapter position with the stored selection on every bind.
        if (helper.getAdapterPosition() == selectedPosition) {
            mCategoryNameTv.setTextColor(AppConfig.GREEN_COLOR);
        }else {
            mCategoryNameTv.setTextColor(AppConfig.TEXT_DARK_COLOR);
        }
        mCategoryNameTv.setText(item.getName());
        AppLog.error("PublicCategoryAdapter","name: "+item.getName());
    }

    /**
     * Stores the index only; rows change color after the adapter rebinds them.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
