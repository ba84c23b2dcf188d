/*
 * Backs a grid of subject attributes in the purchase dialog. getView recycles rows through a
 * holder stored in each row's tag. It draws the row at selectedPosition with a green outline and
 * green text, and every other row in gray. The caller sets the position and then calls
 * notifyDataSetChanged. The list is the caller's own reference.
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
import com.braveren.papaedu.config.AppConfig;

import java.util.List;

/**
 * 购买弹窗里的科目选择
 */
public class AttributeAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the caller makes appear after the next notifyDataSetChanged.
     */
    private List<CourseDetailBean.DataBean.AttributesBean> attributes;
    private Context context;
    /**
     * Starts at 0, so the first attribute is highlighted until another position is set.
     */
    private int selectedPosition;

    public AttributeAdapter(List<CourseDetailBean.DataBean.AttributesBean> data, Context mContext) {
        this.context = mContext;
        attributes = data;
    }

    /**
     * Only stores the index. The caller must call notifyDataSetChanged to redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
        // Ids are positions, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttributeViewHolder viewHolder;
        // A new row is inflated and keeps its holder as its tag; a recycled row takes its holder
        // from the tag, so the text view is looked up only once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_buy, parent, false);
            viewHolder = new AttributeViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AttributeViewHolder) convertView.getTag();
        }

        // Both branches set the background and the color, so a recycled row that was selected
        // doesn't keep the green look.
        if (position == selectedPosition) {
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

        /**
         * Looked up once when the row is inflated, then kept in the row's tag for reuse.
         */
        public AttributeViewHolder(View view) {
            nameView = view.findViewById(R.id.buy_name_tv);
        }
    }
}
