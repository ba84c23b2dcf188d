/*
 * Lists video courses with a cover, title and subtitle, and supports paged loading. When the
 * course's category id is found in the app-wide category list, the category abbreviation is drawn
 * in front of the title as a colored tag through ColorTagSpan. Otherwise the plain title is shown.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.PublicVideoCourseBean;
import com.braveren.papaedu.view.ColorTagSpan;

import java.util.List;

public class StudyListAdapter extends BaseQuickAdapter<PublicVideoCourseBean, BaseViewHolder> implements LoadMoreModule {
    private boolean expired;

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public StudyListAdapter(int layoutResId, @Nullable List<PublicVideoCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicVideoCourseBean item) {
        ImageView iv = helper.getView(R.id.item_course_image_iv);
        Glide.with(MyApplication.Companion.getContextProperty()).load(item.getCourse().getCover_image_url())
                .apply(MyApplication.courseBlankOptions)
                .into(iv);
        String defaultStr = "";
        // A category id of 0, or a null or empty category list, skips the lookup and leaves the
        // title untagged.
        if (item.getCourse().getCategory_id() != 0 && AppConfig.categoryList != null
                && AppConfig.categoryList.size() != 0) {
            // Linear scan that stops at the first category whose id matches.
            for (CategoriesBean category : AppConfig.categoryList) {
                if (category.getId() == item.getCourse().getCategory_id()) {
                    // Padded with one space on each side, so an abbreviation "AB" gives " AB ", 4
                    // characters.
                    defaultStr = " " + category.getAbbr() + " ";
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(defaultStr)) {
            // Two more spaces separate the tag from the title. For " AB " and title "Math" the
            // text is " AB   Math", and the span covers indexes 0 to 4, the padded abbreviation
            // only.
            String titleStr = defaultStr + "  " + item.getCourse().getTitle();
            SpannableString span = new SpannableString(titleStr);
            span.setSpan(new ColorTagSpan(Color.parseColor("#FF667482"), -1, 11), 0, defaultStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.list_course_title_tv, span);
        } else {
            helper.setText(R.id.list_course_title_tv, item.getCourse().getTitle());
        }
        TextView tagTV = helper.getView(R.id.item_course_tag_tv);
        // The tag view is hidden for every row in this list.
        tagTV.setVisibility(View.GONE);
        helper.setText(R.id.list_course_time_tv, item.getSubtitle());
    }
}
