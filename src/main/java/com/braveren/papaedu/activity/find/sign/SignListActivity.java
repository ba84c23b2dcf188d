/*
 * Shows a paged, pull-to-refresh list of sign plans fetched from the server and sends a tap either
 * straight into joining the plan or to its introduction page. onCreate finds the views, builds the
 * adapter over the shared signList, wires the listeners and loads page 1. A refresh resets
 * pageIndex to 1, while load-more reuses the current pageIndex, which loadSignList advances only
 * when the response carries a next link. A tap on a joinable item, when AppConfig.needLogin is
 * false, calls joinSign and opens the article list with the returned id; otherwise it opens the
 * introduction and marks the list to reload when the activity restarts.
 */
package com.braveren.papaedu.activity.find.sign;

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
import com.braveren.papaedu.adapter.SignListAdapter;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.SignListBean;
import com.braveren.papaedu.bean.SignStateBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.LoadMoreLoadingView;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**云课列表页面*/
public class SignListActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private TextView saveText;
    private ImageView subscribeButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter is built over this same list instance, so rows are changed in place and then
     * announced with notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<SignListBean> signList = new ArrayList<>();
    private SignListAdapter adapter;
    /**
     * Next page to request, counted from 1; the value 1 also tells the response callbacks that the
     * request is a refresh rather than a load-more.
     */
    private int pageIndex = 1;

    /**
     * Type of the last tapped item, kept in a field because joinSign's success callback runs later
     * and passes it on to the article list.
     */
    private int signType = 1;

    private View emptyView;
    /**
     * Set when leaving for the introduction page and consumed once by onRestart, so returning from
     * other screens does not reload.
     */
    private boolean needRefresh;

    /**
     * 启动此页面
     *
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SignListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_list);
        initView();
        setupRecyclerView();
        initListener();

        loadSignList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needRefresh) {
            // Resetting to page 1 makes the success callback clear the old rows instead of
            // appending to them.
            pageIndex = 1;
            loadSignList();
            needRefresh = false;
        }
    }

    private void initListener() {
        //返回键
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //我的订阅按钮
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppConfig.needLogin){
                    goLogin();
                }else{
                    SignSubscribeActivity.start(SignListActivity.this);
                }
            }
        });
        //学习规划点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Read before branching so the value is in place for whichever path runs,
                // including the asynchronous joinSign result.
                signType = signList.get(position).getType();
                if (!AppConfig.needLogin && signList.get(position).isCan_sign()){
                    // The dialog is closed in both joinSign outcomes: on success before
                    // navigating, and on server or network error.
                    LoadingDialog.show(SignListActivity.this,"",true);
                    joinSign(""+signList.get(position).getId());

                } else {
                    // The introduction page may change this item's state, so the list is reloaded
                    // from page 1 on return.
                    needRefresh = true;
                    SignIntroduceActivity.start(SignListActivity.this,signList.get(position).getId());
                }


            }
        });
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadSignList();
            }
        });

        //加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No reset here: this requests the pageIndex already advanced by the previous
                // successful page.
                loadSignList();
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        titleText = findViewById(R.id.title_bar_tv);
        saveText = findViewById(R.id.save_bar_tv);
        subscribeButton = findViewById(R.id.share_bar_iv);
        refreshLayout = findViewById(R.id.sign_list_refresh);
        recyclerView = findViewById(R.id.sign_list_rv);
        titleText.setText("示例课堂");
        subscribeButton.setVisibility(View.VISIBLE);
        saveText.setVisibility(View.GONE);
        subscribeButton.setImageResource(R.mipmap.sign_my_subscribe);
        // The RecyclerView's parent is passed only for layout parameters and the view is not
        // attached (false), because the adapter places it itself.
        emptyView =  LayoutInflater.from(this).inflate(R.layout.blank_page_layout,(ViewGroup) recyclerView.getParent(),false);
        ((TextView) emptyView.findViewById(R.id.blank_page_tv)).setText("更多云课内容敬请期待");
    }

    //获取签到列表数据 GET
    private void loadSignList() {

        RetrofitClient.getInstance().getApi()
                .getSignList("application/prs.example.v9+json", pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SignListBean>>(SignListActivity.this) {
                    @Override
                    public void onServerError(int code, String message) {
                        // A page-1 request ends the refresh header as failed; a later page marks
                        // the load-more footer failed instead, so the user can retry.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNet) {
                        // Network and parsing failures are handled exactly like a server error,
                        // reusing the same header-or-footer choice.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<SignListBean>> bean) {

                        if (bean != null && bean.getData() != null) {
                            //如果是刷新，清空原来的数据
                            if (pageIndex == 1) {
                                // Only a page-1 result replaces the list; later pages are appended
                                // to what is already shown.
                                signList.clear();
                            }
                            //数据合并
                            signList.addAll(bean.getData());

                            //数据处理
                            if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
                                // Example: page 1 returns a next link, so pageIndex becomes 2 and
                                // the next load-more asks for page 2. A response without a next
                                // link calls loadMoreEnd and leaves pageIndex unchanged.
                                pageIndex++;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }

                            adapter.notifyDataSetChanged();
                            // Called for both refresh and load-more results, so the header is
                            // closed whichever request just finished.
                            refreshLayout.finishRefresh();
                        }else{
                            // Missing data on a refresh still closes the header as a success and
                            // keeps the existing rows; on a later page it counts as a load-more
                            // failure.
                            if (pageIndex == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        }

                    }
                });


    }

    private void joinSign(String  id){
        RetrofitClient.getInstance().getApi()
                .joinSign("application/prs.example.v9+json",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignStateBean>(SignListActivity.this) {
                    @Override
                    public void onServerError(int code, String message) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNet) {
                        onServerError(0,"");
                    }

                    @Override
                    public void onSuccess(BaseBean<SignStateBean> bean) {
                        LoadingDialog.dismiss();

                        // Navigation happens only when data is present; otherwise the dialog is
                        // already closed and the user stays on the list.
                        if (bean != null && bean.getData() != null) {
                              SignArticleListActivity.startArticleList(SignListActivity.this,
                                      bean.getData().getId(),signType);
                        }
                    }
                });

    }



    private void setupRecyclerView(){
        // Must run after initView, which assigns refreshLayout and emptyView, and before
        // initListener, which registers listeners on the adapter created here.
        refreshLayout.setRefreshHeader(new ClassicsHeader(SignListActivity.this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SignListAdapter(R.layout.item_sign_plan, signList);
        // Shown by the adapter whenever signList is empty, for example when the first page returns
        // no items.
        adapter.setEmptyView(emptyView);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreLoadingView());
        recyclerView.setAdapter(adapter);
    }
}
