/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more, reloaded
 * from page 1 each time the fragment starts. fetchArticles requests the current page and, on
 * success, replaces or extends the shared articles list that the adapter displays. Tapping a row
 * records its position and opens that article's detail screen. CollectEvent messages arrive on the
 * main thread and remove or restore the recorded row locally.
 */
package com.braveren.papaedu.activity.find.article;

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
import com.braveren.papaedu.adapter.CollectArticleAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CollectionArticleBean;
import com.braveren.papaedu.event.CollectEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ArticleListFragment extends BaseFragment {

    /**
     * Bundle keys for the arguments that newInstance writes and onCreate reads back.
     */
    private static final String ARG_FLAG = "flag";
    private static final String ARG_PARAM2 = "param2";

    private int flag;
    private String param2;
    private RecyclerView articleListRv;
    private SmartRefreshLayout articleListSw;
    private CollectArticleAdapter collectAdapter;
    private List<CollectionArticleBean> articles = new ArrayList<>();
    private int page = 1;
    /**
     * Host context saved in onAttach; used for the network observer, the views and the detail
     * launch.
     */
    private Context context;
    /**
     * Row last tapped; updateData removes or reinserts at this index.
     */
    private int clickedPosition;
    /**
     * Article taken out by the last un-collect event, kept so that a later collect event can put
     * it back at the same position.
     */
    private CollectionArticleBean removedArticle;

    public ArticleListFragment() {
    }

    /**
     * Requests the current page; how the reply is handled depends on page, which onStart and
     * refresh reset to 1 and onSuccess advances.
     */
    private void fetchArticles() {
        RetrofitClient.getInstance().getApi().getCollectionArticles(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CollectionArticleBean>>(context) {
                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        // page 1 means a start or pull-to-refresh load, so the refresh header is
                        // failed; otherwise load-more is marked failed and can be retried.
                        if (page == 1) {
                            articleListSw.finishRefresh(false);
                        } else {
                            collectAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean next) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CollectionArticleBean>> listAnswers) {
                        // The refresh header is closed on any successful reply, even one without
                        // data.
                        articleListSw.finishRefresh(true);
                        // A reply without data is treated as the end of the list.
                        if (listAnswers == null || listAnswers.getData() == null) {
                            collectAdapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        } else {
                            List<CollectionArticleBean> answers = listAnswers.getData();
                        }
                        if (page == 1) {
                            articles.clear();
                        }
                        articles.addAll(listAnswers.getData());
                        // Example: page 1 with a next link moves page to 2 for the next load-more;
                        // no next link ends paging.
                        if (listAnswers.getLinks() == null || TextUtils.isEmpty(listAnswers.getLinks().getNext())) {
                            collectAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            page++;
                            collectAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        collectAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setupListeners() {
        articleListSw.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                fetchArticles();
            }
        });
        collectAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchArticles();
            }
        });
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Saved so that updateData knows which row a later CollectEvent refers to.
                clickedPosition = position;
                ArticleDetailActivity.launch(context, articles.get(position).getId(), articles.get(position).getTitle()
                        , articles.get(position).getDescription(), articles.get(position).getCover_image_url());
            }
        });
    }

    /**
     * Arguments go through a Bundle so Android can restore them when it recreates the fragment.
     */
    public static ArticleListFragment newInstance(int flag, String param2) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        args.putString(ARG_PARAM2, param2);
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
            flag = getArguments().getInt(ARG_FLAG);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the
        // fragment's whole life, not only while its view is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_list, container, false);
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
    public void onStart() {
        super.onStart();
        // Each start reloads page 1, so the list is refreshed when the user comes back from
        // another screen.
        page = 1;
        fetchArticles();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        articleListSw = view.findViewById(R.id.article_list_sw);
        articleListSw.setRefreshHeader(new ClassicsHeader(context));
        articleListRv = view.findViewById(R.id.article_list_rv);
        articleListRv.setLayoutManager(new LinearLayoutManager(context));
        // Inflated against the list's parent for its layout parameters only; the collection image
        // and text replace the generic blank page.
        View blankPage = LayoutInflater.from(context).inflate(R.layout.blank_page_layout, (ViewGroup) articleListRv.getParent(), false);
        ((ImageView) blankPage.findViewById(R.id.blank_page_iv)).setImageResource(R.mipmap.collection_no_data_img);
        ((TextView) blankPage.findViewById(R.id.blank_page_tv)).setText(R.string.no_collection);
        collectAdapter = new CollectArticleAdapter(R.layout.item_article_list, articles);
        collectAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        collectAdapter.setEmptyView(blankPage);
        articleListRv.setAdapter(collectAdapter);

        // The listeners use collectAdapter and articleListSw, so they are set only after both are
        // created.
        setupListeners();
    }


    /**
     * Example: after the user taps row 2 and un-collects, the article at index 2 is removed and
     * kept; a following collect event inserts it back at index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(CollectEvent collectEvent){
        if(!collectEvent.isIs_collection()){
            removedArticle = articles.remove(clickedPosition);
        }else{
            if(removedArticle != null){
                articles.add(clickedPosition,removedArticle);
            }
        }
        collectAdapter.notifyDataSetChanged();
    }
}
