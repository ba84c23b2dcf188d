/*
 * Shows the user's course groups as cards: cover image, title optionally prefixed with a colored
 * category tag, a live or recorded style label, and a subtitle, with price and play count hidden.
 * The category tag comes from matching the group's category id against the global
 * AppConfig.categoryList.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.ScoreBean;
import com.braveren.papaedu.view.ColorTagSpan;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> implements LoadMoreModule {

    public MineAdapter(int layoutResId, @Nullable List<ScoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {

        RoundedImageView courseImage = helper.getView(R.id.item_course_image_iv);
        Glide.with(MyApplication.Companion.getContextProperty()).load(item.getCommunity_group().getCover_image_url()).apply(MyApplication.courseBlankOptions).into(courseImage);

        // Stays empty when the category id is 0, the global list is empty or unset, or no entry
        // matches; the title is then shown without a tag.
        String categoryName = "";
        int categoryId = item.getCommunity_group().getCategory_id();
        if (categoryId != 0 && AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
            for (CategoriesBean bean : AppConfig.categoryList) {
                if (bean.getId() == item.getCommunity_group().getCategory_id()) {
                    // Padded with a space on each side so the tag span has margin, e.g.
                    // abbreviation X gives " X " of length 3.
                    categoryName = " " + bean.getAbbr() + " ";
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(categoryName)) {
            String head = categoryName + "  " + item.getCommunity_group().getTitle();
            SpannableString spannableString = new SpannableString(head);
            //指定颜色
            ColorTagSpan span = new ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 11);
            // The span covers only the padded abbreviation, chars 0 to 3 in the example, leaving
            // the two separator spaces and title unstyled.
            spannableString.setSpan(span, 0, categoryName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.list_course_title_tv, spannableString);
        } else {
            helper.setText(R.id.list_course_title_tv, item.getCommunity_group().getTitle());
        }


        TextView tagLabel = helper.getView(R.id.item_course_tag_tv);
        if (TextUtils.isEmpty(item.getCommunity_group().getTag())) {
            tagLabel.setVisibility(View.GONE);
        } else if (TextUtils.equals("直播", item.getCommunity_group().getTag())) {
            tagLabel.setVisibility(View.VISIBLE);
            tagLabel.setBackgroundResource(R.drawable.shape_gray_theme);
            tagLabel.setTextColor(Color.parseColor("#FF20A84C"));
        } else {
            tagLabel.setVisibility(View.VISIBLE);
            tagLabel.setBackgroundResource(R.drawable.shape_record_bg);
            tagLabel.setTextColor(Color.parseColor("#FF225375"));
        }

        tagLabel.setText(item.getCommunity_group().getTag());
        helper.setText(R.id.list_course_time_tv, item.getCommunity_group().getSubtitle());

        // INVISIBLE rather than GONE keeps the space of these views, so the card layout does not
        // shift.
        helper.getView(R.id.list_course_price_tv).setVisibility(View.INVISIBLE);
        helper.getView(R.id.list_course_play_num_tv).setVisibility(View.INVISIBLE);
    }
}
