/*
 * Shows the user's sign plan orders in a fragment, using the same paging scheme as the activity
 * version. Pull-to-refresh and a successful activity result reset pageIndex to 1, and a page that
 * comes back with a next link advances it. onViewCreated builds the list, adapter and empty view,
 * then wires listeners and fetches page 1, using the context saved in onAttach, which runs before
 * it. No request counter is kept, so replies change the list in the order they arrive. A reply
 * without data only stops the refresh header.
 */
package com.braveren.papaedu.activity.user;

import android.app.Activity;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.adapter.MySignPlanAdapter;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.MySignPlanBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.braveren.papaedu.view.LoadMoreFooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderSignFragment extends BaseFragment {
    /**
     * newInstance stores two strings under these keys, and onCreate reads them back into mParam1
     * and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Saved in onAttach before onViewCreated runs. It is used for the observer, intents, inflation
     * and the loading dialog.
     */
    private Context context;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;

    private List<MySignPlanBean> signPlanList = new ArrayList<>();

    private MySignPlanAdapter adapter;

    /**
     * Next page to request, starting at 1. It only grows after a page with a next link, so a
     * failed load-more asks for the same page again.
     */
    private int pageIndex = 1;

    private void loadData() {
        // The request runs on an IO thread and its reply is handled on the main thread, so the
        // callbacks can touch views directly.
        RetrofitClient.getInstance().getApi()
                .getSignPlanList("application/prs.braveren.v9+json", pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MySignPlanBean>>(context) {
                    @Override
                    public void onSuccess(BaseBean<List<MySignPlanBean>> bean) {
                        // The header is finished on every successful reply, including load-more
                        // replies and replies without data.
                        refreshLayout.finishRefresh();
                        // Without data it returns here, leaving the list and the load-more state
                        // unchanged.
                        if (null != bean && null != bean.getData()) {
                            // Page 1 replaces the list, and later pages append to it.
                            if (pageIndex == 1) {
                                signPlanList.clear();
                            }
                            signPlanList.addAll(bean.getData());
                        } else {
                            return;
                        }

                        // A non-empty next link advances pageIndex (after page 1, page 2 is
                        // requested next) and keeps load-more enabled. Otherwise loadMoreEnd marks
                        // the end of the list.
                        if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
                            pageIndex++; //增加索引，加载更多使用
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetWorkError) {
                        // Failures reuse the server-error path with placeholder values that it
                        // does not read.
                        onServerError(0, "");
                    }

                    @Override
                    public void onServerError(int errorCode, String message) {
                        // On page 1, finishRefresh(false) ends the header as a failed refresh. On
                        // later pages the footer shows the load-more failure, ready to retry the
                        // same page.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void initListeners() {
        //点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.order_service_tv: {
                        Intent intent = new Intent(context, CustomerServiceActivity.class);
                        intent.putExtra("referer", "我的打卡计划");
                        startActivity(intent);
                        break;
                    }
                    case R.id.order_pay_tv: {
                        // Payment is offered only for status keys 100 or 102. The fragment itself
                        // starts the payment screen with request code 100, so the result comes
                        // back to this fragment's onActivityResult.
                        if (signPlanList.get(position).getStatus().getKey() == 100 ||
                                signPlanList.get(position).getStatus().getKey() == 102) {
                            Intent intent = new Intent(context, PayPopActivity.class);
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While the header is refreshing, load-more only shows a toast and sends no
                // request, leaving the refresh as the only fetch changing pageIndex.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    ToastUtils.showToast("加载中，请稍候~");
                    return;
                }
                loadData();
            }
        });
    }

    public static OrderSignFragment newInstance(String param1, String param2) {
        // The two strings go into the fragment's arguments Bundle, which the framework keeps when
        // it recreates the fragment.
        OrderSignFragment fragment = new OrderSignFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK shows a loading dialog, waits 3000 ms by posting to the
        // RecyclerView, then reloads page 1 and dismisses the dialog.
        if (resultCode == Activity.RESULT_OK) {
            LoadingDialog.show(context, "正在获取支付结果...", false);

            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConfig.isUpgradeChecked = true;
                    pageIndex = 1;
                    loadData();
                    LoadingDialog.dismiss();
                }
            }, 3000);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made without newInstance, and then both params
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_sign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.my_sign_sl);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        recyclerView = view.findViewById(R.id.my_sign_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Inflated against the RecyclerView's parent with attach set to false, so it gets that
        // parent's layout params without being added to it. The adapter shows it while the list is
        // empty.
        emptyView = LayoutInflater.from(context).
                inflate(R.layout.blank_page_layout, (ViewGroup) recyclerView.getParent(), false);
        ImageView noDataImage = emptyView.findViewById(R.id.blank_page_iv);
        noDataImage.setImageResource(R.drawable.order_no_data_img);
        TextView noDataText = emptyView.findViewById(R.id.blank_page_tv);
        noDataText.setText(R.string.no_sign_plan);
        adapter = new MySignPlanAdapter(R.layout.item_my_order, signPlanList);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        // Listeners need the adapter, so they are wired only after it exists. loadData runs last
        // so the first reply finds the views and adapter in place.
        initListeners();

        loadData();
    }
}
