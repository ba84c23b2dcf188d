/*
 * Binds the rows of the collected-articles list: a Glide cover, the title, an author-and-date
 * line, and a count with the "收藏" suffix. The binding is the same as the article list's, but it
 * reads CollectionArticleBean. LoadMoreModule turns on the library's paged loading.
 */
package com.braveren.papaedu.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.CollectionArticleBean;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.RoundImageView;

import java.util.List;

public class CollectArticleAdapter extends BaseQuickAdapter<CollectionArticleBean, BaseViewHolder>
        implements LoadMoreModule {
    public CollectArticleAdapter(int layoutResId, @Nullable List<CollectionArticleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionArticleBean item) {
        RoundImageView iv = helper.getView(R.id.item_article_img_iv);
        // The image request uses the application context, so its lifetime is not tied to the
        // hosting screen.
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getCover_image_url())
                .apply(MyApplication.squareImageOptions)
                .into(iv);
        helper.setText(R.id.item_article_title_tv, item.getTitle());
        // The date comes from the server's created_at formatted as a date only and is joined to
        // the author with " · ".
        helper.setText(R.id.item_article_info_tv, item.getAuthor() + " · " + DateUtils.formatServerTime("yyyy-MM-dd", item.getCreated_at()));
        helper.setText(R.id.item_article_collect_tv, item.getCollect_count()+"收藏");
    }
}
