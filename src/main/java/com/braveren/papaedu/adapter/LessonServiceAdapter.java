/*
 * Lists lesson services with an icon loaded through Glide and a title, and also fills the
 * description text when the adapter was created with flag 1.
 */
package com.braveren.papaedu.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.LessonServiceBean;

import java.util.List;

/**
 * 课程服务描述适配器
 */
public class LessonServiceAdapter extends BaseQuickAdapter<LessonServiceBean, BaseViewHolder> {

    /**
     * Fixed at construction; 1 means the content text is filled, any other value leaves
     * item_service_content_tv as the layout defines it.
     */
    private int displayMode;//显示内容判断

    public LessonServiceAdapter(int layoutResId, @Nullable List<LessonServiceBean> data, int flag) {
        super(layoutResId, data);
        displayMode = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonServiceBean item) {
        ImageView serviceIcon = helper.getView(R.id.item_service_icon_iv);
        Glide.with(MyApplication.Companion.getContextProperty()).
                load(item.getImage_url()).apply(MyApplication.plainOptions).
                into(serviceIcon);

        helper.setText(R.id.item_service_name_tv, item.getTitle());
        if (displayMode == 1) {
            helper.setText(R.id.item_service_content_tv, item.getContent());
        }

    }
}
