/*
 * Lists a part's labels as single-line rows, setting only each label's title into the layout
 * passed to the constructor, which must contain item_part_title_tv.
 */
package com.braveren.papaedu.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ForecastMultiItemEntity;

import java.util.List;

public class ForecastPartAdapter extends BaseQuickAdapter<ForecastMultiItemEntity.LabelsBean, BaseViewHolder> {

    public ForecastPartAdapter(int layoutResId, @Nullable List<ForecastMultiItemEntity.LabelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForecastMultiItemEntity.LabelsBean item) {
        helper.setText(R.id.item_part_title_tv,item.getTitle());

    }
}
