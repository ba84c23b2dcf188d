/*
 * Shows daily sign-in entries in one paged list with two layouts, chosen by each entity's item
 * type. The constructor maps types 1 and 3 to item_sign_all and type 2 to item_sign_all_live, and
 * convert fills the matching views from the entity's SignTodayBean. Both layouts show day, date,
 * cover image and a flag icon for whether the entry is signed. The first adds an optional source
 * block; the live layout adds a tab label and an inline image after the title.
 */
package com.braveren.papaedu.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.SignMultiItemEntity;
import com.braveren.papaedu.bean.SignTodayBean;

import java.util.List;

public class SignMultiAdapter extends BaseMultiItemQuickAdapter<SignMultiItemEntity, BaseViewHolder> implements LoadMoreModule {


    public SignMultiAdapter(List<SignMultiItemEntity> data) {
        super(data);
        // Types must be registered here before binding so the adapter can inflate a layout for
        // each one; types 1 and 3 share a layout and a binding branch.
        addItemType(1, R.layout.item_sign_all);
        addItemType(3, R.layout.item_sign_all);
        addItemType(2, R.layout.item_sign_all_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignMultiItemEntity item) {
        // Types other than 1, 2 and 3 bind nothing.
        switch (item.getItemType()) {
            case 1:
            case 3:
                SignTodayBean bean1 = item.getSignData();
                helper.setText(R.id.item_sign_day_tv, bean1.getDay());
                helper.setText(R.id.item_sign_time_tv, "|   " + bean1.getArticle_date());
                helper.setText(R.id.item_sign_all_content_tv, bean1.getTitle());
                ImageView iv = helper.getView(R.id.item_sign_img_iv);
                Glide.with(MyApplication.Companion.getContextProperty()).load(bean1.getContent_image_url()).apply(MyApplication.squareImageOptions).into(iv);
                ImageView iv1 = helper.getView(R.id.item_sign_all_flag_iv);
                // Each branch sets an icon because a recycled row may still hold the other one.
                if (bean1.isIs_sign()) {
                    iv1.setImageResource(R.drawable.sign_flag_icon);
                } else {
                    iv1.setImageResource(R.drawable.unsign_flag_icon);
                }
                LinearLayout sourceLL = helper.getView(R.id.sign_source_ll);
                // The source block shows only when a source exists and has a non-empty name.
                // Otherwise it is hidden with GONE, so it takes no space and a recycled row drops
                // its old source.
                if (bean1.getSource() != null && !TextUtils.isEmpty(bean1.getSource().getName())) {
                    sourceLL.setVisibility(View.VISIBLE);
                    helper.setText(R.id.source_name_tv, bean1.getSource().getName());
                    ImageView logoIV = helper.getView(R.id.source_icon_iv);
                    Glide.with(MyApplication.Companion.getContextProperty()).load(bean1.getSource().getLogo())
                            .apply(MyApplication.placeholderOptions)
                            .into(logoIV);
                } else {
                    sourceLL.setVisibility(View.GONE);
                }
                break;
            case 2:
                SignTodayBean bean2 = item.getSignData();
                ImageView liveImg = helper.getView(R.id.item_sign_live_img_iv);
                Glide.with(MyApplication.Companion.getContextProperty()).load(bean2.getContent_image_url()).apply(MyApplication.squareImageOptions).into(liveImg);
                helper.setText(R.id.item_sign_section_tv, bean2.getTab());
                ImageView iv2 = helper.getView(R.id.item_sign_all_live_flag_iv);
                if (bean2.isIs_sign()) {
                    iv2.setImageResource(R.drawable.sign_flag_icon);
                } else {
                    iv2.setImageResource(R.drawable.unsign_flag_icon);
                }
                // The title is followed by two spaces, a two-character label and two more spaces;
                // e.g. a 5-character title gives an 11-character string.
                String str = bean2.getTitle() + "  直播  ";
                SpannableString spannableString = new SpannableString(str);
                Drawable drawable = MyApplication.Companion.getContextProperty().getResources().getDrawable(R.drawable.sign_live_flag);
                // ImageSpan draws the drawable within its bounds, and an unbounded drawable would
                // draw at zero size, so the bounds are set to its minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ImageSpan imageSpan = new ImageSpan(drawable);
                // The span starts right after the title's two spaces and runs to the end, so the
                // image replaces the label and trailing spaces; for the 5-character title it
                // covers indexes 7 to 11.
                spannableString.setSpan(imageSpan, bean2.getTitle().length() + 2, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sign_all_live_content_tv, spannableString);
                helper.setText(R.id.item_sign_live_day_tv, bean2.getDay());
                helper.setText(R.id.item_sign_live_time_tv, "|   " + bean2.getArticle_date());
                break;
        }
    }
}
