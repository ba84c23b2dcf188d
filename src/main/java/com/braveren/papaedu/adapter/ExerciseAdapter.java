/*
 * Shows each exercise as its cover image, loaded with Glide using the shared cover request
 * options; no other field of the item is bound. It also takes on the library's load-more module so
 * a paged list can append further pages.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.ExerciseBean;

import java.util.List;

public class ExerciseAdapter extends BaseQuickAdapter<ExerciseBean.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    private Context context;

    public ExerciseAdapter(int layoutResId, @Nullable List<ExerciseBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseBean.DataBean item) {
        ImageView imgIv = helper.getView(R.id.item_exercise_iv);
        // The application context is used so the image request is tied to the app rather than to
        // the lifecycle of the screen that was passed in.
        Glide.with(context.getApplicationContext()).load(item.getCover_image())
                .apply(MyApplication.coverOptions)
                .into(imgIv);
    }
}
