/*
 * Lists the replies to an article comment, each shown as one line of nickname, full-width colon
 * and content, with the nickname colored. getView reuses rows through a holder kept in the view
 * tag. It builds a fresh SpannableString for each row from the reply and its user.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.CommentListBean;
import com.braveren.papaedu.config.AppConfig;

import java.util.List;

public class ReplyListAdapter extends BaseAdapter {
    private Context context;
    private List<CommentListBean.ArticleCommentRepliesBean> replies;

    public ReplyListAdapter(Context context, List<CommentListBean.ArticleCommentRepliesBean> replies) {
        this.context = context;
        this.replies = replies;
    }

    @Override
    public int getCount() {
        // A null reply list counts as empty, so the list never asks getView or getItem for a row.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article_comment_reply, parent, false);
            viewHolder = new ReplyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReplyViewHolder) convertView.getTag();
        }
        // The separator between nickname and content is a single full-width colon character.
        SpannableString cs = new SpannableString(replies.get(position).getUser().getNickname() + "：" + replies.get(position).getContent());
        // The span covers only the nickname's characters. For nickname "Ann" and content "hi" the
        // text is 6 characters long, and indexes 0 to 3 take the light color; the colon and
        // content keep the default color.
        cs.setSpan(new ForegroundColorSpan(AppConfig.TEXT_LIGHT_COLOR), 0, replies.get(position).getUser().getNickname().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.contentView.setText(cs);
        return convertView;
    }

    class ReplyViewHolder {
        TextView contentView;

        public ReplyViewHolder(View view) {
            contentView = view.findViewById(R.id.item_comment_reply_tv);
        }
    }
}
