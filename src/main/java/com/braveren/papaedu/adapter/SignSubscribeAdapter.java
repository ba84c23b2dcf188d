/*
 * Lists the phases of a subscribed sign-in program with each phase's title, optional tips and an
 * action button. The button's look depends on the item's status key. The action area is registered
 * as a child click view, so the host handles its taps.
 */
package com.braveren.papaedu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.SignSubscribeListBean;

import java.util.List;

public class SignSubscribeAdapter extends BaseQuickAdapter<SignSubscribeListBean, BaseViewHolder> {
    private float density = MyApplication.Companion.getContextProperty().getResources().getDisplayMetrics().density;

    public SignSubscribeAdapter(int layoutResId, @Nullable List<SignSubscribeListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.item_sign_go_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignSubscribeListBean item) {
        TextView nameTV = helper.getView(R.id.item_sign_name_tv);
        nameTV.setText(item.getPhase().getTitle());
        // Empty or null tips hide the info line with GONE so it takes no space; otherwise the line
        // is shown and filled.
        if (TextUtils.isEmpty(item.getPhase().getTips())) {
            helper.getView(R.id.item_sign_info_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_sign_info_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_sign_info_tv, item.getPhase().getTips());
        }
        // The name color is reset to dark before the status branches. Key 3 lightens it, and a
        // recycled row would otherwise keep the light color.
        nameTV.setTextColor(AppConfig.TEXT_DARK_COLOR);
        // Key 1 hides the action with INVISIBLE, which keeps its space, and keys 2 and 3 show it
        // with different icons and labels. Any other key leaves visibility, icon and label as the
        // recycled view had them.
        if (item.getStatus().getKey() == 1) {
            helper.getView(R.id.item_sign_go_ll).setVisibility(View.INVISIBLE);
        } else if (item.getStatus().getKey() == 2) {
            helper.getView(R.id.item_sign_go_ll).setVisibility(View.VISIBLE);
            ImageView iv = helper.getView(R.id.sign_status_iv);
            iv.setImageResource(R.mipmap.sign_go);
            helper.setText(R.id.sign_status_tv, "立即打卡");
        } else if (item.getStatus().getKey() == 3) {
            helper.getView(R.id.item_sign_go_ll).setVisibility(View.VISIBLE);
            nameTV.setText(item.getPhase().getTitle());
            nameTV.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
            ImageView iv = helper.getView(R.id.sign_status_iv);
            iv.setImageResource(R.mipmap.sign_loook_back);
            helper.setText(R.id.sign_status_tv, "查看回放");
        }
    }
}
