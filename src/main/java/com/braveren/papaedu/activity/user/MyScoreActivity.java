/*
 * Lists the user's training-camp activities, with pull-to-refresh at the top and page-by-page
 * loading at the bottom. Both gestures go through loadScores, which rebuilds the list on page 1,
 * appends on later pages, and advances the page field only when the server reports a next link.
 * Each gesture blocks the other: a load-more during a refresh fails at once, and a refresh during
 * a load-more ends as failed. As a result, these triggers never run two requests that edit scores
 * at the same time.
 */
package com.braveren.papaedu.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.adapter.MineAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.ScoreBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.LoadMoreFooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyScoreActivity extends BaseActivity {
    //返回
    private ImageView backBarIv;
    //标题文字
    private TextView titleBarTv;

    private SmartRefreshLayout refreshLayout;
    //活动列表RecyclerView
    private RecyclerView scoreRv;

    private MineAdapter adapter;

    private View emptyView;

    /**
     * Shared with MineAdapter by reference. loadScores only clears and appends, so the adapter
     * keeps rendering this list.
     */
    private List<ScoreBean> scores = new ArrayList<>();

    /**
     * Next page to request on load-more. It is reset to 1 on each successful first-page load and
     * incremented only when a next link is present.
     */
    private int page = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyScoreActivity.class);
        context.startActivity(intent);
    }


    private void initListener() {
        backBarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen receives the activity's community group id, turned into a
                // String by concatenation. getCommunity_group() must be non-null for the tapped
                // row, or this call throws.
                ScoreDetailActivity.launch(
                        MyScoreActivity.this,
                        scores.get(position).getCommunity_group().getId() + "",
                        0);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marking load-more as failed resets the footer, so the user can try again once
                // the refresh finishes.
                if (refreshLayout.getState() == RefreshState.Refreshing){
                    ToastUtils.showToast("加载中，请稍候~");
                    adapter.getLoadMoreModule().loadMoreFail();
                }else {
                    loadScores(page);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(false) ends the pull as unsuccessful without sending any request.
                if (adapter.getLoadMoreModule().isLoading()) {
                    ToastUtils.showToast("加载中，请稍候~");
                    refreshLayout.finishRefresh(false);
                } else {
                    loadScores(1);
                }
            }
        });
    }

    private void initView() {
        backBarIv = findViewById(R.id.back_bar_iv);
        titleBarTv = findViewById(R.id.title_bar_tv);
        refreshLayout = findViewById(R.id.my_score_refresh);
        scoreRv = findViewById(R.id.my_score_rv);

        emptyView = LayoutInflater.from(this).inflate(
                R.layout.blank_page_layout,
                (ViewGroup) scoreRv.getParent(),
                false);
        TextView emptyTv = emptyView.findViewById(R.id.blank_page_tv);
        emptyTv.setText("您没有参加任何活动哦~");

        titleBarTv.setText("我的活动");

        refreshLayout.setRefreshHeader(new ClassicsHeader(MyScoreActivity.this));

        scoreRv.setLayoutManager(new LinearLayoutManager(this));
        // The custom footer replaces the default load-more view, and the empty view appears while
        // scores is empty.
        adapter = new MineAdapter(R.layout.item_home_list_new, scores);
        adapter.setEmptyView(emptyView);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        scoreRv.setAdapter(adapter);

    }

    /**
     * Requests one page of activities filtered by "training_camp", and pageNum decides which
     * widget to settle: page 1 belongs to the refresh header, later pages to the load-more footer.
     * Example: the first load returns data and a next link, so page becomes 2. A load-more then
     * requests page 2; if that response has no next link, loadMoreEnd shows the end of the list
     * and page stays 2.
     */
    private void loadScores(final int pageNum) {
        RetrofitClient.getInstance().getApi().getScoreList("training_camp", pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ScoreBean>>(MyScoreActivity.this) {
                    @Override
                    public void onServerError(int code, String msg) {
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Failures share the error path so that the right widget leaves its
                        // loading state.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<ScoreBean>> baseBean) {
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                            scores.clear();
                            // a refreshed list starts paging again from the first page
                            page = 1;
                        }
                        // On page 1 the list is already cleared, so a null body shows the empty
                        // view. On later pages the existing rows stay and the footer reports
                        // failure.
                        if (baseBean == null || baseBean.getData() == null) {
                            if (pageNum != 1) {
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        scores.addAll(baseBean.getData());
                        // An empty or missing next link means there are no more pages, so
                        // load-more stops instead of requesting again.
                        if (baseBean.getLinks() != null && !TextUtils.isEmpty(baseBean.getLinks().getNext())) {
                            page++;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score);
        initView();
        initListener();

        // page is still 1 here, so the first load takes the page-1 path, which ends the refresh
        // and clears the list.
        loadScores(page);
    }
}
