/*
 * Binds one class-schedule row per course: a 1-based index, the start–end time, the teacher, the
 * video size, a status label, and download controls when a replay video exists. The download state
 * comes from two places. First, a greenDAO lookup finds the user's saved DownloadMedia record for
 * this video URL and course id. Second, OkDownload restores the task for that URL and reports its
 * Progress. The task's listener calls notifyDataSetChanged, which rebinds every row and repeats
 * this lookup. The downloadMode flag, set by the caller, chooses between the status label and the
 * download controls.
 */
package com.braveren.papaedu.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ScheduleCourseBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.database.model.DownloadMedia;
import com.braveren.papaedu.sql.greendao.NewCourseModelDao;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.CacheCleaner;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.view.CompletedView;

import java.io.File;
import java.util.List;

public class PersonalLessonScheduleAdapter extends BaseQuickAdapter<ScheduleCourseBean, BaseViewHolder> {

    private String courseId;

    private String userId;

    /**
     * greenDAO access to saved DownloadMedia records, queried once per bound row that has a replay
     * video.
     */
    private NewCourseModelDao courseDao;
    /**
     * Off by default, so rows show the status label until setDownloadMode(true) is called and the
     * rows are rebound.
     */
    private boolean downloadMode;

    public PersonalLessonScheduleAdapter(int layoutResId, @Nullable List<ScheduleCourseBean> data) {
        super(layoutResId, data);
        courseDao = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao();
        // Read once at construction, so a user switch after the adapter is created is not
        // reflected in the download lookups.
        userId = SharedPrefUtils.getString("userId");
        // Taps on these two download views go to the adapter's child-click listener instead of the
        // row click.
        addChildClickViewIds(R.id.course_download_status_ll,R.id.download_fl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleCourseBean item) {
        // Adapter positions start at 0, so the first row shows "1".
        helper.setText(R.id.item_num_tv, String.valueOf(helper.getAdapterPosition() +1));
        String started_at = DateUtils.formatServerTime("MM月dd日 HH:mm", item.getStarted_at());
        String ended_at = DateUtils.formatServerTime("HH:mm", item.getEnded_at());
        helper.setText(R.id.item_lesson_time_tv, started_at + " - " + ended_at);
        helper.setText(R.id.item_lesson_teacher_tv, item.getTeacher());
        helper.setText(R.id.course_download_status_tv,
                CacheCleaner.formatSize(item.getVideo_size()));
        TextView tvCourseStatus = (TextView) helper.getView(R.id.item_lesson_status_tv);
        //status:课程状态 1：未开始 2：已结束 3：已取消
        if (item.getStatus() == 1) {
            //未开始，进入教室
            tvCourseStatus.setTextColor(AppConfig.GREEN_COLOR);
            tvCourseStatus.setText("进入教室");
        } else if (item.getStatus() == 2) {
            // Ended courses that were not online show a completed label whether or not a recording
            // flag is set.
            if (!item.isIs_online_course()) {
                //非在线课程，显示‘已完成’
                tvCourseStatus.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                tvCourseStatus.setText("已完成");
            } else {
                //已结束，判断是否有回放视频
                if (item.isIs_recorded()) {
                    tvCourseStatus.setTextColor(AppConfig.GREEN_COLOR);
                    tvCourseStatus.setText("观看回放");
                } else {
                    tvCourseStatus.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                    tvCourseStatus.setText("回放生成中");
                }
            }
        } else if (item.getStatus() == 3) {
            if (item.isIs_recorded()) {
                tvCourseStatus.setTextColor(AppConfig.GREEN_COLOR);
                tvCourseStatus.setText("观看回放");
            } else {
                tvCourseStatus.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                tvCourseStatus.setText("已取消");
            }
        } else {
            // Clears the label text so a recycled view does not keep the previous row's status.
            tvCourseStatus.setText("");
        }
        // In download mode the status label is hidden to leave room for the download controls.
        if (downloadMode){
            tvCourseStatus.setVisibility(View.GONE);
        }else {
            tvCourseStatus.setVisibility(View.VISIBLE);
        }
        // All three download views are hidden before any checks, because row views are recycled
        // and would otherwise keep the previous row's download state.
        helper.getView(R.id.download_fl).setVisibility(View.GONE);
        helper.getView(R.id.course_download_status_ll).setVisibility(View.GONE);
        helper.getView(R.id.course_cache_status_tv).setVisibility(View.GONE);
        // Not-started courses, and ended or cancelled ones without a recording, have nothing to
        // download, so they keep everything hidden. Every other status continues.
        if (item.getStatus() == 1 || ((item.getStatus() == 2 || item.getStatus() == 3) && !item.isIs_recorded())) {
            return;
        }
        helper.setText(R.id.course_download_status_tv, CacheCleaner.formatSize(item.getVideo_size()));
        DownloadMedia downloadMedia = null;
        // greenDAO's unique() throws when more than one record matches. The catch leaves
        // downloadMedia null, so this row is treated as not downloaded.
        try {
            downloadMedia = courseDao.queryBuilder()
                    .where(NewCourseModelDao.Properties.UserName.eq(userId),
                            NewCourseModelDao.Properties.VideoUrl.eq(item.getVideo_url()),
                            NewCourseModelDao.Properties.CourseId.eq(item.getId()))
                    .unique();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // A row counts as downloaded or downloading only if both the database record and OkGo's
        // download entry for the same URL exist.
        if (downloadMedia != null && DownloadManager.getInstance().get(downloadMedia.getVideoUrl()) != null) {
            DownloadTask downloadTask = OkDownload.restore(DownloadManager.getInstance().get(downloadMedia.getVideoUrl()));
            Progress progress = downloadTask.progress;
            AppLog.error("9999999999999", "progress.status: " + progress.status);
            AppLog.error("9999999999999", "progress.fraction: " + ((int)(progress.fraction * 100)));
            AppLog.error("9999999999999", "progress.speed: " + Formatter.formatFileSize(getContext(), progress.speed));
            // The fraction runs from 0 to 1 and is scaled to a whole percentage, e.g. 0.456
            // becomes 45. Idle, paused and failed tasks show the start icon so the user can
            // resume.
            switch (progress.status) {
                case Progress.NONE:
                case Progress.PAUSE:
                case Progress.ERROR:
                    helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                    ((ImageView)helper.getView(R.id.download_status_iv)).setImageResource(R.drawable.download_start_img);
                    ((CompletedView)helper.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
                    break;
                case Progress.LOADING:
                    helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                    ((ImageView)helper.getView(R.id.download_status_iv)).setImageResource(R.drawable.download_pause_img);
                    ((CompletedView)helper.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
                    break;
                case Progress.WAITING:
                    helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                    ((ImageView)helper.getView(R.id.download_status_iv)).setImageResource(R.drawable.download_wait_img);
                    ((CompletedView)helper.getView(R.id.download_progress_pb)).setProgress((int) (progress.fraction * 100));
                    break;
                // A finished download shows the cached label. In download mode the row also offers
                // deletion instead of a progress ring.
                case Progress.FINISH:
                    helper.getView(R.id.course_cache_status_tv).setVisibility(View.VISIBLE);
                    if (downloadMode){
                        helper.getView(R.id.course_download_status_ll).setVisibility(View.VISIBLE);
                        ((ImageView)helper.getView(R.id.course_download_status_iv)).setImageResource(R.drawable.down_delete);
                    }
                    break;
            }
            // The listener is keyed by the video URL. Progress and finish events refresh the whole
            // list, which re-enters convert and registers again for each downloading row.
            downloadTask.register(new DownloadListener(downloadMedia.getVideoUrl()) {
                @Override
                public void onStart(Progress progress) {
                }

                @Override
                public void onProgress(Progress progress) {
                    notifyDataSetChanged();
                }

                @Override
                public void onError(Progress progress) {
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    notifyDataSetChanged();
                }

                @Override
                public void onRemove(Progress progress) {
                }
            });
        } else {
            // No record or task: in download mode the row offers a fresh download.
            if (downloadMode){
                helper.getView(R.id.course_download_status_ll).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.course_download_status_iv)).setImageResource(R.drawable.down_download);
            }
        }
        // Outside download mode the controls opened by the switch are hidden again, so only the
        // cached label can remain visible.
        if (!downloadMode){
            helper.getView(R.id.download_fl).setVisibility(View.GONE);
            helper.getView(R.id.course_download_status_ll).setVisibility(View.GONE);
        }

    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Takes effect only when rows are next bound, so the caller has to refresh the adapter after
     * changing it.
     */
    public void setDownloadMode(boolean mode) {
        this.downloadMode = mode;
    }
}
