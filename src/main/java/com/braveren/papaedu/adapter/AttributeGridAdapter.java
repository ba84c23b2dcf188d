/*
 * Backs a grid of course attribute options, one text cell per attribute, with one highlighted
 * choice. getView inflates or reuses a cell and keeps its TextView in a holder stored as the view
 * tag. It then styles the cell with a green outline when the row index equals choosePosition, and
 * gray otherwise. Callers move the highlight through setChoosePosition, and the grid must rebind
 * before the change shows.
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
import com.braveren.papaedu.bean.CourseDetailBean2;
import com.braveren.papaedu.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AttributeGridAdapter extends BaseAdapter {
    private List<CourseDetailBean2.AttributesBean> attributes = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted cell. It starts at 0, so the first attribute is highlighted until a
     * caller sets another; a value outside 0..count-1 highlights nothing.
     */
    private int choosePosition;

    public int getChoosePosition() {
        return choosePosition;
    }

    /**
     * Only stores the index; cells restyle only when getView runs again, e.g. after
     * notifyDataSetChanged.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    public AttributeGridAdapter(List<CourseDetailBean2.AttributesBean> data, Context mContext) {
        this.context = mContext;
        attributes = data;
    }

    @Override
    public int getCount() {
        return attributes.size();
    }

    @Override
    public Object getItem(int position) {
        return attributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttributeViewHolder viewHolder;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // holder attached as the tag; otherwise the holder attached earlier is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_buy, parent, false);
            viewHolder = new AttributeViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AttributeViewHolder) convertView.getTag();
        }

        // Both branches set background and text color because a recycled cell may still carry the
        // other state.
        if (position == choosePosition) {
            viewHolder.nameView.setBackgroundResource(R.drawable.shape_buy_green_outline);
            viewHolder.nameView.setTextColor(AppConfig.GREEN_COLOR);
        } else {
            viewHolder.nameView.setBackgroundResource(R.drawable.shape_gray_outline);
            viewHolder.nameView.setTextColor(Color.parseColor("#999999"));
        }
        viewHolder.nameView.setText(attributes.get(position).getName());
        return convertView;
    }

    class AttributeViewHolder {
        private TextView nameView;

        public AttributeViewHolder(View view) {
            nameView = view.findViewById(R.id.buy_name_tv);
        }
    }
}
