/*
 * Started service that acts on one offline course per command: the intent's state extra selects
 * download, pause or delete, and the lesson and schedule ids pick the stored record. Downloads run
 * on a new thread through DownloadManager, whose callbacks save the new length and status and post
 * the model on EventBus so screens can refresh. Pause and delete reach the same manager by URL. On
 * destroy, records with the downloading status get their length reset from the file on disk.
 */
package com.braveren.papaedu.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.sql.greendao.OfflineCourseModelDao;
import com.braveren.papaedu.sql.entity.OfflineCourseModel;
import com.braveren.papaedu.utils.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service {

    /**
     * Values of the state extra; any other value, including the default 0, looks up the record but
     * does nothing with it.
     */
    public static final int STATE_DOWNLOAD = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_DELETE = 3;

    /**
     * Last looked-up record; the download thread works on its own final copy, so a later command
     * replacing this field does not change which row the callbacks update.
     */
    private OfflineCourseModel courseModel;
    private OfflineCourseModelDao courseDao;
    private List<OfflineCourseModel> downloadingCourses = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        courseDao = MyApplication.getInstance().getDaoSession()
                .getOfflineCourseModelDao();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky restart delivers no intent
        if (intent == null){
            return super.onStartCommand(intent, flags, startId);
        }

        int state = intent.getIntExtra("state",0);
        int courseId = intent.getIntExtra("courseId",0);
        int scheduleId = intent.getIntExtra("scheduleId",0);
        AppLog.debug("offline","courseId: "+courseId);
        // Both ids must match and unique() expects at most one row; missing extras default to 0.
        courseModel = courseDao.queryBuilder()
                .where(OfflineCourseModelDao.Properties.LessonId.eq(courseId))
                .where(OfflineCourseModelDao.Properties.ScheduleId.eq(scheduleId))
                .build().unique();
        if (courseModel == null){
            AppLog.debug("offline","courseModel == null");
            return super.onStartCommand(intent, flags, startId);
        }
        if (state == STATE_DOWNLOAD){
            final OfflineCourseModel model = courseModel;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Resumes from the saved current length toward the total, writing to the
                    // record's file path.
                    DownloadManager.getInstance().download(model.getUrl(), model.getCurrentLength(),
                            model.getCourseLength(), model.getFilePath(), new DownloadManager.DownloadListener() {
                        @Override
                        public void onFinished(String filePath) {
                            // On success the length is set to the full size, so the list shows
                            // 100%.
                            model.setCurrentLength(model.getCourseLength());
                            model.setDownloadStatus("完成");
                            courseDao.updateInTx(model);
                            // Subscribers receive the updated model to redraw its row; the post is
                            // made from the download thread.
                            EventBus.getDefault().post(model);
                        }

                        @Override
                        public void onFailed(long currentLength) {
                            // A failed transfer is kept as paused at the bytes written, so it can
                            // be started again.
                            model.setCurrentLength(currentLength);
                            model.setDownloadStatus("暂停");
                            courseDao.updateInTx(model);
                            EventBus.getDefault().post(model);
                        }
                    });

                }
            }).start();
        }else if (state == STATE_PAUSE){
            // pause returns the byte position where the transfer stopped; a result of 0 or less
            // leaves the stored length and status unchanged.
            long pausePosition = DownloadManager.getInstance().pause(courseModel.getUrl());
            if (pausePosition >0){
                courseModel.setCurrentLength(pausePosition);
                courseModel.setDownloadStatus("暂停");
                courseDao.updateInTx(courseModel);
            }
            AppLog.debug("offline","CurrentLength: "+courseModel.getCurrentLength());
        }else if (state == STATE_DELETE){
            // The transfer is stopped first so nothing writes to the file while the row and the
            // file are removed.
            DownloadManager.getInstance().pause(courseModel.getUrl());
            courseDao.delete(courseModel);
            File file = new File(courseModel.getFilePath());
            if (file.exists()){
                file.delete();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * 更新数据库中正在下载的课程进度状态
     */
    @Override
    public void onDestroy() {
        // Each matching record takes its current length from the file size on disk, so a later
        // resume starts where the bytes actually end; all changes are saved in one transaction.
        downloadingCourses = courseDao.queryBuilder()
                .where(OfflineCourseModelDao.Properties.DownloadStatus.eq("下载中"))
                .list();
        for (OfflineCourseModel model : downloadingCourses) {
            String filePath = model.getFilePath();
            File file = new File(filePath);
            model.setCurrentLength(file.length());
        }
        courseDao.updateInTx(downloadingCourses);
        super.onDestroy();
    }
}
