/*
 * Renders search results grouped by type: each outer row shows a section title and a nested
 * vertical list of that section's entries. convert picks the nested adapter by the section's list
 * key and wires its item clicks to one of two private handlers. Those handlers open a detail
 * screen chosen by the same key. The outer adapter supports paged loading and reports taps on
 * more_tv to its child click listener.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.activity.home.video.DetailActivity;
import com.braveren.papaedu.bean.SearchListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchListBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public SearchListAdapter(int layoutResId, @Nullable List<SearchListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Registers more_tv so taps on it reach the host's child click listener rather than the
        // row click.
        addChildClickViewIds(R.id.more_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchListBean item) {
        helper.setText(R.id.search_type_tv, item.getTitle());
        RecyclerView rv = helper.getView(R.id.search_list_rv);
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous section's entries.
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The "spu" key gets the course card layout and a copied list; every other key uses
        // HomeListAdapter over the section's own content list.
        if (TextUtils.equals(item.getList(), "spu")) {
            SearchSpuCourseAdapter adapter = new SearchSpuCourseAdapter(R.layout.item_spu_course, new ArrayList<>(item.getContent()));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                openCourseDetail(item, adapter1, view, position);
            });
        } else {
            HomeListAdapter adapter = new HomeListAdapter(R.layout.item_home_list_new, item.getContent());
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                openListItemDetail(item, adapter1, view, position);
            });
        }
    }

    private void openCourseDetail(SearchListBean item, BaseQuickAdapter adapter, View view, int position) {
        // position is the index within the nested list, so it selects from this section's content.
        DetailActivity.Companion.start(context, item.getContent().get(position).getId(), item.getContent().get(position).getDefault_sku_id());
    }

    private void openListItemDetail(SearchListBean item, BaseQuickAdapter adapter, View view, int position) {
        // Keys not matched here open nothing. Group and material both open ScoreDetailActivity,
        // passing 0 and -1 respectively as the last argument.
        if (TextUtils.equals(item.getList(), "community_group")) { // 圈子
            ScoreDetailActivity.launch(context, "" + item.getContent().get(position).getId(), 0);
        } else if (TextUtils.equals(item.getList(), "free_course")
                || TextUtils.equals(item.getList(), "charge_course")) {
            CourseDetailActivity.start(context, item.getContent().get(position).getId());
        } else if (TextUtils.equals(item.getList(), "material")) { // 资料
            ScoreDetailActivity.launch(context, "" + item.getContent().get(position).getId(), -1);
        }
    }
}
