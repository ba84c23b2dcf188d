/*
 * Shows a paged list of exercises in a three-column grid and loads later pages through the
 * adapter's load-more footer. loadExercises requests the current page, and a successful response
 * appends its data to the list the adapter shares. It also moves the page counter forward only
 * when the server reports more pages. A five-second check marks a load as failed if it is still
 * running. Tapping an item routes by its status: 0 opens the pay screen, 1 opens the exam in
 * exercise mode, and anything else shows an expired message.
 */
package com.braveren.papaedu.activity.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.activity.course.ExamActivity;
import com.braveren.papaedu.adapter.ExerciseAdapter;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.ExerciseBean;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.view.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习列表
 */
public class ExerciseFragment extends Fragment {

    /**
     * Captured in onAttach and used later for the grid, adapter, intents and toasts. onAttach runs
     * before onViewCreated, so it is set by the time those use it.
     */
    private Context context;
    private RecyclerView recyclerView;
    private ExerciseAdapter adapter;
    private Intent intent;

    /**
     * This same list object is passed to the adapter. Responses change it in place and then call
     * notifyDataSetChanged, so it must not be replaced with a new list.
     */
    private List<ExerciseBean.DataBean> exerciseList = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and increases only after a successful response
     * whose last_page is greater than it.
     */
    private int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.exercise_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));

        adapter = new ExerciseAdapter(R.layout.item_exercise,exerciseList,context);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadExercises();
            }
        });
        recyclerView.setAdapter(adapter);

        // In offline mode the first request is skipped, so the grid starts empty.
        if (!AppConfig.isOfflineMode) {
            loadExercises();
        }

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Status 0 sends the exercise id to the pay screen, and status 1 sends it to the
                // exam with isExercise true. Any other status, for example 2, only shows the
                // "习题已过期" toast.
                if (exerciseList.get(position).getStatus() == 0) {
                    intent = new Intent(context, ExercisePayActivity.class);
                    intent.putExtra("exerciseId",exerciseList.get(position).getId());
                    startActivity(intent);
                } else if (exerciseList.get(position).getStatus() == 1) {
                    intent = new Intent(context, ExamActivity.class);
                    intent.putExtra("exerciseId",exerciseList.get(position).getId());
                    intent.putExtra("isExercise",true);
                    startActivity(intent);
                } else {
                    ToastUtils.show(context,"习题已过期");
                }
            }
        });
    }

    private void loadExercises() {
        String url = "https://service.example/exercises/exercises?page=" + page;
        HttpManager.getInstance().get(getActivity(), url, ExerciseBean.class, new HttpManager.ResponseCallback<ExerciseBean>() {
            @Override
            public void onResponse(ExerciseBean exerciseBean) {
                // A null response is treated like a failed load, and the list and page stay
                // unchanged.
                if (exerciseBean == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (exerciseBean.getStatus_code() == 0) {
                    // Page 1 clears the list first, so loading the first page replaces the old
                    // items instead of appending to them.
                    if (page == 1) {
                        exerciseList.clear();
                    }
                    // Example: with last_page 3 and page 1, page becomes 2 and the footer stays
                    // ready for more. When page 3 returns, loadMoreEnd is called instead. A
                    // missing meta object is treated as the last page.
                    if (exerciseBean.getMeta() != null && exerciseBean.getMeta().getLast_page() > page) {
                        page++;
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // When the first page is also the last one, true is passed to loadMoreEnd,
                        // which in this adapter library hides the end footer. Later final pages
                        // use the default.
                        if (page == 1) {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    exerciseList.addAll(exerciseBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                    // Shows the errors text when it is non-empty, and otherwise falls back to the
                    // message text.
                    if (!TextUtils.isEmpty(exerciseBean.getErrors())) {
                        ToastUtils.show(context, exerciseBean.getErrors());
                    } else {
                        ToastUtils.show(context, exerciseBean.getMessage());
                    }
                }
            }
        });

        // Watchdog for each request: after 5000 ms, a load still marked as loading is set to
        // failed so the footer stops spinning. A response that arrives later is still applied by
        // the callback above.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter.getLoadMoreModule().isLoading()) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }, 5000);
    }
}
