/*
 * Lists one-to-one courses with a category tag, teacher, lesson counts, expiry date and next
 * lesson time. The category abbreviation and name come from the global AppConfig.categoryList; the
 * expired flag set through setExpired dims every row and hides the next-lesson block.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.PersonalCourseListBean;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.ColorTagSpan;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 个人课程列表适配器
 */
public class PersonalCourseAdapter extends BaseQuickAdapter<PersonalCourseListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Applies to all rows at once; setExpired does not refresh, so set it before loading data or
     * refresh afterwards.
     */
    private boolean expired;//是否过期

    public PersonalCourseAdapter(int layoutResId, @Nullable List<PersonalCourseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCourseListBean item) {

        // Hides the divider above the first row only.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        //截取科目名称
        String categoryName = "";
        String courseCategory = "";
        if (item.getCategory_id() != 0 && AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
            for (CategoriesBean bean : AppConfig.categoryList) {
                if (bean.getId() == item.getCategory_id()) {
                    categoryName = " " + bean.getAbbr() + " ";
                    courseCategory = bean.getName();
                    break;
                }
            }
        }
        // Name comes from the matched category name, or from the subject alone when no category
        // matched, always ending in 1v1.
        courseCategory += item.getCourse_subject() + "1v1";
        if (!TextUtils.isEmpty(categoryName)) {
            String head = categoryName + "  " + courseCategory;
            SpannableString spannableString = new SpannableString(head);
            //指定颜色
            ColorTagSpan span = new ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 11);
            spannableString.setSpan(span, 0, categoryName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_course_name_tv, spannableString);
        } else {
            helper.setText(R.id.item_course_name_tv, courseCategory);
        }

        helper.setText(R.id.course_teacher_tv, item.getTeacher() + "老师");
        // Drops a trailing zero: 10.0 formats as 10, 2.5 stays 2.5.
        DecimalFormat decimalFormat = new DecimalFormat("#####.#");
        String total = decimalFormat.format(item.getPeriod().getTotal());
        String finish = decimalFormat.format(item.getPeriod().getFinished());
        // Remaining is computed before formatting, e.g. total 10 and finished 2.5 give remain 7.5
        // and the text 2.5/7.5 with 2.5 green.
        String remain = decimalFormat.format(item.getPeriod().getTotal() - item.getPeriod().getFinished());
        helper.setText(R.id.item_course_total_tv, total);
        SpannableString spannableString = new SpannableString(finish + "/" + remain);
        spannableString.setSpan(new ForegroundColorSpan(AppConfig.GREEN_COLOR), 0, finish.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_course_finish_num_tv, spannableString);
        helper.setText(R.id.item_course_period_tv, DateUtils.formatServerTime("yyyy/MM/dd", item.getExpired_at()));

        if (expired) { //已过期变淡
            helper.getView(R.id.item_my_personal_course_ll).setAlpha(0.5f);
            helper.getView(R.id.course_next_time_ll).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_my_personal_course_ll).setAlpha(1f);
            helper.getView(R.id.course_next_time_ll).setVisibility(View.VISIBLE);

            // A start time of 0 means no next lesson is scheduled, shown as a dash; otherwise the
            // full start date and time are followed by the end time of day.
            if (item.getNext().getStarted_at() == 0) {
                helper.setText(R.id.item_course_next_time_tv, "-");
            } else {
                helper.setText(R.id.item_course_next_time_tv, DateUtils.formatServerTime("yyyy/MM/dd HH:mm", item.getNext().getStarted_at()) + " - " +
                        DateUtils.formatServerTime("HH:mm", item.getNext().getEnded_at()));
            }
        }

    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
