/*
 * Binds menu entries into tiles, loading each icon from its image URL with Glide. An entry without
 * an image URL becomes a "coming soon" tile, and an entry whose command is "none" is drawn at
 * reduced opacity.
 */
package com.braveren.papaedu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.MainMenu;

import java.util.List;

public class FindSettingAdapter extends BaseQuickAdapter<MainMenu, BaseViewHolder> {
    public FindSettingAdapter(int layoutResId, @Nullable List<MainMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainMenu item) {
        // The command "none" dims the tile to 60% opacity; any other command keeps it fully
        // opaque.
        if (TextUtils.equals("none", item.getCommand())) {
            helper.getView(R.id.item_find_ll).setAlpha(0.6f);
        } else {
            helper.getView(R.id.item_find_ll).setAlpha(1f);
        }
        ImageView imageView = helper.getView(R.id.item_find_icon_iv);
        // With an empty image URL, the "more" label is shown, the regular tile is hidden, and a
        // fixed icon and "coming soon" title are set.
        if (TextUtils.isEmpty(item.getImage_url())) {
            helper.getView(R.id.more_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_find_ll).setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.more_part_icon);
            helper.setText(R.id.item_find_title_tv, "敬请期待");
        } else {
            helper.getView(R.id.more_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_find_ll).setVisibility(View.VISIBLE);
            // Loads with the application context and the app-wide placeholder options.
            Glide.with(MyApplication.Companion.getContextProperty()).load(item.getImage_url()).apply(MyApplication.placeholderOptions).into(imageView);
            helper.setText(R.id.item_find_title_tv, item.getTitle());
            helper.setText(R.id.exercise_hint_tv, item.getContent());
        }
    }
}
