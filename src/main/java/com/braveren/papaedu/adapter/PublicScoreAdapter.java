/*
 * Builds course cards: Glide loads the cover into a rounded image view, the start date is shown as
 * year-month-day, and an enrolled badge appears for courses the user has joined.
 */
package com.braveren.papaedu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.RoundImageView;

import java.util.List;

public class PublicScoreAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    public PublicScoreAdapter(int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        RoundImageView coverIv = (RoundImageView) helper.getView(R.id.item_score_cover_iv);
        // Loads with the application context and shared square-image options, so the request is
        // not tied to a particular screen's lifecycle.
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getRecommend_image_url())
                .apply(MyApplication.squareImageOptions)
                .into(coverIv);
        TextView tvOpenTime = (TextView) helper.getView(R.id.item_score_time_tv);
        tvOpenTime.setText("时间 " + DateUtils.formatServerTime("yyyy-MM-dd", item.getStarted_at()));
        // Enrolled courses show the badge and drop the time background (resource 0 clears it).
        // Others hide the badge and use the time background. Setting both in each branch keeps
        // recycled cards correct.
        if (item.is_enroll()) {
            helper.getView(R.id.item_enroll_tv).setVisibility(View.VISIBLE);
            tvOpenTime.setBackgroundResource(0);
        }else {
            helper.getView(R.id.item_enroll_tv).setVisibility(View.GONE);
            tvOpenTime.setBackgroundResource(R.drawable.shape_score_time_bg);
        }
    }
}
