/*
 * Binds replay lessons: name, video duration with view count, an optional download-status label
 * and a tag on the first row. Three status strings map to three labels; any other status,
 * including null, hides the label. setEditMode only stores the flag, so rows pick it up on their
 * next bind.
 */
package com.braveren.papaedu.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ReplayBean;

import java.util.List;

public class ReplayAdapter extends BaseQuickAdapter<ReplayBean.DataBean, BaseViewHolder> {
    private boolean editMode;

    public ReplayAdapter(int layoutResId, @Nullable List<ReplayBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayBean.DataBean item) {
        helper.setText(R.id.replay_name_tv,item.getName());
        // Duration and view count share one line separated by a bar; the item's detail object must
        // be present.
        helper.setText(R.id.replay_long_count_tv,item.getVideo_duration()+" | 已学习"+item.getDetail().getView_times()+"次");
        // Each branch sets visibility as well as text because a recycled holder may have had the
        // label hidden.
        if (TextUtils.equals("下载",item.getDownloadStatus())){
            helper.getView(R.id.download_status_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.download_status_tv,"正在下载");
        }else if (TextUtils.equals("暂停",item.getDownloadStatus())){
            helper.getView(R.id.download_status_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.download_status_tv,"暂停下载");
        }else if (TextUtils.equals("完成",item.getDownloadStatus())){
            helper.getView(R.id.download_status_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.download_status_tv,"已下载");
        }else {
            helper.getView(R.id.download_status_tv).setVisibility(View.GONE);
        }
        // The tag appears only on the item at layout position 0 and only while the flag is set;
        // INVISIBLE rather than GONE keeps its space so the row layout does not shift.
        if (helper.getLayoutPosition() == 0 && editMode){
            helper.getView(R.id.play_tag_tv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.play_tag_tv).setVisibility(View.INVISIBLE);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
