/*
 * Lists the user's subscriptions in two groups: entries whose status key is 3 go to a history
 * list, which is the main RecyclerView, and all others go to a nested RecyclerView inside that
 * list's header row. onCreate calls initView, setupAdapters, initListener and loadSubscribeList in
 * that order, each using fields the step before it set. Pull-to-refresh repeats the load.
 * Scrolling changes the title bar text depending on how far the list has moved, and item taps open
 * the article list for the chosen subscription.
 */
package com.braveren.papaedu.activity.find.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.adapter.SignSubscribeAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.SignSubscribeListBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡订阅页
 */
public class SignSubscribeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mainRecycler;
    private TextView goButton;
    private View headerView;
    private RecyclerView headerRecycler;
    private View blankView;
    private LinearLayout historyLayout;
    private LinearLayout subscribedLayout;
    private TextView headerTitleView;
    /**
     * Sum of every dy reported since the activity started, used as the scroll distance of the main
     * list.
     */
    private int scrollOffset;
    /**
     * Both lists are handed to the adapters in setupAdapters; loadSubscribeList clears and refills
     * them and then notifies the adapters.
     */
    private List<SignSubscribeListBean> historyList = new ArrayList<>();
    private List<SignSubscribeListBean> subscribedList = new ArrayList<>();
    private SignSubscribeAdapter historyAdapter;
    private SignSubscribeAdapter subscribedAdapter;
    private int pageIndex = 1;
    private String planId;
    private String subjectId;
    /**
     * With -1 none of the go-button branches in onClick matches, so the button does nothing.
     */
    private int goType = -1;


    private void initListener() {
        backButton.setOnClickListener(this);
        goButton.setOnClickListener(this);

        subscribedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A subscribed entry opens only when its status key is 2, or when its key is 3 and
                // it is not a trial.
                if (subscribedList.get(position).getStatus().getKey() == 2 ||
                        (!subscribedList.get(position).isIs_trial() && subscribedList.get(position).getStatus().getKey() == 3)) {
                    SignArticleListActivity.startArticleList(SignSubscribeActivity.this, subscribedList.get(position).getId(),
                            subscribedList.get(position).getSubject().getType());
                }
            }
        });

        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // History entries open without any status check.
                SignArticleListActivity.startArticleList(SignSubscribeActivity.this, historyList.get(position).getId(),
                        historyList.get(position).getSubject().getType());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSubscribeList();
            }
        });

        mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // The title follows the scroll distance. With the header list at y = 300 and a
                // header height of 900: 200 is below 250 and gives "我的阅读"; 1000 is past 900 and
                // gives "未订阅"; 600 falls between and gives "正在订阅".
                if (scrollOffset < (headerRecycler.getY() - 50)) {
                    titleView.setText("我的阅读");
                } else if (scrollOffset > headerView.getMeasuredHeight()) {
                    titleView.setText("未订阅");

                } else {
                    titleView.setText("正在订阅");
                }
            }
        });
    }


    private void initView() {

        backButton = findViewById(R.id.back_bar_iv);
        titleView = findViewById(R.id.title_bar_tv);
        mainRecycler = findViewById(R.id.sign_subscribe_rv);
        goButton = findViewById(R.id.sign_go_tv);
        blankView = findViewById(R.id.blank_view);
        ((TextView) findViewById(R.id.blank_page_tv)).setText("您暂时还没有订阅哦~");
        ((ImageView) findViewById(R.id.blank_page_iv)).setImageResource(R.drawable.no_subscribe);

        titleView.setText("我的订阅");

        refreshLayout = findViewById(R.id.sign_subscribe_sl);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent without attaching; setupAdapters adds it as the
        // history adapter's header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_sign_subscribe, (ViewGroup) mainRecycler.getParent(), false);
        headerTitleView = headerView.findViewById(R.id.no_subscribe_title_tv);

        subscribedLayout = headerView.findViewById(R.id.header_subscribe_ll);
        headerRecycler = headerView.findViewById(R.id.header_subscribe_rv);
        historyLayout = headerView.findViewById(R.id.history_ll);


        headerRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Reloads the whole list each time, with no paging, and replaces both groups with the new
     * result.
     */
    private void loadSubscribeList() {
        RetrofitClient.getInstance().getApi().getSignSubscribeList("application/prs.braveren.v9+json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SignSubscribeListBean>>(this) {
                    @Override
                    public void onServerError(int httpCode, String message) {
                        // Passing false ends the refresh animation as a failure.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetworkError) {
                        // Network and other failures take the same path as a server error, so the
                        // refresh always ends.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<SignSubscribeListBean>> bean) {
                        // Ends the refresh before the null check, so the spinner stops even when
                        // the body is empty.
                        refreshLayout.finishRefresh();
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        subscribedList.clear();
                        historyList.clear();
                        // Splits by status key alone: 3 goes to history and every other key to the
                        // subscribed group.
                        for (SignSubscribeListBean item : bean.getData()) {
                            if (item.getStatus().getKey() == 3) {
                                historyList.add(item);
                            } else {
                                subscribedList.add(item);
                            }

                        }
                        if (historyList.size() > 0) {
                            historyLayout.setVisibility(View.VISIBLE);
                        } else {
                            historyLayout.setVisibility(View.GONE);
                        }

                        if (subscribedList.size() > 0) {
                            subscribedLayout.setVisibility(View.VISIBLE);
                        } else {
                            subscribedLayout.setVisibility(View.GONE);
                        }

                        // The blank page shows only when both groups are empty; any entry hides
                        // it.
                        if (historyList.size() == 0 && subscribedList.size() ==0) {
                            blankView.setVisibility(View.VISIBLE);
                        } else {
                            blankView.setVisibility(View.GONE);
                        }
                        // Both adapters are notified after the section visibility is set, so each
                        // section appears and fills in the same pass.
                        historyAdapter.notifyDataSetChanged();
                        subscribedAdapter.notifyDataSetChanged();
                    }

                });
    }

    private void setupAdapters() {
        // The subscribed adapter drives the nested list inside the header.
        subscribedAdapter = new SignSubscribeAdapter(R.layout.item_sign_subscribe, subscribedList);
        headerRecycler.setAdapter(subscribedAdapter);

        historyAdapter = new SignSubscribeAdapter(R.layout.item_sign_subscribe, historyList);
        // Adding the header makes it the first row of the main list, so the subscribed section
        // scrolls together with the history entries.
        historyAdapter.addHeaderView(headerView);
        mainRecycler.setAdapter(historyAdapter);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SignSubscribeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            case R.id.sign_go_tv:
                if (goType == 1) {
                    startPlanActivity(SignArticleListActivity.class, planId);
                } else if (goType == 2) {
                    startPlanActivity(SignIntroduceActivity.class, subjectId);
                } else if (goType == 3) {
                    startPlanActivity(SignIntroduceActivity.class, subjectId);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_subscribe);
        // May be null when the starting Intent has no "subject_id" extra.
        subjectId = getIntent().getStringExtra("subject_id");
        initView();
        setupAdapters();
        initListener();
        loadSubscribeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the floating view stays hidden when returning from another
        // screen.
        MyApplication.Companion.getContextProperty().setFloatVisible(false);
    }

    /**
     * Puts the same id under both "plan_id" and "subjectId", so the target screen can read either
     * key.
     */
    public void startPlanActivity(Class<? extends Activity> cls, String planId) {
        Intent startPlanActivity = new Intent(this, cls);
        startPlanActivity.putExtra("plan_id", planId);
        startPlanActivity.putExtra("subjectId", planId);
        startActivity(startPlanActivity);
    }
}
