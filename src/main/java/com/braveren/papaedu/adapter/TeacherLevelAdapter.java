/*
 * Fills the teacher-level grid in the buy dialog from a list whose elements may be either of two
 * course-detail level types, and marks one position as chosen. The list is read as it stands, so
 * the caller edits it and calls notifyDataSetChanged to redraw. getView reuses item views through
 * a holder stored in the view tag, paints the chosen cell green and the others gray, and takes
 * each label from nameOf. Reading and changing the selection goes through getChoosePosition and
 * setChoosePosition.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.CourseDetailBean;
import com.braveren.papaedu.bean.CourseDetailBean2;
import com.braveren.papaedu.config.AppConfig;

import java.util.List;

/**
 * 购买弹窗里的师资（老师级别）选择。
 * The list holds the teacher levels of either course detail bean: the public course detail page
 * passes CourseDetailBean's, the cart passes CourseDetailBean2's.
 */
public class TeacherLevelAdapter extends BaseAdapter {
    private List<?> teacherLevels;
    private Context context;
    /**
     * Starts at 0, so the first level is highlighted until another position is set.
     */
    private int choosePosition;

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear after the
     * next notifyDataSetChanged.
     */
    public TeacherLevelAdapter(List<?> data, Context mContext) {
        this.context = mContext;
        teacherLevels = data;
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    /**
     * Only stores the index. The caller must call notifyDataSetChanged to redraw.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    @Override
    public int getCount() {
        return teacherLevels.size();
    }

    @Override
    public Object getItem(int position) {
        return teacherLevels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherLevelViewHolder viewHolder;
        // A new view is inflated only when there is none to recycle; a recycled view brings its
        // holder back through the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_buy, parent, false);
            viewHolder = new TeacherLevelViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TeacherLevelViewHolder) convertView.getTag();
        }

        // Both branches set the background and the text colour, because a recycled view may still
        // show the other state. If choosePosition is outside 0..count-1, no cell matches and every
        // cell is gray.
        if (position == choosePosition) {
            viewHolder.nameView.setBackgroundResource(R.drawable.shape_buy_green_outline);
            viewHolder.nameView.setTextColor(AppConfig.GREEN_COLOR);
        } else {
            viewHolder.nameView.setBackgroundResource(R.drawable.shape_gray_outline);
            viewHolder.nameView.setTextColor(Color.parseColor("#999999"));
        }
        viewHolder.nameView.setText(nameOf(teacherLevels.get(position)));
        return convertView;
    }

    /**
     * Any element that is not the CourseDetailBean2 level type is cast to the CourseDetailBean
     * level type, so a list holding anything else throws ClassCastException here.
     */
    private static String nameOf(Object level) {
        if (level instanceof CourseDetailBean2.AttributesBean.TeacherLevelBean) {
            return ((CourseDetailBean2.AttributesBean.TeacherLevelBean) level).getName();
        }
        return ((CourseDetailBean.DataBean.AttributesBean.TeacherLevelBean) level).getName();
    }

    class TeacherLevelViewHolder {
        private TextView nameView;

        public TeacherLevelViewHolder(View view) {
            nameView = view.findViewById(R.id.buy_name_tv);
        }
    }
}
