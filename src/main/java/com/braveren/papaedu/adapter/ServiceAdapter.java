/*
 * Binds each service entry's title into service_name_tv; the adapter keeps no state and registers
 * no click views.
 */
package com.braveren.papaedu.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.MoreServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<MoreServiceBean.DataBean, BaseViewHolder> {


    public ServiceAdapter(int layoutResId, @Nullable List<MoreServiceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreServiceBean.DataBean item) {
        // Only the title is bound; no other field of the entry reaches the row.
        helper.setText(R.id.service_name_tv, item.getTitle());
    }

}
