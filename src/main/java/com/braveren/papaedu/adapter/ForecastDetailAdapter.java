/*
 * Shows advertisement entries in the course-list item layout with a cover image, title and
 * subtitle, and hides the course-only parts.
 */
package com.braveren.papaedu.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.AdvBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ForecastDetailAdapter extends BaseQuickAdapter<AdvBean, BaseViewHolder> {
    public ForecastDetailAdapter(int layoutResId, @Nullable List<AdvBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AdvBean item) {
        RoundedImageView cover = (RoundedImageView) helper.getView(R.id.item_course_image_iv);
        // The cover is loaded with the application context and the shared blank-course options.
        Glide.with(MyApplication.Companion.getContextProperty()).load(item.getImage_url()).apply(MyApplication.courseBlankOptions).into(cover);
        helper.getView(R.id.is_enroll_tv).setVisibility(View.GONE);
        helper.setText(R.id.list_course_title_tv, item.getTitle());
        helper.setText(R.id.list_course_time_tv, item.getSub_title());
        // Price and play count are made INVISIBLE rather than GONE, so they keep their space in
        // the layout, while the enroll badge and the tag collapse.
        helper.getView(R.id.list_course_price_tv).setVisibility(View.INVISIBLE);
        helper.getView(R.id.list_course_play_num_tv).setVisibility(View.INVISIBLE);
        helper.getView(R.id.item_course_tag_tv).setVisibility(View.GONE);
    }
}
