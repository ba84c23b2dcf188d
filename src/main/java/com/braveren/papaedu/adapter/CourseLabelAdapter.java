/*
 * Renders course labels as a single-choice strip. The row at selectedPosition, the first row by
 * default, gets the highlighted background and white text, and the others get the grey style. Each
 * bind also writes the choose flag on the item, so flags follow what was last drawn.
 * setSelectedPosition only stores the index, so rows change once they are rebound.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.CourseLabelBean;

import java.util.List;

/*
 *@Description:课程标签adapter
 * */
public class CourseLabelAdapter extends BaseQuickAdapter<CourseLabelBean, BaseViewHolder> {
    private int selectedPosition = 0;


    public CourseLabelAdapter(int layoutResId, @Nullable List<CourseLabelBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLabelBean item) {
        TextView tv = helper.getView(R.id.course_label_name_tv);
        tv.setText(item.getName());

        if (helper.getLayoutPosition() == selectedPosition) {
            item.setChoose(true);
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundResource(R.drawable.confirm_button_shape);
        } else {
            tv.setTextColor(Color.parseColor("#FF3E4F48"));
            tv.setBackgroundResource(R.drawable.shape_gray_theme);
            item.setChoose(false);
        }


    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
