/*
 * Shows method options as an icon plus name, drawing the row at selectedPosition in green with its
 * selected image and every other row in the medium text color with its normal image.
 */
package com.braveren.papaedu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.InformationBean;

import java.util.List;

/**
 * 方法列表适配器
 */
public class InformationMethodAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    private int selectedPosition;// 选中的position

    public InformationMethodAdapter(int layoutResId, @Nullable List<InformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean item) {
        TextView textView = helper.getView(R.id.method_name_tv);
        textView.setText(item.getValue());
        // Compares against the holder's current binding position, so the highlight follows the
        // row's place in the list rather than the item itself.
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            textView.setTextColor(AppConfig.GREEN_COLOR);
            Glide.with(MyApplication.Companion.getContextProperty()).
                    load(item.getSelect_image_url()).apply(MyApplication.placeholderOptions).
                    into((ImageView) helper.getView(R.id.method_img_iv));
        } else {
            textView.setTextColor(AppConfig.TEXT_MEDIUM_COLOR);
            Glide.with(MyApplication.Companion.getContextProperty()).
                    load(item.getImage_url()).apply(MyApplication.placeholderOptions).
                    into((ImageView) helper.getView(R.id.method_img_iv));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so the previously selected row also reverts to the unselected style.
        notifyDataSetChanged();
    }

}
