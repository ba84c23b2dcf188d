/*
 * Binds course review rows: the reviewer's avatar and nickname, learning progress, the review
 * text, the creation time, a star rating and an optional reply. LoadMoreModule turns on paged
 * loading. Every field is set on every bind, so recycled rows never show stale content.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.CommentBean;
import com.braveren.papaedu.view.RoundImageView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public CommentAdapter(int layoutResId, @Nullable List<CommentBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        RoundImageView roundImageView = helper.getView(R.id.comment_icon_iv);
        // The avatar loads through the application context with the default options, not through
        // the stored context.
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getUser().getAvatar())
                .apply(MyApplication.defaultOptions)
                .into(roundImageView);

        helper.setText(R.id.comment_name_tv, item.getUser().getNickname());
        helper.setText(R.id.comment_learn_num_tv, item.getLearn_progress());
        helper.setText(R.id.comment_content_tv, item.getContent());
        // created_at is shown exactly as received, unlike the other lists, which reformat it
        // through DateUtils.
        helper.setText(R.id.comment_time_tv, item.getCreated_at());

        RatingBar ratingBar = helper.getView(R.id.item_teacher_rb);
        // The star value goes straight to the RatingBar, which draws partial stars according to
        // its own step size.
        ratingBar.setRating(item.getStar());

        // Visibility is set in both branches so a recycled row with a reply doesn't leave its
        // reply visible on a row without one.
        if (TextUtils.isEmpty(item.getReply())) {
            helper.getView(R.id.comment_reply_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.comment_reply_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.comment_reply_tv, item.getReply());
        }
    }
}
