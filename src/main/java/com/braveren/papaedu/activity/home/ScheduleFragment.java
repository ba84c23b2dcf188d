/*
 * Paged schedule list for the lesson whose id comes from the "lessonId" argument. loadSchedules
 * requests the current page: page 1 replaces the shared schedules list, and later pages are
 * appended. A non-empty next link decides whether page moves forward or loading ends. An empty
 * view with the text "暂无课表" is inflated once and given to the adapter when the list is empty, and
 * a 5 s timer marks a load-more as failed if it is still running.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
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
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.ScheduleAdapter;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.ScheduleBean;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.view.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends Fragment {

	private RecyclerView scheduleRv;
	private Context context;
	/**
	 * 0 when the fragment has no arguments.
	 */
	private int lessonId;
	private List<ScheduleBean.DataBean> schedules = new ArrayList<>();
	private ScheduleAdapter adapter;
	/**
	 * The next page to request; only a non-empty next link moves it forward.
	 */
	private int page = 1;
	private View emptyView;
	private TextView emptyTv;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			lessonId = args.getInt("lessonId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_schedule, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		scheduleRv = view.findViewById(R.id.course_schedule_rv);
		scheduleRv.setLayoutManager(new LinearLayoutManager(context));
		// The RecyclerView's parent supplies layout params, and attachToRoot is false so the
		// adapter can own the view.
		emptyView = LayoutInflater.from(context).inflate(R.layout.blank_page_layout, (ViewGroup) scheduleRv.getParent(), false);
		emptyTv = emptyView.findViewById(R.id.blank_page_tv);
		emptyTv.setText("暂无课表");
		loadSchedules();
		adapter = new ScheduleAdapter(R.layout.item_course_schedule, schedules, context);
		adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
		// Each load-more request uses whatever page the last successful response left.
		adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadSchedules());
		scheduleRv.setAdapter(adapter);
	}

	public void loadSchedules() {
		String url = "https://service.example/lessons/" + lessonId + "/schedules?page=" + page;
		HttpManager.getInstance().request(getActivity(), url, ScheduleBean.class, new HttpManager.ResponseCallback<ScheduleBean>() {
			@Override
			public void onResponse(ScheduleBean bean) {
				// This assumes the callback never gets a null bean.
				if (bean.getStatus_code() == 0) {
					if (page == 1) {
						schedules.clear();
					}
					schedules.addAll(bean.getData());
					// Example: page 1 with a next link moves page to 2, and loading can continue.
					if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
						page++;
						adapter.getLoadMoreModule().loadMoreComplete();
					} else if (page > 1) {
						adapter.getLoadMoreModule().loadMoreEnd();
					} else {
						adapter.getLoadMoreModule().loadMoreEnd(true);
					}
					// The empty view is set only when no schedules have been loaded at all.
					if (schedules.size() < 1) {
						adapter.setEmptyView(emptyView);
					}
					adapter.notifyDataSetChanged();
				} else {
					adapter.getLoadMoreModule().loadMoreFail();
					ToastUtils.show(context, bean.getErrors());
				}
			}
		});
		// Posted on every call; if a load-more is still running after 5000 ms, it is marked failed
		// so the user can retry.
		scheduleRv.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (adapter.getLoadMoreModule().isLoading()) {
					adapter.getLoadMoreModule().loadMoreFail();
				}
			}
		}, 5000);
	}

}
