/*
 * Shows the downloaded lessons of a class; each row sums up the state of its videos and holds a
 * nested list of them. For each lesson it queries the local database for the current user's videos
 * in that class and lesson. It restores each video's download task and folds their sizes and
 * statuses into one label. A full bind builds a fresh DownloadCourseAdapter for the nested list,
 * stores it on the lesson and handles its delete and play taps. A payload bind re-runs the query,
 * updates only the label, and asks the stored child adapter to redraw each video that has a
 * download record.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.study.live.RecordPlayActivity;
import com.braveren.papaedu.activity.user.FullScreenActivity;
import com.braveren.papaedu.bean.ChatRoomInfo;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.database.model.DownloadCourse;
import com.braveren.papaedu.database.model.DownloadMedia;
import com.braveren.papaedu.sql.greendao.NewCourseModelDao;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.CacheCleaner;
import com.braveren.papaedu.utils.SharedPrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadLessonAdapter extends BaseQuickAdapter<DownloadCourse, BaseViewHolder> {
    private Context context;
    private List<DownloadCourse> lessons;
    private String className;
    /**
     * Read once when the adapter is built. Every query below filters on it, so a different user
     * needs a new adapter.
     */
    private String uuid = SharedPrefUtils.getString("uuid");
    /**
     * When set, the swipe view is hidden and the nested list is always expanded.
     */
    private boolean isPersonal;

    /**
     * Registers the lesson row and its delete label as child-click targets for the listener set by
     * the owner.
     */
    public DownloadLessonAdapter(int layoutResId, @Nullable List<DownloadCourse> data, Context context, String className, boolean isPersonal) {
        super(layoutResId, data);
        this.context = context;
        this.isPersonal = isPersonal;
        lessons = data;
        this.className = className;
        addChildClickViewIds(R.id.lesson_rl, R.id.delete_lesson_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadCourse item) {

        if (isPersonal) {
            helper.getView(R.id.swipe_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.swipe_view).setVisibility(View.VISIBLE);
        }
        //查询下载条目状态
        List<DownloadMedia> courses = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao().queryBuilder().where(
                NewCourseModelDao.Properties.UserName.eq(uuid), NewCourseModelDao.Properties.ClassId.eq(item.getClassId()),
                NewCourseModelDao.Properties.LessonId.eq(item.getLessonId())).list();
        // Flags and sums are gathered over all videos first, then collapsed into one label by
        // priority.
        boolean isDownloading = false;
        boolean isWaiting = false;
        boolean isStopped = false;
        long totalSize = 0;
        long downloadedSize = 0;
        for (int i = 0; i < courses.size(); i++) {
            // Videos with no download record add nothing to the sizes or flags, but they still
            // count toward the video number shown below.
            if (DownloadManager.getInstance().get(courses.get(i).getVideoUrl()) != null) {
                Progress progress = OkDownload.restore(DownloadManager.getInstance().get(courses.get(i).getVideoUrl())).progress;
                // Finished videos add their current size too, so the percentage covers the whole
                // lesson.
                downloadedSize += progress.currentSize;
                // Same rule as the child rows: a total under 10 bytes is unknown, so the size
                // stored with the video is used.
                long realTotal = progress.totalSize < 10 ? courses.get(i).getSize() : progress.totalSize;

                totalSize += realTotal;
                // 检查任务状态
                if (progress.status == Progress.LOADING) {
                    isDownloading = true;
                } else if (progress.status == Progress.WAITING) {
                    isWaiting = true;
                } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR
                        || progress.status == Progress.NONE) {
                    isStopped = true;
                }
            }
        }
        // Priority is downloading, then waiting, then stopped, else blank. For example, 60 MB of
        // 60 MB done plus 15 MB of 60 MB loading gives 75 * 100 / 120 = 62%. The totalSize check
        // avoids dividing by zero.
        if (isDownloading && totalSize > 0) {
            int percent = (int) (downloadedSize * 100 / totalSize);
            helper.setText(R.id.lesson_download_status_tv, "已下载" + percent + "%");
        } else if (isWaiting) {
            helper.setText(R.id.lesson_download_status_tv, "等待中");
        } else if (isStopped) {
            helper.setText(R.id.lesson_download_status_tv, "暂停");
        } else {
            helper.setText(R.id.lesson_download_status_tv, "");
        }
        helper.setText(R.id.lesson_title_tv, item.getTitle());
        // The position is one-based and padded to two digits: position 0 shows "01" and position 9
        // shows "10".
        helper.setText(R.id.lesson_order_tv, (helper.getLayoutPosition() + 1 > 9 ? "" + (helper.getLayoutPosition() + 1) : "0" + (helper.getLayoutPosition() + 1)));
        // The count covers every queried video, while the size sums only those with a download
        // record.
        helper.setText(R.id.lesson_num_size_tv, courses.size() + "个视频 | " + CacheCleaner.formatSize(totalSize));
        ImageView nextView = helper.getView(R.id.next_iv);

        //disable change animations on the course list
        RecyclerView courseList = helper.getView(R.id.lesson_course_rv);
        // The layout manager is replaced on each bind, because the nested list's adapter is
        // rebuilt on each bind too.
        courseList.setLayoutManager(new LinearLayoutManager(context));
        ((DefaultItemAnimator) courseList.getItemAnimator()).setSupportsChangeAnimations(false);

        // A new child adapter over this freshly queried list is built on every full bind.
        DownloadCourseAdapter downloadCourseAdapter = new DownloadCourseAdapter(R.layout.item_download_course, courses, context);
        courseList.setAdapter(downloadCourseAdapter);
        // The payload bind below reaches the nested list only through this stored reference.
        item.setDownloadCourseAdapter(downloadCourseAdapter);//给每个子adapter做一次映射
        AppLog.error("333333", "item.isChoose(): " + item.isChosen());

        // The list is collapsed unless the lesson is chosen; personal mode always expands it.
        if (!item.isChosen() && !isPersonal) {
            courseList.setVisibility(View.GONE);
            nextView.setImageResource(R.drawable.coupon_right_arrow);
        } else {
            courseList.setVisibility(View.VISIBLE);
            nextView.setImageResource(R.drawable.coupon_down_arrow);
        }
        downloadCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_course_tv:
                        // Delete posts the tapped video on the event bus and changes nothing here.
                        EventBus.getDefault().post(courses.get(position));
                        break;
                    case R.id.course_rl:// 跳转逻辑需要根据live回放判断，如果是live回放，则跳转回放界面
                        // A video with a message URL opens the replay screen, using the class name
                        // as the room name. The break inside the if skips the player below.
                        if (!TextUtils.isEmpty(courses.get(position).getMessageUrl())) {
                            ChatRoomInfo info = new ChatRoomInfo();
                            info.setScheduleId(courses.get(position).getCourseId());
                            info.setClassId(courses.get(position).getClassId());
                            info.setRoomName(className);
                            info.setSubTitle(courses.get(position).getTitle());
                            RecordPlayActivity.start(context, info, isPersonal);//跳转回放界面
                            break;
                        }
                        // Other videos play full screen from the local file only when the download
                        // has finished and the file exists; otherwise they play from the video
                        // URL.
                        Intent playIntent = new Intent(context, FullScreenActivity.class);
                        // 根据预下载视频状态判断是否为播放本地文件
                        if (DownloadManager.getInstance().get(courses.get(position).getVideoUrl()) != null) {
                            Progress progress = OkDownload.restore(DownloadManager.getInstance().get(courses.get(position).getVideoUrl())).progress;
                            if (progress.status == Progress.FINISH && new File(progress.filePath).exists()) {
                                playIntent.putExtra("filePath", progress.filePath);
                            } else {
                                // 播放线上视频
                                playIntent.putExtra("filePath", courses.get(position).getVideoUrl());
                            }
                        } else {
                            playIntent.putExtra("filePath", courses.get(position).getVideoUrl());
                        }

                        playIntent.putExtra("videoName", courses.get(position).getTitle());
                        playIntent.putExtra("videoId", courses.get(position).getCourseId());
                        context.startActivity(playIntent);
                        break;
                }
            }
        });
    }

    /**
     * A non-empty payload refreshes only the lesson status label and the nested rows, leaving the
     * title, order, size and expansion as they were.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The database is queried again so that the sums reflect the latest records.
            DownloadCourse item = lessons.get(position);

            // 进行该条目数据的更新
            List<DownloadMedia> courses = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao().queryBuilder().where(
                    NewCourseModelDao.Properties.UserName.eq(uuid), NewCourseModelDao.Properties.ClassId.eq(item.getClassId()),
                    NewCourseModelDao.Properties.LessonId.eq(item.getLessonId())).list();
            boolean isDownloading = false;
            boolean isWaiting = false;
            boolean isStopped = false;
            long totalSize = 0;
            long downloadedSize = 0;
            for (int i = 0; i < courses.size(); i++) {
                if (DownloadManager.getInstance().get(courses.get(i).getVideoUrl()) == null) {
                    continue;
                }
                Progress progress = OkDownload.restore(DownloadManager.getInstance().get(courses.get(i).getVideoUrl())).progress;
                downloadedSize += progress.currentSize;
                long realTotal = progress.totalSize < 10 ? courses.get(i).getSize() : progress.totalSize;
                totalSize += realTotal;

                // 检查任务状态
                if (progress.status == Progress.LOADING) {
                    isDownloading = true;
                } else if (progress.status == Progress.WAITING) {
                    isWaiting = true;
                } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR
                        || progress.status == Progress.NONE) {
                    isStopped = true;
                }

                // 更新实际去触发子适配器刷新方法
                if (item.getDownloadCourseAdapter() != null) {
                    AppLog.error("DownloadLessonAdapter", "progress: " + progress.status);
                    // The payload passed is the boolean result of add, which is true. It still
                    // makes the child's payload list non-empty, so the child takes its
                    // partial-bind path.
                    item.getDownloadCourseAdapter().notifyItemChanged(i, new ArrayList<Object>().add("course"));
                }
            }

            // The label follows the same priority and percentage rule as convert.
            TextView statusTv = holder.getView(R.id.lesson_download_status_tv);
            // 更新状态显示
            if (isDownloading && totalSize > 0) {
                int percent = (int) (downloadedSize * 100 / totalSize);
                statusTv.setText("已下载" + percent + "%");
            } else if (isWaiting) {
                statusTv.setText("等待中");
            } else if (isStopped) {
                statusTv.setText("暂停");
            } else {
                statusTv.setText("");
            }
        }
    }
}
