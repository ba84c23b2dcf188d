/*
 * Binds reply entries to list rows: each row gets the replier's avatar, nickname, reply text and
 * creation time, and the reply-count and praise views are hidden. Implementing LoadMoreModule lets
 * the base adapter attach its load-more footer and paging callbacks, which the host drives.
 */
package com.braveren.papaedu.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.CommentListBean;
import com.braveren.papaedu.view.RoundImageView;

import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentListBean.ArticleCommentRepliesBean, BaseViewHolder> implements LoadMoreModule {

    public CommentReplyAdapter(int layoutResId, @Nullable List<CommentListBean.ArticleCommentRepliesBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.ArticleCommentRepliesBean item) {
        RoundImageView imageView = helper.getView(R.id.item_comment_header_iv);

        // Glide is bound to the application context, so the load follows the app's lifecycle
        // rather than a screen's; getUser() must be non-null here.
        Glide.with(MyApplication.Companion.getContextProperty()).load(item.getUser().getAvatar()).apply(MyApplication.defaultOptions).into(imageView);

        helper.setText(R.id.item_comment_name_tv, item.getUser().getNickname());
        helper.setText(R.id.item_comment_content_tv, item.getContent());
        helper.setText(R.id.item_comment_time_tv, item.getCreated_at());
        // Both views are hidden on every bind, so a reply row never shows them.
        helper.getView(R.id.item_comment_reply_num_tv).setVisibility(View.GONE);
        helper.getView(R.id.item_comment_praise_ll).setVisibility(View.GONE);


    }


}
