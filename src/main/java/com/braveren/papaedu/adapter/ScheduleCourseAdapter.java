/*
 * Binds the lessons of a schedule to rows. Each row gets a type icon, a time text, and, for live
 * lessons, a status label. For lessons with a video URL, it also shows a download control.
 * Download state joins two stores: a greenDAO table of downloaded media for the current user, and
 * the download library's own record, keyed by video URL. Only when both exist is the library task
 * restored, its progress drawn, and a listener attached. Taps on the download button go to
 * DownloadButtonClickListener; taps on the progress frame start or pause the task. Every progress
 * or finish callback calls notifyDataSetChanged, so the whole list re-binds and redraws from fresh
 * state.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ScheduleChildrenBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.database.model.DownloadMedia;
import com.braveren.papaedu.network.download.listener.DownloadListener2;
import com.braveren.papaedu.sql.greendao.NewCourseModelDao;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.CacheCleaner;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.utils.NetworkUtil;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.CompletedView;

import java.io.File;
import java.util.List;

public class ScheduleCourseAdapter extends BaseQuickAdapter<ScheduleChildrenBean, BaseViewHolder> {

    /**
     * Read once in the constructor. Scopes the download-table lookup to the logged-in user.
     */
    private String userId;
    /**
     * Switches rows between schedule display (status labels) and download display (download/delete
     * icons). Only takes effect on the next bind.
     */
    private boolean downloadMode;
    /**
     * Taken from the global DAO session when the adapter is created.
     */
    private NewCourseModelDao courseDao = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao();
    private int lessonType;
    private int currentPosition;
    /**
     * Package-private so the download button and dialog listeners can build dialogs and check the
     * network with it.
     */
    Context context;

    public ScheduleCourseAdapter(int layoutResId, @Nullable List<ScheduleChildrenBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        userId = SharedPrefUtils.getString("userId");
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ScheduleChildrenBean item) {
        ImageView image = helper.getView(R.id.course_icon_iv);
        // Mode 1 without a recording is a live lesson, mode 1 with a recording is a replay, and
        // any other mode is on-demand video.
        if (item.getCourse_mode() == 1 && !item.isIs_recorded()) {
            //直播
            image.setImageResource(R.drawable.icon_live);
        } else if (item.getCourse_mode() == 1) {
            //直播回放
            image.setImageResource(R.drawable.icon_record);
        } else {
            //点播
            image.setImageResource(R.drawable.icon_video);
        }

        helper.setText(R.id.course_name_tv, item.getTitle());
        if (item.getCourse_mode() == 1) {
            //直播
            if (item.getStarted_at() == 0) {
                helper.setText(R.id.course_time_tv, item.getTime());
            } else {
                helper.setText(R.id.course_time_tv, DateUtils.formatServerTime("MM月dd日 HH:mm",
                        item.getStarted_at())
                        + " - " + DateUtils.formatServerTime("HH:mm",
                        item.getEnded_at()));
            }
        } else {
            //点播、回放、章节
            if (item.getVideo_duration() > 0) {
                // Integer division drops the remainder, so a duration of 150 shows as 2 minutes.
                helper.setText(R.id.course_time_tv, "视频时长 " + item.getVideo_duration() / 60 + "分钟");
            } else {
                helper.setText(R.id.course_time_tv, item.getTime());
            }
        }
        helper.setText(R.id.course_download_status_tv, CacheCleaner.formatSize(item.getVideo_size()));
        // Rows are recycled, so every optional view is hidden here first. Only the branches below
        // reveal the ones this item needs; skipping this would leave icons from a previously bound
        // item.
        helper.getView(R.id.course_cache_status_tv).setVisibility(View.INVISIBLE);

        helper.getView(R.id.download_fl).setVisibility(View.INVISIBLE);
        helper.getView(R.id.course_download_status_ll).setVisibility(View.INVISIBLE);

        TextView statusTv = helper.getView(R.id.course_mode_tv);
        // The status label only appears for live lessons (mode 1) with a non-zero status, and
        // never in download mode. Status 1 means the class is open. Status 2 means finished, with
        // replay text for online courses. Status 3 means cancelled unless a recording exists. Any
        // other value gives an empty label.
        if (!downloadMode && item.getStatus() != 0 && item.getCourse_mode() == 1) {
            statusTv.setVisibility(View.VISIBLE);
            if (item.getStatus() == 1) {
                statusTv.setTextColor(AppConfig.GREEN_COLOR);
                statusTv.setText("进入教室");
            } else if (item.getStatus() == 2) {
                if (!item.isIs_online_course()) {
                    statusTv.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                    statusTv.setText("已完成");
                } else {
                    if (item.isIs_recorded()) {
                        statusTv.setTextColor(AppConfig.GREEN_COLOR);
                        statusTv.setText("观看回放");
                    } else {
                        statusTv.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                        statusTv.setText("回放生成中");
                    }
                }
            } else if (item.getStatus() == 3) {
                if (item.isIs_recorded()) {
                    statusTv.setTextColor(AppConfig.GREEN_COLOR);
                    statusTv.setText("观看回放");
                } else {
                    statusTv.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                    statusTv.setText("已取消");
                }
            } else {
                statusTv.setText("");
            }
        } else {
            statusTv.setVisibility(View.GONE);
        }

        // Live lessons, and items without a video URL, get no download UI at all.
        if (item.getCourse_mode() != 1 && !TextUtils.isEmpty(item.getVideo_url())) {
            DownloadMedia media = null;
            try {
                // Matches on user, URL and lesson id. unique() throws when more than one row
                // matches; the catch then leaves media null, and the row is drawn as not
                // downloaded.
                media = courseDao.queryBuilder().where(NewCourseModelDao.Properties.UserName.eq(userId),
                        NewCourseModelDao.Properties.VideoUrl.eq(item.getVideo_url()),
                        NewCourseModelDao.Properties.LessonId.eq(item.getId())).unique();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both the app's own record and the download library's record must exist. If either is
            // missing, the row falls to the "not downloaded" branch.
            if ((media != null && DownloadManager.getInstance().get(item.getVideo_url()) != null)) {
                // Rebuilds a task object from the stored progress record, so status and fraction
                // reflect the last known state.
                DownloadTask task = OkDownload.restore(DownloadManager.getInstance().get(item.getVideo_url()));

                Progress progress = task.progress;
                AppLog.error("9999999999999", "progress.status: " + progress.status);
                AppLog.error("9999999999999", "progress.fraction: " + (int) (progress.fraction * 100));
                AppLog.error("9999999999999", "progress.speed: " + Formatter.formatFileSize(getContext(), progress.speed));

                // A finished download shows the cached label. In download mode, for modes above 1,
                // the button switches to a delete icon, which DownloadButtonClickListener treats
                // as "remove".
                if (progress.status == Progress.FINISH) {
                    helper.getView(R.id.course_cache_status_tv).setVisibility(View.VISIBLE);
                    if (downloadMode && item.getCourse_mode() > 1) {
                        helper.getView(R.id.course_download_status_ll).setVisibility(View.VISIBLE);
                        ImageView statusIv = helper.getView(R.id.course_download_status_iv);
                        statusIv.setImageResource(R.drawable.down_delete);
                    } else {
                        helper.getView(R.id.course_download_status_tv).setVisibility(View.INVISIBLE);
                    }
                } else if (progress.status == Progress.LOADING) {
                    // Fraction is 0 to 1 and is shown as a whole percentage. For example, 0.437
                    // gives 43. The pause icon means a tap here will pause.
                    helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.download_status_iv)).setImageResource(R.drawable.download_pause_img);
                    ((CompletedView) helper.getView(R.id.download_progress_pb))
                            .setProgress((int) (progress.fraction * 100));
                } else if (progress.status == Progress.PAUSE || progress.status == Progress.NONE || progress.status == Progress.ERROR) {
                    // Paused, never started and failed downloads all show the start icon, matching
                    // the states the frame click restarts.
                    helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.download_status_iv)).setImageResource(R.drawable.download_start_img);
                    ((CompletedView) helper.getView(R.id.download_progress_pb))
                            .setProgress((int) (progress.fraction * 100));
                } else if (progress.status == Progress.WAITING) {
                    helper.getView(R.id.download_fl).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.download_status_iv)).setImageResource(R.drawable.download_wait_img);
                    ((CompletedView) helper.getView(R.id.download_progress_pb))
                            .setProgress((int) (progress.fraction * 100));
                }

                //监听该下载对象
                task.register(new DownloadListener(item.getVideo_url()) {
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
                // No complete record: in download mode, modes above 1 offer the download icon.
                if (downloadMode && item.getCourse_mode() > 1) {
                    helper.getView(R.id.course_download_status_ll).setVisibility(View.VISIBLE);
                    ImageView statusIv = helper.getView(R.id.course_download_status_iv);
                    statusIv.setImageResource(R.drawable.down_download);
                } else {
                    helper.getView(R.id.course_download_status_tv).setVisibility(View.INVISIBLE);
                }
            }

            // Attached on every bind, whatever the visibility. The click listener itself decides
            // between delete and download.
            helper.getView(R.id.course_download_status_ll).setOnClickListener(new DownloadButtonClickListener(this, item));

            // The progress frame is made visible only in the branch where both records exist, so a
            // task can be restored from the stored record here.
            helper.getView(R.id.download_fl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadTask task = OkDownload.restore(DownloadManager.getInstance().get(item.getVideo_url()));

                    // Paused, never-started and failed tasks are restarted. A running task is
                    // paused. Waiting and finished tasks are left alone.
                    if (task.progress.status == Progress.NONE || task.progress.status == Progress.ERROR || task.progress.status == Progress.PAUSE) {
                        //检测网络状态。
                        if (!NetworkUtil.isNetworkAvailable(context)) {
                            ToastUtils.showToast(getContext().getString(R.string.no_net_tip));
                            return;
                        }
                        // mobileDownloadAccepted is the global consent to download over mobile data.
                        // Once it has been confirmed, later downloads skip this prompt.
                        if (!AppConfig.mobileDownloadAccepted && !NetworkUtil.isWifiConnected(context)) {
                            //非wifi网络，且没有接受
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("当前网络不是wifi状态，是否下载？");
                            builder.setCancelable(false);
                            // Declining clears the global consent flag, so the next mobile-data
                            // download asks again.
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppConfig.mobileDownloadAccepted = false;
                                }
                            }).setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Accepting stores consent globally before starting, so later
                                    // downloads on mobile data skip this dialog.
                                    AppConfig.mobileDownloadAccepted = true;
                                    //开始下载。
                                    task.start();
                                }
                            }).show();
                        } else {
                            //开始下载。
                            task.start();
                        }

                    } else if (task.progress.status == Progress.LOADING) {
                        task.pause();
                    }
                    // Runs as soon as the tap is handled, before any dialog answer, so the row
                    // redraws with the task's current state.
                    notifyDataSetChanged();
                }
            });

        }
    }

    public void setDownloadMode(boolean downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Builds a GET request keyed by the video URL, gives it priority 10, and persists it with
     * save() so it can later be found by URL and restored. The file is named after the MD5 of the
     * URL, and the lesson id is stored in extra1. Two listeners are registered: DownloadListener2,
     * and one that rebinds the list on progress and finish.
     */
    final void startDownload(ScheduleChildrenBean item) {
        AppLog.error("ScheduleCourseAdapter", "url: " + item.getVideo_url());

        try {
            GetRequest<File> request = OkGo.get(item.getVideo_url());
            OkDownload.request(item.getVideo_url(), request)
                    .priority(10)
                    .save()
                    .fileName(AppUtils.md5(item.getVideo_url()))
                    .extra1(item.getId())
                    .register(new DownloadListener2())
                    .register(new DownloadListener(item.getVideo_url()) {

                        @Override
                        public void onFinish(File file, Progress progress) {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Progress progress) {
                        }

                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }

                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the task only shows a failure toast. No
            // task or record state is rolled back here.
            ToastUtils.showToast("下载失败");
        }
    }
}
