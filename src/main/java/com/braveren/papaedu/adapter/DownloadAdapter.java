/*
 * Binds each offline course row to a list item: a selection checkbox shown only in edit mode, the
 * course name, and a download area whose look depends on the stored status. The checkbox writes
 * straight into the model's selected flag, so callers read selections back from the data list.
 * Taps on the download frame are reported as child clicks so the host can act on them.
 */
package com.braveren.papaedu.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.sql.entity.OfflineCourseModel;
import com.braveren.papaedu.utils.CacheCleaner;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.view.CompletedView;

import java.util.List;

public class DownloadAdapter extends BaseQuickAdapter<OfflineCourseModel, BaseViewHolder> {
    private boolean editMode;
    public DownloadAdapter(int layoutResId, @Nullable List<OfflineCourseModel> data) {
        super(layoutResId, data);
        // Registers the download frame so the base adapter forwards its taps to a child-click
        // listener rather than treating them as a row click.
        addChildClickViewIds(R.id.download_fl);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseModel item) {
        CheckBox cb = helper.getView(R.id.item_select_cb);
        if (editMode){
            cb.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked because a recycled holder still carries
            // the previous row's listener; otherwise setting the state would write this row's
            // value into the old item.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(item.isSelected());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Selection lives on the model, not the view, so it survives recycling and can
                    // be gathered by walking the data list.
                    item.setSelected(isChecked);
                }
            });
        }else {
            cb.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_name_tv,item.getCourseName());
        ImageView endIv = helper.getView(R.id.item_download_next_iv);
        FrameLayout fl = helper.getView(R.id.download_fl);
        ImageView startIv = helper.getView(R.id.download_start_iv);
        ImageView pauseIv = helper.getView(R.id.download_pause_iv);
        CompletedView pb = helper.getView(R.id.download_progress_pb);


        // These status strings match what DownloadService writes: "完成" when finished, "暂停" when
        // paused or failed. Any other value, including null, is shown as downloading.
        if (TextUtils.equals("完成",item.getDownloadStatus())){
            // Finished rows show the teacher and the total size formatted from the course length,
            // and swap the progress frame for the next arrow.
            helper.setText(R.id.item_teacher_tv,"老师："
                    +item.getTeacherName()+" | "+ CacheCleaner.formatSize(item.getCourseLength()));
            endIv.setVisibility(View.VISIBLE);
            fl.setVisibility(View.GONE);
        }else if (TextUtils.equals("暂停",item.getDownloadStatus())){
            helper.setText(R.id.item_teacher_tv,"暂停下载");
            endIv.setVisibility(View.GONE);
            fl.setVisibility(View.VISIBLE);
            startIv.setVisibility(View.VISIBLE);
            pauseIv.setVisibility(View.GONE);
            // Progress is a percentage of bytes written to the total; e.g. 3000 of 12000 gives
            // 300000 / 12000 = 25. Multiplying by 100 before the integer division keeps precision,
            // while dividing first would give 0 for any partial download.
            pb.setProgress((int) (item.getCurrentLength()*100/item.getCourseLength()));
        }else {
            helper.setText(R.id.item_teacher_tv,"正在下载");
            endIv.setVisibility(View.GONE);
            fl.setVisibility(View.VISIBLE);
            startIv.setVisibility(View.GONE);
            pauseIv.setVisibility(View.VISIBLE);
            // Uses the same percentage as the paused branch, but shows the pause icon instead of
            // the start icon.
            int p = (int) (item.getCurrentLength()*100/item.getCourseLength());
            AppLog.debug("offline---","progress: "+ p);
            pb.setProgress(p);

        }

    }

    /**
     * Only stores the flag; the list must be rebound, e.g. by a notify call, before checkboxes
     * appear or hide.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
