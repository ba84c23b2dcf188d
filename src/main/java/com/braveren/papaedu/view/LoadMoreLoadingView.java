/*
 * Reuses the parent footer but shows nothing once the list reports End.
 */
package com.braveren.papaedu.view;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 只显示加载中的加载更多：列表到底时不显示"没有更多数据"
 */
public class LoadMoreLoadingView extends LoadMoreFooterView {

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position,
                        @NonNull LoadMoreStatus loadMoreStatus) {
        super.convert(holder, position, loadMoreStatus);
        // Runs after super.convert, which has just set up the end view, so hiding it here wins.
        if (loadMoreStatus == LoadMoreStatus.End) {
            getLoadEndView(holder).setVisibility(android.view.View.GONE);
        }
    }
}
