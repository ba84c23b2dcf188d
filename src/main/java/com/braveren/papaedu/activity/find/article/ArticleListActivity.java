/*
 * Shows a paged list of articles that can be narrowed by two server-supplied filters, and opens an
 * article's detail screen on tap. onCreate builds the views and wires the listeners, then requests
 * the filter groups and the first page. The filter bar stays hidden until the filter groups
 * arrive. Tapping a filter header fills the shared filterContents list from one group and shows a
 * popup that is created on first use; choosing an entry stores its key, resets page to 1 and
 * reloads. loadArticles reads the shared page, categoryId and articleTypeId fields, and tags each
 * request with a sequence number so that only the newest response updates the list.
 */
package com.braveren.papaedu.activity.find.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.adapter.ArticleFilterAdapter;
import com.braveren.papaedu.adapter.ArticleListAdapter;
import com.braveren.papaedu.bean.ArticleFilterBean;
import com.braveren.papaedu.bean.ArticleListBean;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.FilterContentBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.DrawableTextView;
import com.braveren.papaedu.view.LoadMoreFooterView;
import com.braveren.papaedu.view.FilterPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backBarIv;
    private TextView titleTv;
    private RecyclerView articleListRv;
    private SmartRefreshLayout articleListSw;
    private ArticleListAdapter articleAdapter;
    /**
     * Backing list of articleAdapter; loadArticles clears it on page 1 and appends later pages, so
     * the adapter only needs notifyDataSetChanged.
     */
    private List<ArticleListBean> articles = new ArrayList<>();
    /**
     * Filter groups from the server: index 0 drives the course-type header and index 1 the
     * article-type header, so the headers expect at least two groups.
     */
    private List<ArticleFilterBean> filterBeans = new ArrayList<>();
    private LinearLayout chooseLl;
    private LinearLayout courseTypeLl;
    private DrawableTextView courseTypeTv;
    private LinearLayout courseSubjectLl;
    private DrawableTextView courseSubjectTv;
    private View lineView;
    private View filterView;
    private FilterPopupWindow popupWindow;
    private ArticleFilterAdapter filterAdapter;
    /**
     * Entries shown in the popup, refilled from one filter group on each header tap; filterAdapter
     * is built on this same list.
     */
    private List<FilterContentBean> filterContents = new ArrayList<>();
    /**
     * Keys of the chosen filter entries; an empty key or "0" means no filter and is left out of
     * the request.
     */
    private String categoryId = "";
    private String articleTypeId = "";
    /**
     * Next page to request: reset to 1 on refresh or filter change, and advanced only after a
     * successful reply that has a next link.
     */
    private int page = 1;
    /**
     * Incremented by each loadArticles call; a reply is applied only if its captured value still
     * equals this field, so a late page from an older filter or refresh cannot overwrite newer
     * data.
     */
    private int articleRequestSeq;
    /**
     * 0 while the course-type group is in the popup and 1 for the article-type group; tells the
     * popup click handler which filter to update.
     */
    private int filterType;
    /**
     * Selected row for each filter, restored as the highlighted position when that filter's popup
     * is reopened.
     */
    private int courseTypeIndex;
    private int courseSubjectIndex;

    /**
     * Built on the first header tap rather than in onCreate; onClick must call this before it uses
     * filterAdapter, which is created here.
     */
    private void initFilterPopup() {
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_article_filter, null);
        popupWindow = new FilterPopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it; the bg_view click in onClick does the same for that view.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        RecyclerView mRecyclerView = layout.findViewById(R.id.article_filter_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterAdapter = new ArticleFilterAdapter(R.layout.item_article_category, filterContents);
        mRecyclerView.setAdapter(filterAdapter);
        layout.findViewById(R.id.bg_view).setOnClickListener(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by selection, an outside touch or bg_view, turns both
                // header arrows back to the closed icon.
                updateFilterIcons(-1);
            }
        });

        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (filterType == 0) {
                    courseTypeIndex = position;
                    categoryId = filterContents.get(position).getKey();

                    // Row 0 shows the group's own title instead of the entry's value, so picking
                    // the first entry puts the header back to the group label.
                    if (position == 0) {
                        courseTypeTv.setText(filterBeans.get(position).getTitle());
                    } else {
                        courseTypeTv.setText(filterContents.get(position).getValue());
                    }


                } else {
                    courseSubjectIndex = position;
                    articleTypeId = filterContents.get(position).getKey();

                    if (position == 0) {
                        // Same rule for the second group, whose title comes from filterBeans index
                        // 1.
                        courseSubjectTv.setText(filterBeans.get(1).getTitle());
                    } else {
                        courseSubjectTv.setText(filterContents.get(position).getValue());
                    }
                }

                // A filter change restarts from page 1, so onSuccess clears the old list before
                // adding the new results.
                page = 1;
                loadArticles();

                filterAdapter.setSelectedPosition(position);
                filterAdapter.notifyDataSetChanged();

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Resets both headers to the closed arrow, then opens the one matching filterType: 0 is course
     * type, 1 is article type, and any other value such as -1 leaves both closed.
     */
    private void updateFilterIcons(int filterType) {
        courseTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_icon), null);
        courseSubjectTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_icon), null);
        if (filterType == 0) {
            courseTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_open_icon), null);
        } else if (filterType == 1) {
            courseSubjectTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_open_icon), null);
        }
        // setCompoundDrawablePadding takes pixels, so the gap is 10 px whatever the screen
        // density.
        courseTypeTv.setCompoundDrawablePadding(10);
        courseSubjectTv.setCompoundDrawablePadding(10);
    }

    /**
     * Entry point for other screens; no extras are passed because filters and articles both come
     * from the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ArticleListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        // initView must run first: initListener attaches to the views and adapter it creates, and
        // both loads write to those views from their callbacks.
        initView();
        initListener();
        loadFilters();
        loadArticles();
    }

    private void initListener() {
        backBarIv.setOnClickListener(this);
        courseTypeLl.setOnClickListener(this);
        courseSubjectLl.setOnClickListener(this);
        articleListSw.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadArticles();
            }
        });
        // Load-more continues from the page advanced by the last successful reply; during a
        // pull-to-refresh, page has already been reset to 1.
        articleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //下拉刷新的时候，不要加载更多，以免重复
                if(articleListSw.getState() == RefreshState.Refreshing){
                    ToastUtils.showToastInContext(ArticleListActivity.this,"加载中，请稍候~");
                    return;
                }
                loadArticles();
            }
        });

        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes articles directly, which holds because the adapter is bound
                // to that same list.
                ArticleDetailActivity.launch(ArticleListActivity.this,articles.get(position).getId(),articles.get(position).getTitle()
                ,articles.get(position).getDescription(),articles.get(position).getCover_image_url());
            }
        });
    }

    private void initView() {
        backBarIv = findViewById(R.id.back_bar_iv);
        titleTv = findViewById(R.id.title_bar_tv);
        titleTv.setText("精品文章");

        filterView = findViewById(R.id.filter_view);
        chooseLl = findViewById(R.id.choose_ll);
        courseTypeLl = findViewById(R.id.course_type_ll);
        courseTypeTv = findViewById(R.id.course_type_tv);
        courseSubjectLl = findViewById(R.id.course_subject_ll);
        courseSubjectTv = findViewById(R.id.course_subject_tv);
        // The filter bar stays hidden until loadFilters succeeds and makes it visible.
        chooseLl.setVisibility(View.GONE);
        lineView = findViewById(R.id.line);
        lineView.setVisibility(View.GONE);

        articleListSw = findViewById(R.id.article_list_sw);
        articleListSw.setRefreshHeader(new ClassicsHeader(this));
        articleListRv = findViewById(R.id.article_list_rv);
        articleListRv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list's parent for its layout parameters but not attached; the adapter
        // shows it whenever articles is empty.
        View blankPage = LayoutInflater.from(this).inflate(R.layout.blank_page_layout, (ViewGroup) articleListRv.getParent(), false);
        ((TextView) blankPage.findViewById(R.id.blank_page_tv)).setText("暂无文章");
        articleAdapter = new ArticleListAdapter(R.layout.item_article_list, articles);
        articleAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        articleAdapter.setEmptyView(blankPage);
        articleListRv.setAdapter(articleAdapter);

        courseTypeLl.setVisibility(View.VISIBLE);
        courseSubjectLl.setVisibility(View.VISIBLE);
        // Placeholder labels, replaced by the server's group titles once loadFilters succeeds.
        courseTypeTv.setText("考试科目");
        courseSubjectTv.setText("文章类型");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadArticles() {
        // Captured before the request so the callbacks can compare it with the latest value.
        // Example: a filter tap while the old filter's page 2 is in flight makes 3 current, so the
        // reply tagged 2 is ignored.
        final int seq = ++articleRequestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Example: categoryId "5" adds category_id=5; "" or "0" sends only page, so the request
        // carries no category filter.
        if (!TextUtils.isEmpty(categoryId) && !TextUtils.equals(categoryId, "0")) {
            map.put("category_id", categoryId);
        }
        if (!TextUtils.isEmpty(articleTypeId) && !TextUtils.equals(articleTypeId, "0")) {
            map.put("article_type_id", articleTypeId);
        }

        RetrofitClient.getInstance().getApi().getArticleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ArticleListBean>>(this) {
                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        // A newer article request has replaced this one, so its result is dropped.
                        if (seq != articleRequestSeq) {
                            return;
                        }
                        // Because stale replies return early, page still holds the number that was
                        // requested; page 1 fails the refresh header, otherwise load-more is
                        // marked failed so it can be retried.
                        if (page == 1) {
                            articleListSw.finishRefresh(false);
                        } else {
                            articleAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean next) {
                        // Network errors reuse the server-error path, so the sequence check and
                        // the page handling apply to them too.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<ArticleListBean>> listBaseBean) {
                        if (seq != articleRequestSeq) {
                            return;
                        }
                        // A reply without data leaves the list and the load state unchanged.
                        if (listBaseBean != null && listBaseBean.getData() != null) {
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                articleListSw.finishRefresh();
                                articles.clear();
                            }
                            articles.addAll(listBaseBean.getData());
                            // Example: page 1 with a next link sets page to 2 for the next
                            // load-more; a reply without a next link ends paging.
                            if (listBaseBean.getLinks() == null || TextUtils.isEmpty(listBaseBean.getLinks().getNext())) {
                                articleAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                page++;
                                articleAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            articleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Failures are ignored, which leaves the filter bar hidden.
     */
    private void loadFilters() {
        RetrofitClient.getInstance().getApi().getArticleFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ArticleFilterBean>>(this) {
                    @Override
                    public void onServerError(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean next) {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<ArticleFilterBean>> listBaseBean) {
                        if (listBaseBean != null && listBaseBean.getData() != null) {
                            chooseLl.setVisibility(View.VISIBLE);
                            filterBeans.clear();
                            filterBeans.addAll(listBaseBean.getData());
                            // Only the first two groups set a header title; any further groups
                            // stay in filterBeans but get no header.
                            for (int i = 0; i < filterBeans.size(); i++) {
                                if (i == 0) {
                                    courseTypeTv.setText(filterBeans.get(i).getTitle());
                                } else if (i == 1) {
                                    courseSubjectTv.setText(filterBeans.get(i).getTitle());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            case R.id.course_type_ll:
                // Rejects a tap before the filters have loaded, since filterBeans.get(0) below
                // needs a loaded group.
                if (filterBeans.size() == 0) {
                    ToastUtils.showToast("筛选数据加载失败");
                    return;
                }
                filterType = 0;
                // Cleared before the popup is shown and refilled afterwards, once filterAdapter is
                // sure to exist, because that adapter is only created inside initFilterPopup.
                filterContents.clear();
                if (popupWindow == null) {
                    initFilterPopup();
                }
                // A tap while the popup is open keeps it open and only swaps its contents to this
                // group.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(chooseLl);
                }
                filterContents.addAll(filterBeans.get(0).getContent());
                filterAdapter.setSelectedPosition(courseTypeIndex);
                filterAdapter.notifyDataSetChanged();
                updateFilterIcons(0);
                break;
            case R.id.course_subject_ll:
                if (filterBeans.size() == 0) {
                    ToastUtils.showToast("筛选数据加载失败");
                    return;
                }
                // Same flow as the course-type header, using group 1 and its own saved selection.
                filterType = 1;
                filterContents.clear();
                if (popupWindow == null) {
                    initFilterPopup();
                }
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(chooseLl);
                }
                filterContents.addAll(filterBeans.get(1).getContent());
                filterAdapter.setSelectedPosition(courseSubjectIndex);
                filterAdapter.notifyDataSetChanged();
                updateFilterIcons(1);
                break;
            // Closing here triggers the dismiss listener, which resets both arrows.
            case R.id.bg_view:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
        }
    }
}
