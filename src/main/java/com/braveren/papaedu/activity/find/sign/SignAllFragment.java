/*
 * Lists a plan's daily sign entries page by page and opens the matching detail screen when one is
 * tapped. pageNum is the next page to request: pull-to-refresh resets it to 1 so loadSignList
 * replaces the list, while load-more appends and advances it only when the server reports a next
 * link. Refresh and load-more each refuse to start while the other is running, since both share
 * pageNum. A SignEvent with isSign true triggers a fresh load from page 1; the fragment subscribes
 * in onCreate and unsubscribes in onDestroy.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.adapter.SignMultiAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.SignInfoBean;
import com.braveren.papaedu.bean.SignMultiItemEntity;
import com.braveren.papaedu.bean.SignTodayBean;
import com.braveren.papaedu.event.SignEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.LoadMoreFooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class SignAllFragment extends BaseFragment {
    //开启打卡的id
    private String planId;
    private static final String PLAN_ID_KEY = "planId";

    private static final String SUBJECT_TYPE_KEY = "subjectType";

    private int subjectType;

    /**
     * Today's date formatted yyyy-MM-dd with the dashes removed, followed by planId.
     */
    private String dateKey;

    private Context context;

    private SmartRefreshLayout refreshLayout;

    private SignMultiAdapter adapter;

    /**
     * Backing list shared with the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<SignMultiItemEntity> items = new ArrayList<>();

    private RecyclerView recyclerView;

    //是否已经打卡
    private boolean hasSign;
    /**
     * This field and the ones through webUrl hold the last tapped item and are copied into a
     * SignInfoBean by openSignDetail.
     */
    private String day;

    private boolean canSign;
    private String articleId;
    private int pageNum = 1;

    /**
     * Item type 1 opens the audio screen; any other value opens the live detail screen.
     */
    private int itemType = 1;
    private String webUrl;

    public static SignAllFragment newInstance(String planId, int subjectType) {
        SignAllFragment fragment = new SignAllFragment();
        Bundle args = new Bundle();
        args.putString(PLAN_ID_KEY, planId);
        args.putInt(SUBJECT_TYPE_KEY, subjectType);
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
            planId = getArguments().getString(PLAN_ID_KEY);
            // A missing subjectType defaults to 1 here.
            subjectType = getArguments().getInt(SUBJECT_TYPE_KEY, 1);
        }

        dateKey = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).replace("-", "") + planId;


        // Registered here and unregistered in onDestroy, so events arrive for as long as the
        // fragment exists, even when it has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sign_all, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 获取打卡列表
     */
    private void loadSignList() {
        // Requests page pageNum of planId's entries.
        RetrofitClient.getInstance().getApi().getSignList("application/prs.braveren.v9+json", planId, pageNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SignTodayBean>>(context) {
                    @Override
                    public void onSuccess(BaseBean<List<SignTodayBean>> result) {
                        // With no data, ends whichever indicator is running; pageNum stays the
                        // same, so a retry asks for the same page.
                        if (result == null || result.getData() == null) {
                            if (pageNum == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                            return;
                        }

                        // Only a first page clears the old list, and only once it has arrived, so
                        // a failed refresh keeps the old rows.
                        if (pageNum == 1) {
                            items.clear();
                            refreshLayout.finishRefresh();
                        }

                        for (SignTodayBean singleInfo : result.getData()) {
                            SignMultiItemEntity entity = new SignMultiItemEntity();
                            // The entry's type becomes the adapter view type and later decides
                            // which detail screen opens.
                            entity.setItemType(singleInfo.getType());
                            entity.setSignData(singleInfo);
                            items.add(entity);
                        }

                        // For example, page 1 with a next link leaves pageNum at 2 for the next
                        // load-more, while a page without one ends load-more and does not advance
                        // pageNum.
                        if (result.getLinks() != null && !TextUtils.isEmpty(result.getLinks().getNext())) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            pageNum++;
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        // Errors end the indicator for the page being loaded and leave pageNum
                        // unchanged.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetWorkError) {
                        onServerError(0, "");
                    }
                });
    }

    private void openSignDetail() {
        SignInfoBean info = new SignInfoBean();
        info.setSubjectType(subjectType);
        info.setDay(day);
        info.setHasSign(hasSign);
        info.setToday(canSign);
        info.setArticleId(articleId);
        info.setPlanId(planId);
        info.setWebUrl(webUrl);
        info.setType(itemType);
        // canSign is passed on as the today flag above.
        if (itemType == 1) {
            SignAudioActivity.launch(context, info);
        } else {
            SignLiveDetailActivity.start(context, info);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.sign_all_rv);
        refreshLayout = view.findViewById(R.id.sign_all_sl);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new SignMultiAdapter(items);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rebuilt on each tap so it follows the current day.
                dateKey = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString().replace("-", "") + planId;

                hasSign = items.get(position).getSignData().isIs_sign();
                day = items.get(position).getSignData().getDay();
                articleId = items.get(position).getSignData().getId();
                canSign = items.get(position).getSignData().isCan_sign();
                itemType = items.get(position).getItemType();
                webUrl = items.get(position).getSignData().getWeb_url();

                openSignDetail();

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Refused while a load-more is in flight, because resetting pageNum to 1 would
                // change which page that pending result is treated as.
                if (adapter.getLoadMoreModule().isLoading()) {
                    ToastUtils.showToastInContext(context, "加载中，请稍候~");
                    refreshLayout.finishRefresh(false);
                } else {
                    pageNum = 1;
                    loadSignList();
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Likewise refused during a refresh; loadMoreFail ends the footer's loading state.
                if (refreshLayout.getState() != RefreshState.Refreshing) {
                    loadSignList();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });

        // Loads the first page once the view is ready.
        loadSignList();
    }

    /**
     * Events with isSign false are ignored.
     */
    @Subscribe
    public void updateData(SignEvent event) {
        if (event.isSign()) {
            pageNum = 1;
            loadSignList();
        }
    }
}
