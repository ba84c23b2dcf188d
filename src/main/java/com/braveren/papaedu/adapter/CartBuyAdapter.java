/*
 * Binds the read-only course rows on the purchase page: cover, unit price, quantity, teacher line,
 * title with a category tag, and a course-type label. Unlike the cart adapter it has no checkbox,
 * no status handling and no line total. All styling decisions are made again on every bind, so
 * recycled views show the current item.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.CartBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.view.ColorTagSpan;
import com.braveren.papaedu.view.RoundImageView;

import java.util.List;

/**
 * 购买页课程信息
 */
public class CartBuyAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    private Context context;

    public CartBuyAdapter(int layoutResId, @Nullable List<CartBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        RoundImageView img = helper.getView(R.id.detail_cover_image_iv);
        // Glide is bound to the application context, so the stored context field is not used here.
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getCourse().getCover_image_url())
                .apply(MyApplication.courseBlankOptions)
                .into(img);

        // The float is concatenated directly, so 19.9 shows as "¥ 19.9" with no fixed decimal
        // places.
        helper.setText(R.id.detail_unit_price_tv, "¥ " + item.getCourse_attribute().getUnit_price());
        // Quantity is shown with an "X" prefix, for example 3 becomes "X3".
        helper.setText(R.id.detail_num_tv, "X" + item.getBuy_qty());

        // The line is hidden only when both names are empty. If only the level is empty, a dash
        // stands in for it, for example subject "Math" gives "Math；-".
        if (TextUtils.isEmpty(item.getCourse_subject().getName()) && TextUtils.isEmpty(item.getTeacher_level().getName())) {
            helper.getView(R.id.detail_teacher_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.detail_teacher_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.detail_teacher_tv, item.getCourse_subject().getName() + "；" +
                    (TextUtils.isEmpty(item.getTeacher_level().getName()) ? "-" : item.getTeacher_level().getName()));
        }

        //设置课程的名称，课程名称前添加分类缩写前缀
        String prefix = "";
        int categoryId = item.getCourse().getCategory_id();
        List<CategoriesBean> categoriesBeans = AppConfig.categoryList;
        // Category id 0, a null list or an empty list skips the lookup. The first category whose
        // id matches supplies the space-padded abbreviation.
        if (categoryId != 0 && categoriesBeans != null && categoriesBeans.size() != 0) {
            for (CategoriesBean categoriesBean : AppConfig.categoryList) {
                if (categoriesBean.getId() == item.getCourse().getCategory_id()) {
                    prefix = " " + categoriesBean.getAbbr() + " ";
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(prefix)) {
            SpannableString spannableString = new SpannableString(prefix + "  " + item.getCourse().getTitle());
            ColorTagSpan colorTagSpan = new ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 11);
            // The tag span covers only the padded prefix. The two spaces after it and the title
            // keep plain styling.
            spannableString.setSpan(colorTagSpan, 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.detail_course_tv, spannableString);
        } else {
            helper.setText(R.id.detail_course_tv, item.getCourse().getTitle());
        }

        TextView itemCourseTag =  helper.getView(R.id.item_course_tag_tv);
        // An empty tag hides the label. "直播" uses the first background and text colour, and any
        // other tag uses the second.
        if (TextUtils.isEmpty(item.getCourse().getTag())){
            itemCourseTag.setVisibility(View.GONE);
        } else if (TextUtils.equals("直播",item.getCourse().getTag())){
            itemCourseTag.setVisibility(View.VISIBLE);
            itemCourseTag.setBackgroundResource(R.drawable.shape_gray_theme);
            itemCourseTag.setTextColor(Color.parseColor("#FF20A84C"));
        }else {
            itemCourseTag.setVisibility(View.VISIBLE);
            itemCourseTag.setBackgroundResource(R.drawable.shape_record_bg);
            itemCourseTag.setTextColor(Color.parseColor("#FF225375"));
        }
        itemCourseTag.setText(item.getCourse().getTag());

        helper.setText(R.id.list_course_time_tv,item.getCourse().getSubtitle());
    }
}
