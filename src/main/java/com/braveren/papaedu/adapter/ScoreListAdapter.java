/*
 * Binds course rows for a list. Each row shows the cover image loaded by Glide, a title with an
 * optional coloured category tag, a tag badge styled by its text, the start date and the enrolment
 * count. The category lookup scans the global category list by id, as the schedule adapters do.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.ColorTagSpan;

import java.util.List;

public class ScoreListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public ScoreListAdapter(int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        ImageView imageView = helper.getView(R.id.item_course_image_iv);
        // Loads via the application context with the shared blank-course request options.
        Glide.with(MyApplication.Companion.getContextProperty()).load(item.getCover_image_url()).apply(MyApplication.courseBlankOptions).into(imageView);

        String category = "";
        // A category id of 0, or a missing or empty global list, leaves category empty, so no tag
        // is drawn.
        if (item.getCategory_id() != 0 && AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
            for (CategoriesBean categoryBean : AppConfig.categoryList) {
                if (categoryBean.getId() == item.getCategory_id()) {
                    category = " " + categoryBean.getAbbr() + " ";
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(category)) {
            String title = category + "  " + item.getTitle();
            SpannableString word = new SpannableString(title);
            ColorTagSpan span = new ColorTagSpan(Color.parseColor("#FF667482"),
                    Color.WHITE, 11);
            // The span covers only the padded abbreviation. For " M ", that is the first 3
            // characters.
            word.setSpan(span, 0, category.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.list_course_title_tv, word);
        } else {
            // Without a matching category, the row shows the name field rather than the title used
            // in the tagged branch.
            helper.setText(R.id.list_course_title_tv, item.getName());
        }

        TextView tagTv = helper.getView(R.id.item_course_tag_tv);
        if (TextUtils.isEmpty(item.getTag())) {
            tagTv.setVisibility(View.GONE);
        } else {
            // The live tag gets the gray background with green text. Any other non-empty tag gets
            // the recorded-course background with blue text.
            if (TextUtils.equals("直播", item.getTag())) {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setBackgroundResource(R.drawable.shape_gray_theme);
                tagTv.setTextColor(Color.parseColor("#FF20A84C"));
            } else {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setBackgroundResource(R.drawable.shape_record_bg);
                tagTv.setTextColor(Color.parseColor("#FF225375"));
            }
        }

        // Set even when the badge is hidden; an empty tag just leaves it blank.
        tagTv.setText(item.getTag());

        AppLog.error("111", "name: " + item.getName());

        helper.setText(R.id.list_course_time_tv, "活动时间：" + DateUtils.formatServerTime
                ("yyyy-MM-dd", item.getStarted_at()));
        helper.setText(R.id.list_course_price_tv, item.getEnrolls() + "人已报名");
    }
}
