/*
 * Shows the courses related to one lesson as a paged list, fetched page by page from the API and
 * appended to a single list that the adapter displays. Lifecycle order matters. onAttach keeps the
 * context and onCreate reads the lesson id from the arguments. onViewCreated builds the adapter,
 * its empty view and its load-more listener, and onActivityCreated then fires the first request.
 * pageIndex and courses are shared between the request callbacks and the adapter. Tapping a row
 * closes the host activity and opens that course's detail screen.
 */
package com.braveren.papaedu.activity.home;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.adapter.HomeListAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.LoadMoreFooterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RelatedLessonFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the lesson id that onCreate reads back.
     */
    private static final String ARG_LESSON_ID = "lessonId";
    private static final String ARG_PARAM2 = "param2";

    private int lessonId;
    private String extraParam;

    private Context context;

    private RecyclerView relatedLessonList;
    /**
     * The adapter holds this same list, so the request callbacks change it in place and then
     * notify the adapter instead of handing it a new list.
     */
    private List<CourseBean> courses = new ArrayList<>();
    private HomeListAdapter adapter;
    /**
     * One-based number of the next page to request; it only moves forward after a successful page
     * that reports a next link.
     */
    private int pageIndex = 1;
    private View blankPageView;
    private TextView blankPageText;

    /**
     * Requests page pageIndex for lessonId on the io scheduler and handles the result on the main
     * thread, so the callbacks below can touch the adapter directly.
     */
    private void loadLessons() {
        RetrofitClient.getInstance().getApi().getRelatedLessons(lessonId,
                pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CourseBean>>(context) {

                    @Override
                    public void onServerError(int errorCode, String errorMessage) {
                        // A failed first page only leaves the list as it was, and the empty view
                        // shows if nothing loaded; on later pages the footer is switched to its
                        // failed state so the user can retry.
                        if (pageIndex > 1) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean netWork) {
                        // Network and parse failures take the same path as server errors.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> listBaseBean) {
                        if (listBaseBean != null && listBaseBean.getData() != null) {
                            // Page 1 replaces whatever was shown before; later pages are appended.
                            if (pageIndex == 1) {
                                courses.clear();
                            }
                            courses.addAll(listBaseBean.getData());
                            // A missing links object or an empty next link means this was the last
                            // page, so load-more is turned off.
                            if (listBaseBean.getLinks() == null || TextUtils.isEmpty(listBaseBean.getLinks().getNext())) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // Advanced before loadMoreComplete, so the next onLoadMore asks
                                // for the following page: after page 1 with a next link, the
                                // following request is for page 2.
                                pageIndex++;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public RelatedLessonFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the lesson id whose related courses are listed.
     */
    public static RelatedLessonFragment newInstance(int param1, String param2) {
        RelatedLessonFragment fragment = new RelatedLessonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LESSON_ID, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the adapter exists by the time the callbacks use it.
        loadLessons();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the observer, the layout manager, inflation and opening the detail screen.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, lessonId stays 0.
        if (getArguments() != null) {
            lessonId = getArguments().getInt(ARG_LESSON_ID);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_related_lesson, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        relatedLessonList = view.findViewById(R.id.related_lesson_rv);
        relatedLessonList.setLayoutManager(new LinearLayoutManager(context));

        // Inflated with the list's parent only for layout params and not attached there; the
        // adapter shows it while courses is empty.
        blankPageView = LayoutInflater.from(context).inflate(R.layout.blank_page_layout, (ViewGroup) relatedLessonList.getParent(), false);
        blankPageText = blankPageView.findViewById(R.id.blank_page_tv);
        ImageView blankImg = blankPageView.findViewById(R.id.blank_page_iv);
        blankImg.setImageResource(R.drawable.schedule_no_data_img);
        blankPageText.setText("暂无课程");
        adapter = new HomeListAdapter(R.layout.item_home_list_new, courses);
        adapter.setEmptyView(blankPageView);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        relatedLessonList.setAdapter(adapter);
        // Each load-more request uses the current pageIndex, which only a successful page with a
        // next link advances.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadLessons();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The host activity is finished before the detail screen starts, so the new screen
                // replaces the current one instead of stacking on it.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                CourseDetailActivity.start(context, courses.get(position).getId());
            }
        });
    }
}
