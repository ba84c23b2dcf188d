/*
 * Renders one row per downloadable video and lets the user start or pause that video's download.
 * Each bind looks up the video's download record by its URL and restores the task. It then turns
 * the task's status into a label, a size, a play/pause/wait icon and a percentage ring. A tap on
 * the control frame reads the task again, starts or pauses it, refreshes the whole list and posts
 * a download event. Starting a download needs a network, and off Wi-Fi it also needs a
 * confirmation dialog until the shared mobile-download flag is set. Binds that carry a payload
 * redraw only the status widgets.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.database.model.DownloadMedia;
import com.braveren.papaedu.event.DownloadEvent;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.CacheCleaner;
import com.braveren.papaedu.utils.NetworkUtil;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.CompletedView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadCourseAdapter extends BaseQuickAdapter<DownloadMedia, BaseViewHolder> {
    /**
     * Used for the network checks and to build the confirmation dialog.
     */
    private Context context;
    /**
     * The same list reference handed to the base adapter, so positions in the payload bind line up
     * with the adapter's data.
     */
    private List<DownloadMedia> courses;

    /**
     * Registers the delete label and the row body as child-click targets; the adapter that owns
     * this list sets the listener for them.
     */
    public DownloadCourseAdapter(int layoutResId, @Nullable List<DownloadMedia> data, Context context) {
        super(layoutResId, data);
        courses = data;
        this.context = context;
        addChildClickViewIds(R.id.delete_course_tv, R.id.course_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadMedia item) {
        helper.setText(R.id.item_name_tv, item.getTitle());
        // A video with no download record gets only its title; its size, status and controls are
        // left untouched.
        if (DownloadManager.getInstance().get(item.getVideoUrl()) == null) {
            return;
        }
        Progress progress = OkDownload.restore(DownloadManager.getInstance().get(item.getVideoUrl())).progress;

        // A total under 10 bytes is treated as not yet known, for example a task that has not
        // connected yet, so the size stored with the video is shown instead.
        if (progress.totalSize < 10) {
            helper.setText(R.id.item_teacher_tv, CacheCleaner.formatSize(item.getSize()));
        } else {
            helper.setText(R.id.item_teacher_tv, CacheCleaner.formatSize(progress.totalSize));
        }

        // A finished download hides the control frame and reports whether the saved file is still
        // on disk.
        if (progress.status == Progress.FINISH) {
            helper.getView(R.id.download_fl).setVisibility(View.GONE);
            if (new File(progress.filePath).exists()) {
                helper.setText(R.id.item_speed_tv, "已缓存");
            } else {
                helper.setText(R.id.item_speed_tv, "文件不存在");
            }
        } else if (progress.status == Progress.LOADING) {
            // fraction runs from 0 to 1 and is truncated to a whole percent, so 0.456 shows as 45.
            helper.setText(R.id.item_speed_tv, "下载中");
            helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.download_pause_iv)).setImageResource(R.drawable.download_pause_img);
            ((CompletedView) helper.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
        } else if (progress.status == Progress.PAUSE || progress.status == Progress.NONE || progress.status == Progress.ERROR) {
            // Paused, never-started and failed tasks all show the start icon so that a tap resumes
            // them; only the label differs.
            helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
            if (progress.status == Progress.ERROR) {
                helper.setText(R.id.item_speed_tv, "下载错误");
            } else {
                helper.setText(R.id.item_speed_tv, "已暂停");
            }
            ((ImageView) helper.getView(R.id.download_pause_iv)).setImageResource(R.drawable.download_start_img);
            ((CompletedView) helper.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
        } else if (progress.status == Progress.WAITING) {
            helper.setText(R.id.item_speed_tv, "等待中");
            helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.download_pause_iv)).setImageResource(R.drawable.download_wait_img);
            ((CompletedView) helper.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
        } else if (!TextUtils.isEmpty(progress.filePath) && (!new File(progress.filePath).exists())) {
            // Any other status whose recorded file is gone is shown as paused, so the user can
            // download it again.
            helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_speed_tv, "已暂停");
            ((ImageView) helper.getView(R.id.download_pause_iv)).setImageResource(R.drawable.download_start_img);
            ((CompletedView) helper.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
        }
        helper.getView(R.id.download_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task is restored again at tap time because its status may have changed since
                // this row was bound.
                DownloadTask task = OkDownload.restore(DownloadManager.getInstance().get(item.getVideoUrl()));
                // 暂停的状态下进行开启下载，需要区分wifi网络
                if (task.progress.status == Progress.PAUSE || task.progress.status == Progress.NONE || task.progress.status == Progress.ERROR) {
                    // Without any network nothing starts, and the list is neither refreshed nor
                    // notified.
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        ToastUtils.showToast(getContext().getString(R.string.no_net_tip));
                        return;
                    }
                    // mobileDownloadAccepted is a static flag shared across the app. Once the user
                    // agrees, later starts on mobile data skip this dialog.
                    if (!AppConfig.mobileDownloadAccepted && !NetworkUtil.isWifiConnected(context)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
//			设置弹框标题
                        builder.setTitle("提示");
//			设置弹框内容
                        builder.setMessage("当前网络不是wifi状态，是否下载？");
//			设置是否能点击空白处关闭弹框
                        builder.setCancelable(false);
//			设置否定按钮
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 不同意使用流量下载
                                AppConfig.mobileDownloadAccepted = false;
                            }
                        }).setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 同意使用流量下载
                                AppConfig.mobileDownloadAccepted = true;
                                // The download starts only from the positive button; cancelling
                                // leaves the task stopped.
                                task.start();
                            }
                        }).show();
                    } else {
                        // Reached on Wi-Fi, or on mobile data after the user has already accepted
                        // it.
                        task.start();
                    }
                } else if (task.progress.status == Progress.LOADING){
                    // Only a running task is paused; taps on waiting or finished tasks change
                    // nothing but still refresh the list.
                    task.pause();
                }
                // This runs right after the dialog is shown and before the user answers, so a
                // start chosen in the dialog appears only on a later refresh.
                notifyDataSetChanged();
                EventBus.getDefault().post(new DownloadEvent(null, false));
            }
        });
    }

    /**
     * A non-empty payload means a progress update. Only the status label, control frame, icon and
     * ring are redrawn, and convert and its click listener are skipped.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            DownloadMedia item = courses.get(position);
            if (DownloadManager.getInstance().get(item.getVideoUrl()) == null) {
                return;
            }

            Progress progress = OkDownload.restore(DownloadManager.getInstance().get(item.getVideoUrl())).progress;

            AppLog.error("DownloadCourseAdapter", "progress: " + progress.status);
            // Finished rows are labelled as cached here without the file-existence check that
            // convert makes.
            if (progress.status == Progress.FINISH) {
                holder.getView(R.id.download_fl).setVisibility(View.GONE);
                holder.setText(R.id.item_speed_tv, "已缓存");
            } else if (progress.status == Progress.LOADING) {
                holder.setText(R.id.item_speed_tv, "下载中");
                holder.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.download_pause_iv)).setImageResource(R.drawable.download_pause_img);
                ((CompletedView) holder.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
            } else if (progress.status == Progress.PAUSE || progress.status == Progress.NONE || progress.status == Progress.ERROR) {
                holder.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                if (progress.status == Progress.ERROR) {
                    holder.setText(R.id.item_speed_tv, "下载错误");
                } else {
                    holder.setText(R.id.item_speed_tv, "已暂停");
                }
                ((ImageView) holder.getView(R.id.download_pause_iv)).setImageResource(R.drawable.download_start_img);
                ((CompletedView) holder.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
            } else if (progress.status == Progress.WAITING) {
                holder.setText(R.id.item_speed_tv, "等待中");
                holder.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.download_pause_iv)).setImageResource(R.drawable.download_wait_img);
                ((CompletedView) holder.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
            } else if (progress.status == Progress.ERROR) {
                ToastUtils.showToast("下载错误");
            }
        }
    }
}
