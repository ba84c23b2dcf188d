/*
 * Binds the day's live lessons to rows. Each row gets a start–end time, a duration, a title with
 * an optional coloured subject tag, a type line and a status label. One-on-one lessons take their
 * subject from the item's own category id and subject. Class lessons use the attached course's
 * category and name. In home mode, the third row can show a "more" link, which is registered as a
 * child-click view for the host to handle.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.ScheduleListBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.ColorTagSpan;

import java.util.List;

public class ScheduleLiveAdapter extends BaseQuickAdapter<ScheduleListBean, BaseViewHolder> {

    private boolean homeMode;
    private int lessonCount;

    public ScheduleLiveAdapter(int layoutResId, @Nullable List<ScheduleListBean> data) {
        super(layoutResId, data);
        // Makes taps on the "more" text reach the adapter's child-click listener.
        addChildClickViewIds(R.id.schedule_more_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleListBean item) {
        helper.getView(R.id.item_schedule_rl).setVisibility(View.VISIBLE);

        helper.setText(R.id.course_time_tv, DateUtils.formatServerTime("HH:mm",
                item.getStarted_at())
                + " - " + DateUtils.formatServerTime("HH:mm",
                item.getEnded_at()));
        // Passes the lesson's length (end minus start) and 3600 to DateUtils.formatPercent, and
        // appends "h".
        helper.setText(R.id.course_long_tv, DateUtils.formatPercent((item.getEnded_at() - item.getStarted_at()), 3600) + "h");

        if (item.isPersonal()) {
            //1v1
            String category = ""; // 最终呈现的科目字符
            String categoryName = "";

            // Linear scan of the global category list. A category id of 0, or a missing or empty
            // list, leaves category empty and the title untagged.
            if (item.getCategory_id() != 0 && AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
                for (CategoriesBean categoryBean : AppConfig.categoryList) {
                    if (categoryBean.getId() == item.getCategory_id()) {
                        // Pads the abbreviation with a space on each side, so the tag drawn by
                        // ColorTagSpan has inner margins.
                        category = " " + categoryBean.getAbbr() + " ";
                        categoryName = categoryBean.getName();
                        break;
                    }
                }
            }
            // The one-on-one title is the category name, then the subject, then "1v1". For a
            // category id with no match, the name is empty.
            String course_subject = categoryName + item.getCourse_subject() + "1v1";

            if (!TextUtils.isEmpty(category)) {
                String title = category + "  " + course_subject;
                SpannableString word = new SpannableString(title);
                ColorTagSpan span = new ColorTagSpan(Color.parseColor("#FF667482"),
                        Color.WHITE, 11);
                // The span end equals category.length(). For abbreviation "M", category is " M "
                // (3 chars), the title adds 2 spaces and the subject, and the end is title length
                // minus subject length minus 2, which is 3. That covers only the padded tag.
                word.setSpan(span, 0, title.length() - course_subject.length() - 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.course_name_tv, word);
            } else {
                helper.setText(R.id.course_name_tv, course_subject);
            }
            helper.setText(R.id.course_subject_name_tv, "1v1丨" + item.getTeacher() + " 老师");

        } else {
            //班课
            String category = "";

            if (item.getCourse().getCategory_id() != 0 && AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
                for (CategoriesBean categoryBean : AppConfig.categoryList) {
                    if (categoryBean.getId() == item.getCourse().getCategory_id()) {
                        category = " " + categoryBean.getAbbr() + " ";
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(category)) {
                String title = category + "  " + item.getCourse().getName();
                SpannableString word = new SpannableString(title);
                ColorTagSpan span = new ColorTagSpan(Color.parseColor("#FF667482"),
                        Color.WHITE, 11);
                // Only the padded abbreviation gets the tag colours; the two spaces and the course
                // name stay plain.
                word.setSpan(span, 0, category.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.course_name_tv, word);
            } else {
                helper.setText(R.id.course_name_tv, item.getCourse().getName());
            }
            helper.setText(R.id.course_subject_name_tv, "班课丨" + item.getTitle());

        }

        TextView statusTv = helper.getView(R.id.course_status_tv);
        // Same status-to-label mapping as the course adapter, but applied to every row, without a
        // mode check.
        if (item.getStatus() == 1) {
            statusTv.setTextColor(AppConfig.GREEN_COLOR);
            statusTv.setText("进入教室");
        } else if (item.getStatus() == 2) {
            if (!item.isIs_online_course()) {
                statusTv.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                statusTv.setText("已完成");
            } else {
                if (item.isIs_recorded()) {
                    statusTv.setTextColor(AppConfig.GREEN_COLOR);
                    statusTv.setText("观看回放");
                } else {
                    statusTv.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                    statusTv.setText("回放生成中");
                }
            }
        } else if (item.getStatus() == 3) {
            if (item.isIs_recorded()) {
                statusTv.setTextColor(AppConfig.GREEN_COLOR);
                statusTv.setText("观看回放");
            } else {
                statusTv.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                statusTv.setText("已取消");
            }

        } else {
            statusTv.setText("");
        }

        // The "more" link appears only in home mode, on the row at adapter position 2 (the third),
        // when there are more than three lessons.
        if (homeMode && helper.getAdapterPosition() == 2 && lessonCount > 3) {
            helper.getView(R.id.schedule_more_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.schedule_more_tv).setVisibility(View.GONE);
        }
    }

    public void setHomeMode(boolean homeMode) {
        this.homeMode = homeMode;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }
}
