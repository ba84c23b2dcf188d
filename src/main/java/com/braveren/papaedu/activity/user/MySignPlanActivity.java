/*
 * Shows the user's sign plan orders as a paged list fetched by getSignPlanList, with
 * pull-to-refresh, load-more and a payment shortcut for some rows. pageIndex is the shared paging
 * cursor. Refresh, restart and a successful activity result reset it to 1, and each successful
 * page that has a next link moves it forward. Every fetch goes through loadData, which replaces
 * the list on page 1, appends on later pages, and tags each request with requestSerial so only the
 * newest successful reply changes the list. onCreate must build the views and adapter before
 * wiring listeners.
 */
package com.braveren.papaedu.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.adapter.MySignPlanAdapter;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.MySignPlanBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.LoadMoreFooterView;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MySignPlanActivity extends FloatViewBaseActivity {
    private View loadingView;
    private TextView loadingTipText;

    private ImageView backButton;
    private TextView titleText;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyActionText;

    /**
     * Passed to the adapter in initRecyclerView. loadData clears or appends to it and then
     * notifies the adapter, and the click handlers index it by adapter position.
     */
    private List<MySignPlanBean> signPlanList = new ArrayList<>();

    private MySignPlanAdapter adapter;

    /**
     * Next page to request, starting at 1. It is reset to 1 for a full reload and only increased
     * after a page arrives with a next link, so a failed load-more asks for the same page again.
     */
    private int pageIndex = 1;

    /**
     * Counts list requests so that a reply from a superseded request is ignored.
     */
    private int requestSerial = 0;

    @Override
    protected void onRestart() {
        // Coming back to this screen from another activity reloads from page 1, so the list
        // reflects anything that changed while it was stopped.
        super.onRestart();
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts, including the payment screen started with code 100. A RESULT_OK
        // result covers the screen with a clickable loading view so taps don't reach the list,
        // waits 3000 ms, then reloads page 1 and hides the view.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setClickable(true);
            loadingTipText.setVisibility(View.VISIBLE);
            loadingTipText.setText("正在获取支付结果...");

            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConfig.isUpgradeChecked = true;
                    pageIndex = 1;
                    loadData();
                    loadingView.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_sign_plan);

        // The order matters: initListener attaches to the adapter and to emptyActionText, which
        // exist only after initRecyclerView. Both of those use views found in initView.
        initView();
        initRecyclerView();
        initListener();

        // First fetch of page 1. The refresh spinner switched on in initView stays visible until
        // this request's reply or error arrives.
        loadData();
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //立即打卡
        emptyActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySignPlanActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        });

        //点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.order_service_tv: {
                        Intent intent = new Intent(MySignPlanActivity.this, CustomerServiceActivity.class);
                        intent.putExtra("referer", "我的打卡计划");
                        startActivity(intent);
                        break;
                    }
                    case R.id.order_pay_tv: {
                        // Only rows whose status key is 100 or 102 open the payment screen, and
                        // taps on other statuses do nothing. The row's fee and order number are
                        // passed along, and request code 100 brings the outcome back to
                        // onActivityResult.
                        if (signPlanList.get(position).getStatus().getKey() == 100 ||
                                signPlanList.get(position).getStatus().getKey() == 102) {
                            Intent intent = new Intent(MySignPlanActivity.this, PayPopActivity.class);
                            intent.putExtra("buyPrice", signPlanList.get(position).getPay_fee());
                            intent.putExtra("isActivity", true);
                            intent.putExtra("isOrder", true);
                            intent.putExtra("orderNum", signPlanList.get(position).getOrder_sn());
                            startActivityForResult(intent, 100);
                        }
                        break;
                    }
                }
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1; //从第一页开始
                loadData();
            }
        });

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more triggered during a pull-to-refresh only shows a toast and sends no
                // request, leaving the refresh as the single fetch that sets pageIndex.
                if (refreshLayout.isRefreshing()) {
                    ToastUtils.showToastInContext(MySignPlanActivity.this, "加载中，请稍候~");
                    return;
                }
                loadData();
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        titleText = findViewById(R.id.title_bar_tv);
        titleText.setText("打卡计划");
        refreshLayout = findViewById(R.id.my_sign_sl);
        refreshLayout.setColorSchemeColors(AppConfig.GREEN_COLOR);
        // Starts the spinner before the first loadData so the initial fetch looks like a
        // pull-to-refresh. loadData's callbacks turn it off.
        refreshLayout.setRefreshing(true);
        recyclerView = findViewById(R.id.my_sign_rv);
        loadingView = findViewById(R.id.loading_view);
        loadingTipText = findViewById(R.id.loading_tip_tv);
    }

    private void loadData() {
        // Pre-incrementing gives the first request the number 1 and makes any reply to an earlier
        // call stale once a newer call has started.
        final int serial = ++requestSerial;
        RetrofitClient.getInstance().getApi()
                .getSignPlanList("application/prs.braveren.v9+json", pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MySignPlanBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<MySignPlanBean>> bean) {
                        // Example: a refresh starts request 4 while load-more request 3 is still
                        // in flight. When the reply to 3 arrives, 3 != 4, so it is dropped and
                        // neither the list nor pageIndex changes.
                        if (serial != requestSerial) {
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        // A missing body or data list is handled like a server error. That either
                        // stops the spinner on page 1 or marks the load-more as failed.
                        if (null != bean && null != bean.getData()) {
                            // Page 1 replaces the whole list, and later pages append to it.
                            if (pageIndex == 1) {
                                signPlanList.clear();
                            }
                            signPlanList.addAll(bean.getData());
                        } else {
                            onServerError(0, "");
                            return;
                        }

                        // A non-empty next link means more pages remain. pageIndex moves on (after
                        // page 1 it becomes 2) and loadMoreComplete lets the footer trigger again.
                        // With no link, loadMoreEnd stops further paging.
                        if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
                            pageIndex++; //增加索引，加载更多使用
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Network and other failures reuse the server-error handling. The
                        // placeholder code and message are not read there.
                        onServerError(0, "");
                    }

                    @Override
                    public void onServerError(int errorCode, String message) {
                        // If pageIndex is still 1, the failed request was a full reload, so only
                        // the spinner is stopped. Otherwise the footer shows the load-more failure
                        // and pageIndex is left as it was, so a retry requests the same page.
                        if (pageIndex == 1) {
                            refreshLayout.setRefreshing(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflating against the RecyclerView's parent with attach set to false gives the view that
        // parent's layout params without adding it to the parent.
        View view = LayoutInflater.from(this).
                inflate(R.layout.blank_page_layout, (ViewGroup) recyclerView.getParent(), false);
        ImageView noDataImage = view.findViewById(R.id.blank_page_iv);
        noDataImage.setImageResource(R.mipmap.sign_no_data_img);
        emptyActionText = view.findViewById(R.id.blank_page_choose_tv);
        emptyActionText.setText("立即打卡");
        // The empty-page button is made visible here, and initListener makes it open HomeActivity.
        emptyActionText.setVisibility(View.VISIBLE);
        TextView noDataText = view.findViewById(R.id.blank_page_tv);
        noDataText.setText(R.string.no_sign_plan);
        adapter = new MySignPlanAdapter(R.layout.item_my_order, signPlanList);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        // The adapter shows this view in place of rows while signPlanList is empty.
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
    }
}
