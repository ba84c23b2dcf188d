/*
 * Shows sign-in programs as cards with a cover image, title, slogan and go button, and supports
 * paged loading. Taps on the go button, registered in the constructor, are reported to the host's
 * child click listener.
 */
package com.braveren.papaedu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.SignListBean;

import java.util.List;

public class SignListAdapter extends BaseQuickAdapter<SignListBean, BaseViewHolder> implements LoadMoreModule {
    public SignListAdapter(int layoutResId, @Nullable List<SignListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.item_sign_go_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListBean item) {
        ImageView iv = helper.getView(R.id.item_sign_cover_iv);
        // Loads through the application context with the shared placeholder options, so the
        // request follows the application's lifecycle rather than an activity's.
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getCover_image_url())
                .apply(MyApplication.placeholderOptions)
                .into(iv);
        helper.setText(R.id.item_sign_title_tv, item.getTitle());
        helper.setText(R.id.item_sign_subtitle_tv, item.getSlogan());
        TextView signGoTV = helper.getView(R.id.item_sign_go_tv);
        // The button label is the same fixed text for every row.
        signGoTV.setText("立即打卡");
    }
}
