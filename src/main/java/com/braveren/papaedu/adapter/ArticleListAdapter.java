/*
 * Binds article rows: a cover loaded through Glide, the title, a line with author and date, and a
 * collect count. Implementing LoadMoreModule turns on the library's load-more paging for this
 * list.
 */
package com.braveren.papaedu.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.ArticleListBean;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.RoundImageView;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder>
        implements LoadMoreModule {
    public ArticleListAdapter(int layoutResId, @Nullable List<ArticleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {
        RoundImageView iv = helper.getView(R.id.item_article_img_iv);
        // The application context ties the image request to the app's lifetime, not to one
        // screen's lifecycle.
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getCover_image_url())
                .apply(MyApplication.squareImageOptions)
                .into(iv);
        helper.setText(R.id.item_article_title_tv, item.getTitle());
        // The server timestamp is reduced to a date-only pattern by DateUtils.formatServerTime and
        // joined to the author with a middle dot.
        helper.setText(R.id.item_article_info_tv, item.getAuthor() + " · " + DateUtils.formatServerTime("yyyy-MM-dd", item.getCreated_at()));
        // The count gets the "收藏" suffix, so 12 becomes "12收藏".
        helper.setText(R.id.item_article_collect_tv, item.getCollect_count()+"收藏");
    }
}
