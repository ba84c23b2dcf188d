/*
 * Lists the user's courses in a paged, pull-to-refresh list, with a blank view linking to the
 * course catalogue when a page comes back empty. Loading starts from onViewCreated or, if
 * AppConfig.needLogin was true then, from the first later onStart where it is false; the loaded
 * flag stops either path from firing twice. loadPage requests one page, merges it into courses,
 * which backs the adapter, advances page and tells the load-more module whether more pages exist.
 * Refresh and load-more each refuse to start while the other is running, and a 5-second timer per
 * request stops any indicator left spinning.
 */
package com.braveren.papaedu.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.activity.home.ExcellentCourseActivity;
import com.braveren.papaedu.adapter.CollectionListAdapter;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.CollectionBean;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.view.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends Fragment {

    /**
     * Kept from onAttach and used for toasts, intents and the layout manager.
     */
    private Context context;

    private List<CollectionBean> courses = new ArrayList<>();
    private TextView myCourseListText;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View blankView;
    private TextView blankChooseText;
    private CollectionListAdapter adapter;
    /**
     * Next page to request: loadPage sets it to the page it just loaded and adds one while the
     * meta says more pages remain.
     */
    private int page = 1;
    private boolean loaded;
    /**
     * Counts loadPage calls so that only the newest call's timeout acts.
     */
    private int loadSeq;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        if (!AppConfig.needLogin) {
            loaded = true;
            loadPage(1);
        }

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1. While adapter.getLoadMoreModule().isLoading() is true, only a toast is
                // shown.
                if (!adapter.getLoadMoreModule().isLoading())
                    loadPage(1);
                else
                    ToastUtils.showToastInContext(context, "加载中，请稍候~");
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (refreshLayout.isRefreshing()) {
                    ToastUtils.showToastInContext(context, "加载中，请稍候~");
                }else {
                    // Requests the page number stored by the last successful load, which is
                    // already one past the last page loaded.
                    loadPage(page);
                }
            }
        });
    }


    private void initViews(View view) {
        myCourseListText = (TextView) view.findViewById(R.id.my_course_list_tv);
        blankView = view.findViewById(R.id.course_blank_view);
        blankChooseText = (TextView) view.findViewById(R.id.blank_page_choose_tv);
        blankChooseText.setVisibility(View.VISIBLE);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.course_sl);
        refreshLayout.setColorSchemeColors(AppConfig.GREEN_COLOR);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_course_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the courses list itself, so loadPage changes it in place and then
        // calls notifyDataSetChanged.
        adapter = new CollectionListAdapter(R.layout.item_home_list, courses);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setAdapter(adapter);

        blankChooseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExcellentCourseActivity.class);
                intent.putExtra("lessonType", -1);
                startActivity(intent);
            }
        });

        myCourseListText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ScheduleActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Courses with class_type 1 ignore taps, and status 0 and 2 show a toast; every
                // other status opens BritishAccentActivity with the lessonId, coverImage and
                // courseName extras that activity reads.
                if (courses.get(position).getLesson().getClass_type() == 1){
                    return;
                }
                if (courses.get(position).getStatus() == 0) {
                    ToastUtils.showToastInContext(context, "暂时无法进入课程");
                } else if (courses.get(position).getStatus() == 2) {
                    ToastUtils.showToastInContext(context, "课程已过期");
                } else {
                    Intent intent = new Intent(context, BritishAccentActivity.class);
                    intent.putExtra("lessonId", courses.get(position).getLesson().getId());
                    intent.putExtra("coverImage",courses.get(position).getLesson().getCover_image());
                    intent.putExtra("courseName", courses.get(position).getLesson().getName());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Loads only once: when onViewCreated skipped loading because login was needed, the first
        // start after needLogin turns false does it.
        if (!loaded && !AppConfig.needLogin) {
            loaded = true;
            loadPage(1);
        }
    }

    private void loadPage(final int page) {
        String url = "https://service.app.example/users/courses?page=" + page;
        HttpManager.getInstance().request(getActivity(), url, CollectionBean.class, new HttpManager.ResponseCallback<CollectionBean>() {
            @Override
            public void onResponse(CollectionBean bean) {
                // Any response, success or failure, ends the pull-to-refresh spinner.
                if (refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
                if (bean != null && bean.getStatus_code() == 0) {
                    // Worked example with last_page 3: loading page 1 clears and fills the list
                    // and sets page to 2; loading page 2 sets page to 3; loading page 3 finds 3 >
                    // 3 false and calls loadMoreEnd, so no fourth request is made.
                    CourseFragment.this.page = page;
                    if (bean.getData().size() > 0) {
                        blankView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (CourseFragment.this.page == 1)
                            courses.clear();
                        courses.addAll(bean.getData());
                        if (bean.getMeta() != null && bean.getMeta().getLast_page() > CourseFragment.this.page) {
                            CourseFragment.this.page++;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            // Only page 1 passes true to loadMoreEnd, the library's flag to hide
                            // the end footer, so a one-page list shows no end marker.
                            if (CourseFragment.this.page == 1)
                                adapter.getLoadMoreModule().loadMoreEnd(true);
                            else
                                adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        // An empty page only swaps visibility; courses keeps whatever it held, and
                        // page has already been set to the requested number.
                        blankView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A non-zero status or a null bean marks load-more as failed; only a non-null
                    // bean shows its errors.
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (bean != null)
                        ToastUtils.showToastInContext(context,bean.getErrors());
                }
            }
        });

        // Stop any loading indicator still showing after 5 seconds
        final int seq = ++loadSeq;
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: calls at 0 s and 3 s get seq 1 and 2; the timer firing at 5 s sees 1 !=
                // 2 and returns, so only the timer firing at 8 s may stop the indicators.
                if (seq != loadSeq) return;
                if (adapter.getLoadMoreModule().isLoading()) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                if (refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
            }
        }, 5000);
    }
}
