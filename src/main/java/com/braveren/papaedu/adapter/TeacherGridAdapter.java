/*
 * Fills a grid with teacher avatars and names. getView reuses cells through a holder kept in the
 * view tag. It logs the teacher's avatar and name, loads the avatar through Glide and sets the
 * name.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.TeachersBean;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.view.RoundImageView;

import java.util.List;

public class TeacherGridAdapter extends BaseAdapter {
    private List<TeachersBean> teachers;
    private Context context;

    public TeacherGridAdapter(List<TeachersBean> datas, Context mContext) {
        teachers = datas;
        context = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid never asks getView or getItem for a row.
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public Object getItem(int position) {
        return teachers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_list_grid_item, parent, false);
            viewHolder = new TeacherViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TeacherViewHolder) convertView.getTag();
        }
        // Logs through AppLog.error with an empty tag on every bind, so scrolling repeats these
        // lines.
        AppLog.error("", "size " + teachers.get(position).getAvatar());
        AppLog.error("", "size111 " + teachers.get(position).getName());
        // Uses the application context, so the image request follows the application's lifecycle
        // rather than the host activity's; defaultOptions supplies the shared load options.
        Glide.with(context.getApplicationContext())
                .load(teachers.get(position).getAvatar())
                .apply(MyApplication.defaultOptions)
                .into(viewHolder.avatarView);
        viewHolder.nameView.setText(teachers.get(position).getName());
        return convertView;
    }

    class TeacherViewHolder {
        RoundImageView avatarView;
        TextView nameView;

        /**
         * Both views are looked up once per inflated cell and reused on every later bind of that
         * cell.
         */
        public TeacherViewHolder(View view) {
            avatarView = view.findViewById(R.id.grid_teacher_icon_iv);
            nameView = view.findViewById(R.id.grid_teacher_name_tv);
        }
    }
}
