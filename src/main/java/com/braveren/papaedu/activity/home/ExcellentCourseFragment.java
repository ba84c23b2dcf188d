/*
 * Paged course list for one category, with pull-to-refresh and load-more. loadCourses fetches the
 * current page: page 1 replaces the shared courses list, and later pages are appended. page moves
 * forward only while more pages remain, and refresh resets it to 1. Refresh and load-more refuse
 * to start while the other runs, and a 5 s timer stops whichever spinner is still going. Tapping
 * an item opens RegisterActivity when AppConfig.needLogin is set, and otherwise
 * CourseDetailActivity with that course's id.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.activity.login.RegisterActivity;
import com.braveren.papaedu.adapter.HomeListAdapter;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.bean.ExcellentCourseBean;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.view.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseFragment extends Fragment {

	private RecyclerView recyclerView;
	private View blankView;
	private SmartRefreshLayout refreshLayout;
	private static final String ARG_COURSE_ID = "courseId";
	private static final String ARG_LESSON_TYPE = "lessonType";
	/**
	 * Category id sent as category_id; 0 comes from the activity's fallback when there is no
	 * category list.
	 */
	private int courseId;
	private HomeListAdapter adapter;
	private Context context;
	/**
	 * 1 when the lessonType argument is -1, otherwise 2.
	 */
	private int listType;//精品课程、楷楷课程的类型
	private List<CourseBean> courses = new ArrayList<>();
	/**
	 * The next page to request; 1 means the next response replaces the list instead of adding to
	 * it.
	 */
	private int page = 1;
	
	public static ExcellentCourseFragment newInstance(int courseId, int lessonType) {
		ExcellentCourseFragment fragment = new ExcellentCourseFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_COURSE_ID, courseId);
		args.putInt(ARG_LESSON_TYPE, lessonType);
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
			courseId = getArguments().getInt(ARG_COURSE_ID);
			if (getArguments().getInt(ARG_LESSON_TYPE) == -1) {
				listType = 1;
			} else {
				listType = 2;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_excellent_course, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshLayout = view.findViewById(R.id.course_sl);
		refreshLayout.setPrimaryColors(AppConfig.GREEN_COLOR);
		recyclerView = view.findViewById(R.id.excellent_course_rv);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		blankView = view.findViewById(R.id.blank_page_view);
		// The adapter holds the same courses list, so changing courses and then calling
		// notifyDataSetChanged updates the screen.
		adapter = new HomeListAdapter(R.layout.item_home_list, courses);
		adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
		recyclerView.setAdapter(adapter);
		setListeners();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load runs here, after onViewCreated, because the callback uses refreshLayout,
		// adapter and blankView.
		loadCourses();
	}

	private void setListeners() {
		refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
				// Refusing to refresh during a load-more keeps two requests from changing page and
				// courses at the same time.
				if (adapter.getLoadMoreModule().isLoading()) {
					ToastUtils.show(context, "正在加载，请稍候再试");
					refreshLayout.finishRefresh();
				} else {
					// Resetting to 1 makes the response replace the whole list.
					page = 1;
					loadCourses();
				}
			}
		});
		adapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// The same guard in reverse; loadMoreComplete clears the load-more state so the
				// user can try again later.
				if (refreshLayout.isRefreshing()) {
					ToastUtils.show(context, "正在加载，请稍候再试");
					adapter.getLoadMoreModule().loadMoreComplete();
				} else {
					loadCourses();
				}
			}
		});
		adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent;
				if (AppConfig.needLogin) {
					intent = new Intent(context, RegisterActivity.class);
				} else {
					intent = new Intent(context, CourseDetailActivity.class);
					// position indexes courses, which is the same list the adapter shows.
					intent.putExtra("lessonId", courses.get(position).getId());
				}
				startActivity(intent);
			}
		});
	}

	private void loadCourses() {
		// lesson_type is always sent as 0, and page is the current counter.
		String url = "https://service.example/lessons?category_id=" + courseId + "&lesson_type=0&page=" + page;
		HttpManager.getInstance().request(getActivity(),url, ExcellentCourseBean.class, new HttpManager.ResponseCallback<ExcellentCourseBean>() {
			@Override
			public void onResponse(ExcellentCourseBean bean) {
				// Called on every response; a load-more response also reaches here when no refresh
				// is running.
				refreshLayout.finishRefresh();
				// This assumes the callback never gets a null bean.
				if (bean.getStatus_code() == 0) {
					if (page == 1) {
						courses.clear();
					}
					courses.addAll(bean.getData());
					// Example: last_page 3 with page 3 ends loading, while page 2 completes and
					// moves to 3. A missing meta is treated as having more pages.
					if (bean.getMeta() != null && bean.getMeta().getLast_page() == page) {
						adapter.getLoadMoreModule().loadMoreEnd();
						if (page == 1) {//如果是第一页数据就不足1页
							// With the true argument the end footer is hidden, so a single short
							// first page shows no end marker.
							adapter.getLoadMoreModule().loadMoreEnd(true);
						}
					} else {
						adapter.getLoadMoreModule().loadMoreComplete();
						page++;
					}
					adapter.notifyDataSetChanged();
					// An empty result swaps the refresh layout for the blank page.
					if (courses.size() == 0) {
						refreshLayout.setVisibility(View.GONE);
						blankView.setVisibility(View.VISIBLE);
					}
				} else {
					adapter.getLoadMoreModule().loadMoreFail();
					ToastUtils.show(context, bean.getErrors());
				}
			}
		});
		// This timer is posted on every call, whether or not a response comes. If nothing has
		// finished after 5000 ms, a running refresh is stopped, or else a running load-more is
		// marked failed.
		recyclerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (refreshLayout.isRefreshing()) {
					refreshLayout.finishRefresh();
				} else if (adapter.getLoadMoreModule().isLoading()) {
					adapter.getLoadMoreModule().loadMoreFail();
				}
			}
		}, 5000);
	}
	
}
