/*
 * Binds each schedule entry's name, taught-at time and teacher name as plain text, with load-more
 * support for paged lists. The stored context is not read while binding.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ScheduleBean;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleBean.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    private Context context;

    public ScheduleAdapter(int layoutResId, @Nullable List<ScheduleBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean.DataBean item) {
        helper.setText(R.id.schedule_name_tv,item.getName());
        helper.setText(R.id.schedule_time_tv,item.getTaught_at());
        // The teacher object is read without a check, so each entry needs one.
        helper.setText(R.id.schedule_teacher_tv,item.getTeacher().getName());
    }
}
