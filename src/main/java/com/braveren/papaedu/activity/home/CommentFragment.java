/*
 * Lists comments for a lesson, or for one schedule of that lesson, one server page at a time.
 * onCreate reads lessonId and scheduleId. onViewCreated builds the adapter over the shared
 * comments list, adds an empty-state view and a load-more footer, and requests the first page.
 * After that, the adapter's load-more listener calls loadComments for each further page. The field
 * page always holds the next page to fetch.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.adapter.CommentAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CommentBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.LoadMoreFooterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class CommentFragment extends BaseFragment {

    private Context context;
    private RecyclerView recyclerView;
    /**
     * The adapter reads this list directly, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Starts at 1 and only increases when a response carries a next link.
     */
    private int page = 1;
    /**
     * Both ids come from arguments; Bundle.getInt yields 0 when a key is missing.
     */
    private int lessonId;
    private int scheduleId;
    private View blankView;
    private TextView blankTextView;

    /**
     * scheduleId 0 selects the lesson-wide endpoint. For example, lessonId 7, scheduleId 0 and
     * page 1 request getLessonComments(7, 1), while any other scheduleId requests
     * getScheduleComments. The request runs on the io scheduler and the callbacks run on the main
     * thread, where the adapter may be touched.
     */
    private void loadComments() {
        ((scheduleId == 0) ? RetrofitClient.getInstance().getApi().getLessonComments(lessonId, page) : RetrofitClient.getInstance().getApi().getScheduleComments(lessonId, scheduleId, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentBean>>(context) {
                    @Override
                    public void onSuccess(BaseBean<List<CommentBean>> bean) {
                        if (bean != null && bean.getData() != null) {
                            // Page 1 replaces the list instead of appending, so the first load
                            // never duplicates entries.
                            if (page == 1) {
                                comments.clear();
                            }
                            comments.addAll(bean.getData());
                            // With a next link, page advances (1 becomes 2) and loadMoreComplete
                            // lets the footer trigger the next fetch. Without one, loadMoreEnd
                            // stops further loading.
                            if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
                                page++;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        // A failed first page leaves the footer alone; only later pages put it in
                        // the failed state.
                        if (page > 1) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Network and other failures take the same path as a server error with
                        // code 0.
                        onServerError(0, "");
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflation, for the adapter and for the request observer.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            lessonId = bundle.getInt("lessonId");
            scheduleId = bundle.getInt("scheduleId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.course_detail_comment_rv);
        // The view is inflated against the RecyclerView's parent for its layout params but is not
        // attached; the adapter shows it while the list is empty.
        blankView = LayoutInflater.from(context).inflate(R.layout.blank_page_layout, (ViewGroup) recyclerView.getParent(), false);
        blankTextView = blankView.findViewById(R.id.blank_page_tv);
        blankTextView.setText("还没有人评价哦");
        ImageView imageView = blankView.findViewById(R.id.blank_page_iv);
        imageView.setImageResource(R.mipmap.comment_blank_img);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommentAdapter(R.layout.item_comment_list, comments, context);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        adapter.setEmptyView(blankView);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }
        });
        // Requests page 1; the listener above handles the pages after it.
        loadComments();
    }
}
