/*
 * Shows each downloaded class as a row that rolls up the download state of all its lesson media
 * and holds a nested, collapsible list of those lessons. On every bind it reads the current user's
 * lesson records for the class from the database, then the media records of each lesson. It looks
 * up each media's OkGo progress by video URL to sum downloaded bytes, total bytes and live speed.
 * The status text follows a fixed precedence: downloading, then waiting, then paused, error or not
 * started; otherwise the status area is hidden. A full bind builds a fresh lesson adapter and
 * stores it on the item, while a bind with payloads repeats the roll-up and only notifies that
 * stored adapter's rows.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.database.model.DownloadCourse;
import com.braveren.papaedu.database.model.DownloadLesson;
import com.braveren.papaedu.database.model.DownloadMedia;
import com.braveren.papaedu.sql.greendao.NewCourseModelDao;
import com.braveren.papaedu.sql.greendao.NewLessonModelDao;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.CacheCleaner;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.view.ColorTagSpan;
import com.braveren.papaedu.view.CompletedView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 *@Description: 正在下载
 * */
public class DownloadClassAdapter extends BaseQuickAdapter<DownloadLesson, BaseViewHolder> {
    private Context hostContext;
    /**
     * Read once in the constructor, so every query uses the user id stored at that time.
     */
    private String userId;
    /**
     * Same list reference passed to the base adapter; the payload bind indexes into it, so it must
     * be the list the adapter displays.
     */
    private List<DownloadLesson> items;

    public DownloadClassAdapter(int layoutResId, @Nullable List<DownloadLesson> data, Context context) {
        super(layoutResId, data);
        userId = SharedPrefUtils.getString("uuid");
        hostContext = context;
        items = data;
        // These outer-row clicks go to whatever child-click listener the host sets on this
        // adapter.
        addChildClickViewIds(R.id.class_rl, R.id.delete_class_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DownloadLesson item) {
        long downloadSize = 0;
        long totlaSize = 0;
        long downloadSp = 0;
        boolean isDownload = false;
        boolean isWait = false;
        boolean isPause = false;
        // Lesson records of this class for the current user; their count becomes the lesson number
        // shown, and they back the nested list.
        List<DownloadCourse> downloadLessonModels = DatabaseHolder.INSTANCE.getDaoSession().getNewLessonModelDao().queryBuilder().where(NewLessonModelDao.Properties.UserName.eq(userId),
                NewLessonModelDao.Properties.ClassId.eq(item.getClassId())).list();
        for (int k = 0; k < downloadLessonModels.size(); k++) {
            // Media records of one lesson; each may have a download entry keyed by its video URL.
            List<DownloadMedia> list = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao()
                    .queryBuilder().where(
                            NewCourseModelDao.Properties.UserName.eq(userId),
                            NewCourseModelDao.Properties.ClassId.eq(item.getClassId()),
                            NewCourseModelDao.Properties.LessonId.eq(downloadLessonModels.get(k).getLessonId())
                    ).list();
            for (int i = 0; i < list.size(); i++) {
                AppLog.error("DownloadClassAdapter", "courseModelList.size(): " + list.size());
                Progress progress = DownloadManager.getInstance().get(list.get(i).getVideoUrl());
                // Media without saved progress or without a restorable task add nothing to sizes
                // or status.
                if (progress == null) {
                    continue;
                }
                DownloadTask task = OkDownload.restore(progress);
                if (task == null) {
                    continue;
                }
                // Current bytes are summed across all media of all lessons, whatever each task's
                // status.
                downloadSize += task.progress.currentSize;
                AppLog.error("DownloadClassAdapter", "Progress: " + task.progress.status);

                long totalSize = task.progress.totalSize;
                // fall back to the stored size while the real total is not known yet
                if (totalSize < 10) {
                    totalSize = list.get(i).getSize();
                }
                totlaSize += totalSize;
                // Speed is summed only over downloading tasks. Example: two tasks at 100 KB/s and
                // one paused task give 200 KB/s and the downloading status.
                if (task.progress.status == Progress.LOADING) {
                    isDownload = true;
                    downloadSp += task.progress.speed;
                } else if (task.progress.status == Progress.WAITING) {
                    isWait = true;
                } else if (task.progress.status == Progress.PAUSE || task.progress.status == Progress.ERROR || task.progress.status == Progress.NONE) {
                    isPause = true;
                }
            }

        }

        Glide.with(MyApplication.Companion.getContextProperty()).load(item.getImageUrl()).apply(MyApplication.courseBlankOptions).into((ImageView) helper.getView(R.id.item_class_image_iv));


        String categoryAbbr = "";
        // Category id 0, a null or empty category list, or no matching id leaves the abbreviation
        // empty, and the plain title is shown.
        if (item.getCategoryId() != 0 && AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
            for (CategoriesBean categoriesBean : AppConfig.categoryList) {
                if (categoriesBean.getId() == item.getCategoryId()) {
                    // The padding spaces fall inside the span, so they are drawn as part of the
                    // tag. Example: abbreviation AB becomes four characters, and the span covers
                    // indices 0 to 4, followed by two more spaces and the title.
                    categoryAbbr = " " + categoriesBean.getAbbr() + " ";
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(categoryAbbr)) {
            String text = categoryAbbr + "  " + item.getTitle();
            SpannableString text2 = new SpannableString(text);
            ColorTagSpan colorTagSpan = new ColorTagSpan(Color.parseColor("#FF667482"), Color.parseColor("#ffffff"), 11);
            text2.setSpan(colorTagSpan, 0, categoryAbbr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_class_title_tv, text2);
        } else {
            helper.setText(R.id.item_class_title_tv, item.getTitle());
        }

        // The count covers all lesson records, including those whose media have no download entry.
        helper.setText(R.id.class_num_size_tv, "共" + downloadLessonModels.size() + "节 | " + CacheCleaner.formatSize(totlaSize));

        // Made visible on every bind because a recycled holder may have had it hidden by the last
        // branch below.
        helper.getView(R.id.class_download_status_fl).setVisibility(View.VISIBLE);

        // A zero total sets progress to 0. Example: 30 of 120 bytes gives
        // 30*100/120 = 25. Results above 100 are capped.
        int progress = 0;
        if (totlaSize > 0) {
            progress = (int) (downloadSize * 100 / totlaSize);
            if (progress > 100) progress = 100;
        }
        ((CompletedView) helper.getView(R.id.download_progress_pb)).setProgress(progress);

        // Branches are checked in order, so one downloading task outweighs any waiting or paused
        // ones in the same class.
        if (isDownload) {
            helper.setText(R.id.class_download_speed_tv, String.format("%s/s", CacheCleaner.formatSize(downloadSp)));
        } else if (isWait) {
            helper.setText(R.id.class_download_speed_tv, "等待中");
        } else if (isPause) {
            helper.setText(R.id.class_download_speed_tv, "暂停");
        } else {
            // Reached when no media had a task, or every task's status fell outside these groups;
            // the whole status area is then hidden.
            helper.setText(R.id.class_download_speed_tv, "");
            helper.getView(R.id.class_download_status_fl).setVisibility(View.GONE);
        }


        ImageView iv_chosen = helper.getView(R.id.class_more_iv);
        RecyclerView recyclerView = helper.getView(R.id.class_lesson_rv);

        // A new layout manager and lesson adapter are created on every full bind, replacing
        // whatever the recycled holder had.
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        final DownloadLessonAdapter lessonAdapter = new DownloadLessonAdapter(R.layout.item_download_lesson, downloadLessonModels, hostContext, item.getTitle(), item.isPersonal());
        recyclerView.setAdapter(lessonAdapter);
        // Stored on the item so the payload bind can refresh lesson rows without rebuilding the
        // adapter.
        item.setDownloadLessonAdapter(lessonAdapter);
        // The class's own chosen flag decides whether its lesson list is expanded; this adapter
        // never changes that flag.
        if (item.isChosen()) {
            recyclerView.setVisibility(View.VISIBLE);
            iv_chosen.setImageResource(R.drawable.coupon_down_arrow);

        } else {
            recyclerView.setVisibility(View.GONE);
            iv_chosen.setImageResource(R.drawable.coupon_right_arrow);
        }
        lessonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.delete_lesson_tv:
                        // Posts the DownloadCourse at the clicked position; whatever subscribes to
                        // DownloadCourse events acts on it.
                        EventBus.getDefault().post(downloadLessonModels.get(position));

                        break;
                    default:
                        //其他
                        downloadLessonModels.get(position).setChosen(!downloadLessonModels.get(position).isChosen());
                        lessonAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this is a normal bind that ends in convert. With payloads the class row
        // is refreshed here and convert is skipped, so the nested adapter stays in place.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Repeats the database queries and roll-up of convert for the same item, reading it
            // from the list kept at construction.
            DownloadLesson item = items.get(position);
            long downloadSize = 0;
            long totlaSize = 0;
            long downloadSp = 0;
            boolean isDownload = false;
            boolean isWait = false;
            boolean isPause = false;
            List<DownloadCourse> downloadLessonModels = DatabaseHolder.INSTANCE.getDaoSession().getNewLessonModelDao().queryBuilder().where(NewLessonModelDao.Properties.UserName.eq(userId),
                    NewLessonModelDao.Properties.ClassId.eq(item.getClassId())).list();
            for (int k = 0; k < downloadLessonModels.size(); k++) {
                List<DownloadMedia> list = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao()
                        .queryBuilder().where(
                                NewCourseModelDao.Properties.UserName.eq(userId),
                                NewCourseModelDao.Properties.ClassId.eq(item.getClassId()),
                                NewCourseModelDao.Properties.LessonId.eq(downloadLessonModels.get(k).getLessonId())
                        ).list();
                for (int i = 0; i < list.size(); i++) {
                    Progress progress = DownloadManager.getInstance().get(list.get(i).getVideoUrl());
                    if (progress == null) {
                        continue;
                    }
                    DownloadTask task = OkDownload.restore(progress);
                    if (task == null) {
                        continue;
                    }
                    downloadSize += task.progress.currentSize;

                    long totalSize = task.progress.totalSize;
                    if (totalSize < 10) {
                        totalSize = list.get(i).getSize();
                    }
                    totlaSize += totalSize;
                    if (task.progress.status == Progress.LOADING) {
                        isDownload = true;
                        downloadSp += task.progress.speed;
                    } else if (task.progress.status == Progress.WAITING) {
                        isWait = true;
                    } else if (task.progress.status == Progress.PAUSE || task.progress.status == Progress.ERROR || task.progress.status == Progress.NONE) {
                        isPause = true;
                    }
                }
                // The stored adapter is null if convert has not yet run for this item; otherwise
                // lesson k's row is notified with a non-null payload as a partial change.
                if (item.getDownloadLessonAdapter() != null) {
                    item.getDownloadLessonAdapter().notifyItemChanged(k, new ArrayList().add("lesson"));
                }
            }
            // The image is reloaded on partial binds as well.
            Glide.with(MyApplication.Companion.getContextProperty()).load(item.getImageUrl()).apply(MyApplication.courseBlankOptions).into((ImageView) holder.getView(R.id.item_class_image_iv));


            String categoryAbbr = "";
            if (item.getCategoryId() != 0 && AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
                for (CategoriesBean categoriesBean : AppConfig.categoryList) {
                    if (categoriesBean.getId() == item.getCategoryId()) {
                        categoryAbbr = " " + categoriesBean.getAbbr() + " ";
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(categoryAbbr)) {
                String text = categoryAbbr + "  " + item.getTitle();
                SpannableString text2 = new SpannableString(text);
                ColorTagSpan colorTagSpan = new ColorTagSpan(Color.parseColor("#FF667482"), Color.parseColor("#ffffff"), 11);
                text2.setSpan(colorTagSpan, 0, categoryAbbr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.item_class_title_tv, text2);
            } else {
                holder.setText(R.id.item_class_title_tv, item.getTitle());
            }
            holder.setText(R.id.class_num_size_tv, "共" + downloadLessonModels.size() + "节 | " + CacheCleaner.formatSize(totlaSize));

            holder.getView(R.id.class_download_status_fl).setVisibility(View.VISIBLE);
            // As in convert, a zero total here sets progress to 0 explicitly.
            int progress;
            if (totlaSize == 0) {
                progress = 0;
            } else {
                progress = (int) (downloadSize * 100 / totlaSize);
                if (progress > 100) progress = 100;
            }
            ((CompletedView) holder.getView(R.id.download_progress_pb)).setProgress(progress);


            if (isDownload) {
                holder.setText(R.id.class_download_speed_tv, String.format("%s/s", CacheCleaner.formatSize(downloadSp)));
            } else if (isWait) {
                holder.setText(R.id.class_download_speed_tv, "等待中");
            } else if (isPause) {
                holder.setText(R.id.class_download_speed_tv, "暂停");
            } else {
                holder.setText(R.id.class_download_speed_tv, "");
                holder.getView(R.id.class_download_status_fl).setVisibility(View.GONE);
            }
        }
    }
}
