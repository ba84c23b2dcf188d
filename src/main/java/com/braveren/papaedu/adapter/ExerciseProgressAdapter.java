/*
 * Renders one row per exercise part: its label, a progress view and a text showing the mastered
 * percentage, plus an optional line saying where practice last stopped.
 */
package com.braveren.papaedu.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ExerciseProgressBean;
import com.braveren.papaedu.view.CompletedView;

import java.util.List;

public class ExerciseProgressAdapter extends BaseQuickAdapter<ExerciseProgressBean.DataBean, BaseViewHolder> {

    public ExerciseProgressAdapter(int layoutResId, @Nullable List<ExerciseProgressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseProgressBean.DataBean item) {
        helper.setText(R.id.item_exercise_profile_part_name_tv,"Part"+item.getPart());
        CompletedView cv = helper.getView(R.id.item_exercise_profile_part_progress_pb);
        // The same percent value drives both the progress view and the text, e.g. 40 gives a
        // progress of 40 and the text 已掌握40%.
        cv.setProgress(item.getPercent());
        helper.setText(R.id.item_exercise_profile_part_progress_tv,"已掌握"+item.getPercent()+"%");
        TextView lastTv = helper.getView(R.id.item_exercise_profile_part_before_tv);
        // The last-practised line is hidden when the content is null or empty and made visible
        // otherwise, since a recycled view may carry the other state.
        if (!TextUtils.isEmpty(item.getLast_content())){
            lastTv.setVisibility(View.VISIBLE);
            lastTv.setText("上次练习到："+item.getLast_content());
        }else {
            lastTv.setVisibility(View.GONE);
        }

    }
}
