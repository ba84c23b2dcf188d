/*
 * Shows history messages as cards whose text is either cut to two lines or expanded, depending on
 * each item's expand flag. The adapter also supports the list library's load-more module.
 */
package com.braveren.papaedu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.HistoryMessageBean;

import java.util.List;

public class ExerciseMessageAdapter extends BaseQuickAdapter<HistoryMessageBean, BaseViewHolder> implements LoadMoreModule {
    public ExerciseMessageAdapter(int layoutResId, @Nullable List<HistoryMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryMessageBean item) {
        helper.setText(R.id.message_title_tv, item.getTitle());
        // The unread mark is hidden on every row, whatever the item holds.
        helper.getView(R.id.message_unread_flag).setVisibility(View.GONE);
        TextView expandToggleTv = helper.getView(R.id.show_control_tv);
        TextView content = helper.getView(R.id.message_content_tv);
        content.setText(item.getContent());
        // Expanded text allows up to 200 lines and collapsed text two, with the toggle's label and
        // icon matching. The flag is only read here, so toggling it and rebinding is left to the
        // owner.
        if (item.isExpand()) {
            expandToggleTv.setText("收起");
            expandToggleTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MyApplication.Companion.getContextProperty(),
                    R.drawable.message_hide_icon), null, null, null);
            content.setMaxLines(200);
        } else {
            expandToggleTv.setText("展开");
            expandToggleTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MyApplication.Companion.getContextProperty(),
                    R.drawable.message_show_icon), null, null, null);
            content.setMaxLines(2);
        }

        // The time label is blanked on every bind.
        helper.setText(R.id.message_time_tv, "");
    }
}
