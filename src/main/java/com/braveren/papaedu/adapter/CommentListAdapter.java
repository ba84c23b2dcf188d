/*
 * Binds article comments: the author's avatar and name, the content, a formatted time, like and
 * reply counts, and a like icon that reflects isIs_like. When replyMode is 1, a preview of up to
 * three replies is shown in a nested list, and a "more" row appears when there are additional
 * replies. The like icon and the reply area are child-click targets, so the host screen handles
 * liking and opening the full thread.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.CommentListBean;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.RecommendListView;
import com.braveren.papaedu.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction. Any value other than 1 hides the reply area in every row.
     */
    private int replyMode = 1; // 是否显示回复列表，1 显示、其他不显示，默认显示

    private Context context;
    public CommentListAdapter(Context context,int layoutResId, @Nullable List<CommentListBean> data,int replyMode) {
        super(layoutResId, data);

        this.replyMode = replyMode;
        this.context = context;
        // These taps reach the item-child click listener rather than the row click.
        addChildClickViewIds(R.id.item_comment_praise_iv,R.id.item_comment_replay_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        RoundImageView roundImageView = helper.getView(R.id.item_comment_header_iv);
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getUser().getAvatar())
                .apply(MyApplication.defaultOptions)
                .into(roundImageView);

        helper.setText(R.id.item_comment_name_tv, item.getUser().getNickname());
        helper.setText(R.id.item_comment_content_tv, item.getContent());

        // created_at is reformatted to date plus hour and minute.
        helper.setText(R.id.item_comment_time_tv,DateUtils.formatServerTime("yyyy-MM-dd HH:mm",item.getCreated_at()));
        helper.setText(R.id.item_comment_praise_num_tv,item.getLike_count()+"");
        helper.setText(R.id.item_comment_reply_num_tv,item.getReply_count()+"");

        ImageView imageView = helper.getView(R.id.item_comment_praise_iv);
        // The icon is chosen on every bind, so a recycled row never keeps another comment's liked
        // state.
        if(item.isIs_like()){
            imageView.setImageResource(R.drawable.praised);
        }else {
            imageView.setImageResource(R.drawable.no_praise);
        }

        LinearLayout llCommentReply = helper.getView(R.id.item_comment_replay_ll);
        RecommendListView lvCommentReply = helper.getView(R.id.item_comment_replay_lv);

        // getReplies must not be null here, or this check fails before the size test.
        if (replyMode == 1 && item.getReplies().size() > 0){
            List<CommentListBean.ArticleCommentRepliesBean> list = new ArrayList<>();
            llCommentReply.setVisibility(View.VISIBLE);
            LinearLayout llMore = helper.getView(R.id.more_reply_ll);
            // Five replies show the first three with "more" visible. Exactly three show all three
            // with "more" hidden. The replies are copied into a new list, so the nested adapter
            // never holds a subList view of the item's list.
            if (item.getReplies().size() > 3){
                llMore.setVisibility(View.VISIBLE);
                list.addAll(item.getReplies().subList(0,3));
            }else {
                llMore.setVisibility(View.GONE);
                list.addAll(item.getReplies());
            }
            // A new ReplyListAdapter is created on every bind, replacing whatever the recycled
            // nested list held before.
            ReplyListAdapter replyListAdapter = new ReplyListAdapter(context,list);
            lvCommentReply.setAdapter(replyListAdapter);
        }else {
            llCommentReply.setVisibility(View.GONE);
        }
    }
}
