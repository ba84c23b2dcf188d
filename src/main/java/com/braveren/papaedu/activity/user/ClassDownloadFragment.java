/*
 * Lists the current user's downloaded classes from local DAO tables and keeps each row updated
 * from OkDownload tasks. The data sits in three tables filtered by the user's uuid. Class rows
 * come through classModelDao, lesson rows are linked to a class id through lessonModelDao, and
 * media rows are linked to class and lesson ids through courseModelDao. Each media row's video URL
 * is the key for its saved download record. In onCreate the class rows are loaded into
 * classModelList, which the adapter displays. One download listener per media URL redraws the
 * matching class row, and all these listeners are unregistered in onDestroy. EventBus events
 * re-register listeners or delete a media item or lesson, and a deletion cascades upward, removing
 * a lesson or class once nothing is left under it.
 */
package com.braveren.papaedu.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.adapter.DownloadClassAdapter;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.database.model.DownloadCourse;
import com.braveren.papaedu.database.model.DownloadLesson;
import com.braveren.papaedu.database.model.DownloadMedia;
import com.braveren.papaedu.event.DownloadEvent;
import com.braveren.papaedu.sql.greendao.NewClassModelDao;
import com.braveren.papaedu.sql.greendao.NewCourseModelDao;
import com.braveren.papaedu.sql.greendao.NewLessonModelDao;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.SharedPrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 下载的课程列表
 *
 */
public class ClassDownloadFragment extends BaseFragment {

    private final String TAG = "ClassDownloadFragment";

    private RecyclerView recyclerView;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Saved in onAttach and used to inflate the empty view and to build the layout manager and
     * adapter. Those steps therefore need the fragment to be attached.
     */
    private Context context;

    private DownloadClassAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so its indexes are adapter positions. Every
     * removal here must be followed by a notify call to keep the screen in step.
     */
    private List<DownloadLesson> classModelList = new ArrayList<>();

    private NewCourseModelDao courseModelDao;
    private NewLessonModelDao lessonModelDao;
    private NewClassModelDao classModelDao;

    /**
     * Every query in this fragment filters on this value, so only rows saved for the current user
     * are shown, refreshed or deleted.
     */
    private String userUuid;

    private View emptyView;

    /**
     * Tags of the download listeners this fragment has registered, unregistered in onDestroy.
     */
    private final Set<String> registeredUrls = new HashSet<>();

    public ClassDownloadFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are stored in a Bundle so they survive recreation. onCreate reads them back.
     */
    public static ClassDownloadFragment newInstance(String param1, String param2) {
        ClassDownloadFragment fragment = new ClassDownloadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        userUuid = SharedPrefUtils.getString("uuid");

        courseModelDao = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao();
        lessonModelDao = DatabaseHolder.INSTANCE.getDaoSession().getNewLessonModelDao();
        classModelDao = DatabaseHolder.INSTANCE.getDaoSession().getNewClassModelDao();
        // The list is loaded once, before the view exists, so setupRecyclerView already has the
        // full list. Later changes come only from the delete paths below.
        classModelList.addAll(classModelDao.queryBuilder().where(NewClassModelDao.Properties.UserName.eq(userUuid)).list());
        // Paired with the unregister call in onDestroy. From here on, the @Subscribe methods
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_download, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each listener was registered with its video URL as tag, so unRegister(url) removes
        // exactly the one this fragment added. URLs whose task no longer exists are skipped.
        for (String url : registeredUrls) {
            DownloadTask task = OkDownload.getInstance().getTask(url);
            if (task != null) {
                task.unRegister(url);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.download_class_rv);
        // Inflated without a parent. The adapter shows it in place of the list whenever there are
        // no rows.
        emptyView = LayoutInflater.from(context).inflate(R.layout.blank_page_layout, null);
        ImageView iv = emptyView.findViewById(R.id.blank_page_iv);
        iv.setImageResource(R.drawable.cache_no_data_img);
        TextView tv = emptyView.findViewById(R.id.blank_page_tv);
        tv.setText(R.string.no_download_course);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // The cast expects the RecyclerView's default animator. Turning off change animations
        // stops the frequent per-row refreshes from download progress from cross-fading the row.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        adapter = new DownloadClassAdapter(R.layout.item_download_class, classModelList, context);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        if (classModelList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        AppLog.error(TAG, "classModelList: " + classModelList.size());
        // This runs after the adapter is attached, because the listeners call adapter methods when
        // downloads report.
        registerDownloadListeners();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete button removes everything under the tapped class: its lesson rows,
                // its media rows and each media item's download. Then the class row itself goes
                // from both the list and the table. Any other child view tap toggles the row's
                // chosen flag.
                if (view.getId() == R.id.delete_class_tv) {
                    List<DownloadCourse> lessons = lessonModelDao.queryBuilder().where
                            (NewLessonModelDao.Properties.UserName.eq(userUuid),
                                    NewLessonModelDao.Properties.ClassId.eq(classModelList.get(position).getClassId())).list();
                    // deleteInTx removes all the lesson rows in a single transaction.
                    lessonModelDao.deleteInTx(lessons);

                    List<DownloadMedia> medias = courseModelDao.queryBuilder().where
                            (NewCourseModelDao.Properties.UserName.eq(userUuid),
                                    NewCourseModelDao.Properties.ClassId.eq(classModelList.get(position).getClassId())).list();
                    courseModelDao.deleteInTx(medias);

                    // The media rows are already gone from the table, but the list in memory still
                    // holds their URLs, which are used here to find each saved download.
                    for (DownloadMedia model : medias) {
                        if (DownloadManager.getInstance().get(model.getVideoUrl()) != null) {
                            // restore rebuilds a task from its saved progress, and remove(true)
                            // deletes the downloaded file as well as the record.
                            OkDownload.restore(DownloadManager.getInstance().get(model.getVideoUrl())).remove(true);
                        }
                    }
                    // remove(position) returns the row it removed, and that same row is then
                    // deleted from the class table.
                    classModelDao.delete(classModelList.remove(position));
                    ClassDownloadFragment.this.adapter.notifyDataSetChanged();
                } else {
                    classModelList.get(position).setChosen(!classModelList.get(position).isChosen());
                    // Only the tapped row is redrawn to show its new chosen state.
                    ClassDownloadFragment.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * No threadMode is set, so this runs on the thread that posted the event. It re-scans every
     * class so that downloads recorded since the last scan also get a listener.
     */
    @Subscribe
    public void startDownload(DownloadEvent event) {
        registerDownloadListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // posting through postDelayed on the RecyclerView runs initData on the main thread, 500 ms
        // after the activity is created.
        recyclerView.postDelayed(() -> initData(), 500);

    }

    private void initData() {
        showDeleteTip();
    }

    /**
     * Walks class, then lesson, then media, querying both tables for each class. For each media
     * item that has a saved download record, it restores the task, records the URL for cleanup and
     * registers a listener tagged with that URL.
     */
    private void registerDownloadListeners() {
        for (int i = 0; i < classModelList.size(); i++) {
            List<DownloadCourse> list = DatabaseHolder.INSTANCE.getDaoSession().getNewLessonModelDao().queryBuilder()
                    .where(NewLessonModelDao.Properties.UserName.eq(userUuid), NewLessonModelDao.Properties.ClassId.eq(classModelList.get(i).getClassId())).list();
            for (int j = 0; j < list.size(); j++) {
                List<DownloadMedia> medias = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao().queryBuilder().
                        where(NewCourseModelDao.Properties.UserName.eq(userUuid), NewCourseModelDao.Properties.ClassId.eq(classModelList.get(i).getClassId())
                                , NewCourseModelDao.Properties.LessonId.eq(list.get(j).getLessonId())).list();
                for (int k = 0; k < medias.size(); k++) {
                    Progress progress = null;
                    // DownloadManager looks up saved progress by the video URL, which is the same
                    // value used as the listener tag.
                    if (DownloadManager.getInstance().get(medias.get(k).getVideoUrl()) != null) {
                        progress = DownloadManager.getInstance().get(medias.get(k).getVideoUrl());
                    } else {
                        // A media without a download record is skipped. Later media in the same
                        // lesson still get a listener on this pass.
                        continue;
                    }
                    DownloadTask downloadTask = OkDownload.restore(progress);
                    registeredUrls.add(medias.get(k).getVideoUrl());
                    // The URL passed here is the listener's tag, which onDestroy uses to
                    // unregister it.
                    downloadTask.register(new DownloadListener(medias.get(k).getVideoUrl()) {

                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {
                            AppLog.error(TAG, "onProgress: ");
                            // lastProgressTime is one field shared by every listener. So there is
                            // at most one progress refresh per 2000 ms across all downloads, not
                            // one per download. Example: if download A refreshes at t=0, a tick
                            // from download B at t=1500 is dropped, while one at t=2100 refreshes.
                            if (System.currentTimeMillis() - lastProgressTime > 2000) {
                                int id = 0;
                                // If extra1 is null the tick is skipped without updating
                                // lastProgressTime, so the very next tick can try again.
                                if (progress.extra1 != null) {
                                    // Casting an Object to int unboxes it through Integer, so
                                    // extra1 has to hold an Integer here.
                                    id = (int) progress.extra1;
                                } else {
                                    return;
                                }
                                lastProgressTime = System.currentTimeMillis();
                                refreshItemByUrl(progress.url, id);
                                return;
                            }

                        }

                        @Override
                        public void onError(Progress progress) {
                            // Unlike onProgress, these handlers skip the throttle and don't check
                            // extra1. A null extra1 throws while unboxing, and the catch falls
                            // back to redrawing the whole list.
                            try {
                                refreshItemByUrl(progress.url, (int) progress.extra1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            try {
                                refreshItemByUrl(progress.url, (int) progress.extra1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onRemove(Progress progress) {
                            try {
                                refreshItemByUrl(progress.url, (int) progress.extra1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            }

        }

    }

    /**
     * It starts at 0, so the first progress tick always passes the 2000 ms check.
     */
    private long lastProgressTime;

    /**
     * Finds the media row by URL, adding the course id to the match when groupId is above 0. It
     * then redraws the first class row with the same class id. With groupId 0 or below, the first
     * row matching the URL is used, because of limit(1).
     */
    private void refreshItemByUrl(String url, int groupId) {
        if (classModelList.isEmpty()) {
            return;
        }
        DownloadMedia media;
        if (groupId > 0) {
            media = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao().queryBuilder()
                    .where(NewCourseModelDao.Properties.UserName.eq(userUuid), NewCourseModelDao.Properties.VideoUrl.eq(url),
                            NewCourseModelDao.Properties.CourseId.eq(groupId)).limit(1).unique();
        } else {
            media = DatabaseHolder.INSTANCE.getDaoSession().getNewCourseModelDao().queryBuilder()
                    .where(NewCourseModelDao.Properties.UserName.eq(userUuid), NewCourseModelDao.Properties.VideoUrl.eq(url)).limit(1).unique();
        }

        // The loop stops if no media row matched or when it reaches a null list entry. In those
        // cases nothing is redrawn.
        for (int i = 0; i < classModelList.size() && classModelList.get(i) != null && media != null; i++) {
            if (TextUtils.equals(classModelList.get(i).getClassId(), media.getClassId())) {
                List payload = new ArrayList();
                adapter.notifyItemChanged(i, payload.add("class"));
                break;
            }
        }
    }

    /**
     * Runs on the main thread. It deletes one media row and its download, then checks each level
     * in turn. If the lesson still has media, or failing that the class still has lessons, only
     * the class row is redrawn. Otherwise the lesson and then the class are deleted too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCourse(DownloadMedia media) {
        if (media == null) {
            return;
        }
        // The match uses user, class id and course id. A missing row is skipped, but the download
        // is still removed by its URL below.
        DownloadMedia target = courseModelDao.queryBuilder().
                where(NewCourseModelDao.Properties.UserName.eq(userUuid), NewCourseModelDao.Properties.ClassId.eq(media.getClassId()),
                        NewCourseModelDao.Properties.CourseId.eq(media.getCourseId())).unique();
        if (target != null) {
            courseModelDao.delete(target);
        }
        if (DownloadManager.getInstance().get(media.getVideoUrl()) != null) {
            OkDownload.restore(DownloadManager.getInstance().get(media.getVideoUrl())).remove(true);
        }

        // The last matching class wins. With no match, index stays -1.
        int index = -1;
        for (int i = 0; i < classModelList.size(); i++) {
            if (TextUtils.equals(media.getClassId(), classModelList.get(i).getClassId())) {
                index = i;
            }
        }
        // Remaining media are counted by user and lesson id only, without the class id.
        List<DownloadMedia> medias = courseModelDao.queryBuilder().
                where(NewCourseModelDao.Properties.UserName.eq(userUuid), NewCourseModelDao.Properties.LessonId.eq(media.getLessonId())).list();
        if (medias != null && medias.size() > 0) {
            if (index >= 0) adapter.notifyItemChanged(index);
            return;
        }
        DownloadCourse lesson = lessonModelDao.queryBuilder().
                where(NewLessonModelDao.Properties.UserName.eq(userUuid), NewLessonModelDao.Properties.LessonId.eq(media.getLessonId())).limit(1).unique();
        if (lesson != null) {
            lessonModelDao.delete(lesson);
        }

        List<DownloadCourse> lessons = lessonModelDao.queryBuilder().
                where(NewLessonModelDao.Properties.UserName.eq(userUuid), NewLessonModelDao.Properties.ClassId.eq(media.getClassId())).list();
        if (lessons != null && lessons.size() > 0) {
            if (index >= 0) adapter.notifyItemChanged(index);
            return;
        }
        DownloadLesson classModel = classModelDao.queryBuilder().where(NewClassModelDao.Properties.UserName.eq(userUuid), NewClassModelDao.Properties.ClassId.eq(media.getClassId())).limit(1).unique();
        if (classModel != null) {
            classModelDao.delete(classModel);
        }

        // The list entry is removed only when a matching class was found. The full refresh runs in
        // every case.
        if (index >= 0) classModelList.remove(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread. It deletes the given lesson, every media row under its class and
     * lesson id along with their downloads, and then the class itself if the class has no lessons
     * left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteLesson(DownloadCourse lesson) {
        if (lesson == null) {
            return;
        }
        lessonModelDao.delete(lesson);

        List<DownloadMedia> list = courseModelDao.queryBuilder().
                where(NewCourseModelDao.Properties.UserName.eq(userUuid), NewCourseModelDao.Properties.ClassId.eq(lesson.getClassId())
                        , NewCourseModelDao.Properties.LessonId.eq(lesson.getLessonId())).list();

        // Each item's download and file are removed before its row is deleted.
        for (DownloadMedia item : list) {
            if (DownloadManager.getInstance().get(item.getVideoUrl()) != null) {
                OkDownload.restore(DownloadManager.getInstance().get(item.getVideoUrl())).remove(true);
            }
            courseModelDao.delete(item);
        }

        List<DownloadCourse> lessons = lessonModelDao.queryBuilder().
                where(NewLessonModelDao.Properties.UserName.eq(userUuid), NewLessonModelDao.Properties.ClassId.eq(lesson.getClassId())).list();
        AppLog.error("deleteLesson", "-------list------ " + lessons.size());
        // When no lessons remain, only the first class entry with that class id is removed from
        // the list and from the table.
        if (lessons.size() == 0) {
            for (int i = 0; i < classModelList.size(); i++) {
                if (TextUtils.equals(classModelList.get(i).getClassId(), lesson.getClassId())) {
                    classModelDao.delete(classModelList.remove(i));
                    AppLog.error("deleteLesson", "-------------");
                    break;
                }
            }
        }
        // A full refresh covers both outcomes, whether a class row was removed or only its
        // contents changed.
        adapter.notifyDataSetChanged();
    }
}
