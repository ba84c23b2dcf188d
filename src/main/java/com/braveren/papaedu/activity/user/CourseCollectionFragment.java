/*
 * Shows the user's collected courses as a paged list with pull-to-refresh and load-more.
 * onViewCreated builds the list, its empty page and an adapter over the collections list, then
 * wires the listeners. onStart and pull-to-refresh reset page to 1 and call loadCollections, while
 * load-more calls it with the current page. loadCollections fetches one page, replaces the list on
 * page 1 or appends to it otherwise, and advances page only when the response carries a next link.
 * Tapping a row opens that course's detail screen, and the empty page's button opens the home
 * screen with isCourse set.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.adapter.CollectionListAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CollectionBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.LoadMoreFooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectionFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private CollectionListAdapter adapter;
    private TextView emptyTitleView;
    private TextView emptyChooseView;

    private Context context;

    /**
     * Next page to request, starting at 1. It also picks the mode in loadCollections: 1 means
     * replace the list and end the refresh, any higher value means append and report to the
     * load-more footer.
     */
    private int page = 1;

    /**
     * Passed to the adapter when it is created and indexed by the item click listener;
     * loadCollections clears and refills it in place and then notifies the adapter.
     */
    private List<CollectionBean> collections = new ArrayList<>();

    /**
     * Worked example: page is 1 and the reply holds ten items with a next link, so the list is
     * cleared, the refresh ends, ten items are added, page becomes 2 and load-more is marked
     * complete. The next load-more then asks for page 2, and a reply without a next link marks the
     * end of the list.
     */
    private void loadCollections() {
        RetrofitClient.getInstance().getApi().getCollectionCourses(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CollectionBean>>(context) {
                    @Override
                    public void onSuccess(BaseBean<List<CollectionBean>> tBaseBean) {
                        if (tBaseBean != null && tBaseBean.getData() != null) {
                            if (page == 1) {
                                collections.clear();
                                refreshLayout.finishRefresh();
                            }
                            collections.addAll(tBaseBean.getData());
                            if (tBaseBean.getLinks() != null && !TextUtils.isEmpty(tBaseBean.getLinks().getNext())) {
                                // page moves forward only after a successful reply with a next
                                // link, so a failed load-more asks for the same page again.
                                page++;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onServerError(int errCode, String msg) {
                        // A failure on page 1 ends the refresh as failed; on later pages it marks
                        // the footer as failed and leaves page unchanged for a retry.
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetworkError) {
                        this.onServerError(0, "");
                    }
                });
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                loadCollections();
            }
        });
        emptyChooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("isCourse",true);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks up the tapped row's course id in collections by its position.
                CourseDetailActivity.start(CourseCollectionFragment.this.getContext(), collections.get(position).getCourse().getId());
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current page, which the last successful reply has already advanced past
                // the loaded data.
                loadCollections();
            }
        });
    }

    /**
     * Argument keys shared by newInstance, which writes the values, and onCreate, which reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static CourseCollectionFragment newInstance(String param1, String param2) {
        CourseCollectionFragment fragment = new CourseCollectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the network observer, the refresh header, the empty page inflater and the
        // intent to the home screen.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_course_collection, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and reloads from the first page, which replaces the list.
        page = 1;
        // onViewCreated runs before onStart, so the refresh layout and adapter that the reply
        // handlers touch are already set when this request returns.
        loadCollections();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.collection_sl);
        recyclerView = view.findViewById(R.id.collection_rv);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // The empty page is inflated with the list's parent for its layout params but not attached
        // to it; the adapter shows it while collections is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.blank_page_layout, (ViewGroup) recyclerView.getParent(), false);
        ImageView emptyImageView = emptyView.findViewById(R.id.blank_page_iv);
        emptyImageView.setImageResource(R.mipmap.collection_no_data_img);
        emptyTitleView = emptyView.findViewById(R.id.blank_page_tv);
        emptyChooseView = emptyView.findViewById(R.id.blank_page_choose_tv);
        emptyTitleView.setText(R.string.no_collection);
        emptyChooseView.setText("去选课");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CollectionListAdapter(R.layout.item_home_list_new, collections);
        // The load-more footer is set up before the adapter is attached to the list.
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Runs last because it needs the adapter, the refresh layout and the empty page's button
        // to exist.
        initListeners();
    }
}
