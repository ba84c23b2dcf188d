/*
 * Shows the teachers of one lesson in a vertical list. onCreate reads lessonId from the fragment
 * arguments, and onViewCreated builds the RecyclerView with an adapter over the shared teachers
 * list, then calls loadTeachers. loadTeachers requests the teacher list for that id; on status 0
 * it replaces the list's contents and refreshes the adapter, and on any other status it shows the
 * server's errors. The context saved in onAttach is used both for the layout manager and for those
 * error toasts.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.CourseTeacherAdapter;
import com.braveren.papaedu.bean.CourseDetailTeacherBean;
import com.braveren.papaedu.bean.TeacherLevel;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程 - 老师信息 Fragment
 */
public class TeacherInfoFragment extends Fragment {
    private RecyclerView recyclerView;
    private Context context;
    private int lessonId;
    /**
     * Created with the fragment and handed to the adapter, so loadTeachers changes it in place
     * rather than reassigning it; a new list would leave the adapter showing the old one.
     */
    private List<TeacherLevel> teachers = new ArrayList<>();
    private CourseTeacherAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments lessonId keeps its default 0, and that 0 goes into the request
            // path.
            lessonId = bundle.getInt("lessonId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_teacher_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.teacher_info_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CourseTeacherAdapter(R.layout.item_teacher_info, teachers);
        recyclerView.setAdapter(adapter);

        // Called after the adapter is assigned, so the success callback's notifyDataSetChanged
        // always has an adapter to refresh.
        loadTeachers();
    }

    private void loadTeachers() {
        String url = "https://service.eduapp.example/lessons/" + lessonId + "/teachers";
        HttpManager.getInstance()
                .get(getActivity(), url, CourseDetailTeacherBean.class, new HttpManager.ResponseCallback<CourseDetailTeacherBean>() {
                    @Override
                    public void onSuccess(CourseDetailTeacherBean commonBean) {
                        if (commonBean.getStatus_code() == 0) {
                            teachers.clear();
                            // clear followed by addAll keeps the very list object the adapter
                            // holds; a non-zero status leaves the current entries untouched.
                            teachers.addAll(commonBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToastInContext(context, commonBean.getErrors());
                        }
                    }
                });
    }

}
