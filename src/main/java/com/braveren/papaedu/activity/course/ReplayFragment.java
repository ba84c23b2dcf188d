/*
 * Shows a lesson's recorded replays from a playback request, merges in download status from local
 * offline records, and opens CoursePlayActivity when one is tapped. onCreate reads lessonId and
 * coverImage from the arguments and queries this lesson's offline records with lesson type 1;
 * onViewCreated sets up the list and starts the request. When the response arrives, loadReplays
 * replaces the list, reorders it so viewed replays come first, newest view first, copies each
 * matching offline record's download status onto its replay, and turns the adapter's edit mode on
 * if a view time was seen.
 */
package com.braveren.papaedu.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.ReplayAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.ReplayBean;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.sql.entity.OfflineCourseModel;
import com.braveren.papaedu.sql.greendao.OfflineCourseModelDao;
import com.braveren.papaedu.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReplayFragment extends Fragment {

    private Context context;
    private RecyclerView recyclerView;
    private ReplayAdapter adapter;
    private List<ReplayBean.DataBean> replays = new ArrayList<>();
    private boolean hasViewHistory;
    private int lessonId;
    private List<OfflineCourseModel> offlineCourses;
    private OfflineCourseModelDao offlineDao;
    private String coverImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // getArguments() must not be null, so this fragment has to be created with arguments.
        lessonId = arguments.getInt("lessonId");
        coverImage = arguments.getString("coverImage");

        offlineDao = MyApplication.getInstance().getDaoSession().getOfflineCourseModelDao();

        // The two conditions are combined with AND, and the query runs once per fragment instance,
        // so later download changes are not seen here.
        offlineCourses = offlineDao.queryBuilder()
                .where(OfflineCourseModelDao.Properties.LessonType.eq(1))
                .where(OfflineCourseModelDao.Properties.LessonId.eq(lessonId))
                .build().list();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_replay, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.replay_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReplayAdapter(R.layout.item_replay_list, replays);
        recyclerView.setAdapter(adapter);

        setupItemClick();

        loadReplays();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupItemClick() {

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped replay's own cover image is sent, and getTeacher() must be non-null
                // for the teacher name.
                Intent intent = new Intent(context, CoursePlayActivity.class);
                intent.putExtra("videoUrl", replays.get(position).getVideo_url());
                intent.putExtra("courseName", replays.get(position).getName());
                intent.putExtra("teacherName", replays.get(position).getTeacher().getName());
                intent.putExtra("scheduleId", replays.get(position).getId());
                intent.putExtra("lessonId",lessonId);
                intent.putExtra("coverImage",replays.get(position).getCover_image());
                startActivity(intent);

            }
        });
    }

    private void loadReplays() {

        String url = "https://api.learning.example/lessons/" + lessonId + "/schedules/playback";
        HttpManager.getInstance().get(getActivity(), url, ReplayBean.class, new HttpManager.ResponseCallback<ReplayBean>() {
            @Override
            public void onResponse(ReplayBean replayBean) {

                if (replayBean != null && replayBean.getStatus_code() == 0) {
                    // Clearing first means a repeated response replaces the list instead of
                    // duplicating it.
                    replays.clear();
                    replays.addAll(replayBean.getData());

                    sortByLatestViewed();

                    // Each offline record is matched to replays by scheduleId against the replay
                    // id; if several records share an id, the last one in offlineCourses sets the
                    // status.
                    if (offlineCourses != null && offlineCourses.size() > 0) {
                        for (OfflineCourseModel course :
                                offlineCourses) {
                            for (ReplayBean.DataBean dataBean :
                                    replays) {
                                if (course.getScheduleId() == dataBean.getId()) {
                                    dataBean.setDownloadStatus(course.getDownloadStatus());
                                }
                            }

                        }

                    }

                    // hasViewHistory is computed during the sort, so sorting must come first.
                    adapter.setEditMode(hasViewHistory);
                    adapter.notifyDataSetChanged();
                } else if (replayBean != null) {
                    ToastUtils.showToastInContext(context,replayBean.getErrors());
                }

            }
        });


    }

    /**
     * 按最近观看记录时间从大到小排序
     */
    private void sortByLatestViewed() {

        // Each position i is compared with every later j and swapped when j should come first: a
        // viewed replay goes before an unviewed one, and a later view time before an earlier one.
        // With times [none, 10:00, 12:00], i=0 swaps twice giving [12:00, none, 10:00], then i=1
        // swaps giving [12:00, 10:00, none]. getDetail() must be non-null for every replay.
        for (int i = 0; i < replays.size() - 1; i++) {
            for (int j = i + 1; j < replays.size(); j++) {

                if (TextUtils.isEmpty(replays.get(i).getDetail().getLatest_viewed_at())
                        && !TextUtils.isEmpty(replays.get(j).getDetail().getLatest_viewed_at())) {
                    // 互换位置
                    ReplayBean.DataBean bean = replays.get(i);
                    replays.set(i, replays.get(j));
                    replays.set(j, bean);
                } else if (!TextUtils.isEmpty(replays.get(i).getDetail().getLatest_viewed_at())
                        && !TextUtils.isEmpty(replays.get(j).getDetail().getLatest_viewed_at())) {

                    long latestViewed1 = parseDateToMillis(replays.get(i).getDetail().getLatest_viewed_at());
                    long latestViewed2 = parseDateToMillis(replays.get(j).getDetail().getLatest_viewed_at());

                    if (latestViewed1 < latestViewed2) {
                        // 互换位置
                        ReplayBean.DataBean bean = replays.get(i);
                        replays.set(i, replays.get(j));
                        replays.set(j, bean);
                    }


                }

                // The flag is only set inside the pair loop, so a list with a single replay never
                // sets it even if that replay was viewed.
                if (!TextUtils.isEmpty(replays.get(i).getDetail().getLatest_viewed_at())
                        || !TextUtils.isEmpty(replays.get(j).getDetail().getLatest_viewed_at())) {
                    hasViewHistory = true;
                }


            }
        }


    }

    private long parseDateToMillis(String time) {

        // The time must match "yyyy-MM-dd HH:mm:ss" and is read in the device's default time zone;
        // a value that fails to parse returns 0 and therefore sorts as the oldest viewed replay.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = format.parse(time);
            return parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }


}
