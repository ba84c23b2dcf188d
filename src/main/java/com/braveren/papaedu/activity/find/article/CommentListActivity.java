/*
 * Shows the paged comment list for one article, whose id arrives as the "articleId" intent extra,
 * and lets the user like, unlike, reply to or add comments. onCreate must run initView,
 * setupRecyclerView and initListener in that order, because the adapter takes the empty view and
 * the listeners need the adapter. loadComments fills the shared comments list that the adapter
 * displays, and it advances pageIndex while the server reports a next page. Any change made here
 * or on the reply and publish screens sets RESULT_OK so the caller can refresh.
 */
package com.braveren.papaedu.activity.find.article;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.CommentListAdapter;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CommentListBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.LoadMoreFooterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends MySwipeBackActivity {
    private ImageView backButton;
    private TextView titleView;
    private RecyclerView commentList;
    private TextView commentButton;
    private View blankView;
    private CommentListAdapter adapter;
    /**
     * Backing list handed to the adapter in setupRecyclerView; it is changed in place and then
     * followed by a notify call rather than replaced, so the adapter keeps seeing the same
     * instance.
     */
    private List<CommentListBean> comments=new ArrayList<>();
    private String articleId;
    /**
     * pageIndex is the next page to request and starts at 1; clickedPosition remembers which
     * comment opened the reply screen so onActivityResult can update that row.
     */
    private int pageIndex=1,clickedPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11: back from the reply screen; any other OK result: a new comment was published
        if (resultCode==RESULT_OK&&requestCode==11){
            setResult(RESULT_OK);
            // Only the reply count of the remembered row is bumped locally, avoiding a reload;
            // e.g. a count of 3 shows 4 after one reply.
            comments.get(clickedPosition).setReply_count(comments.get(clickedPosition).getReply_count()+1);
            adapter.notifyItemRangeChanged(clickedPosition,1);
        }else if (resultCode==RESULT_OK){
            // Resetting to page 1 makes loadComments clear the list before adding, so the new
            // comment shows in a freshly loaded first page and earlier pages are dropped.
            pageIndex=1;
            loadComments();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_comment);
        articleId=getIntent().getStringExtra("articleId");
        initView();
        setupRecyclerView();
        initListener();
        loadComments();
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 0 with isReply false asks for a new top-level comment; that screen answers on
                // request code 99, which reaches the reload branch of onActivityResult.
                PublishCommentActivity.start(CommentListActivity.this,articleId+"",0,false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stored before launching so the result for request code 11 knows which row gains
                // a reply.
                clickedPosition=position;
                Intent intent = new Intent(CommentListActivity.this, ReplyCommentActivity.class);
                intent.putExtra("articleId", articleId);
                intent.putExtra("commentId", comments.get(position).getId());
                startActivityForResult(intent, 11);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only the like icon toggles the like state; a tap on any other child view of the
                // row opens the reply screen, just like a row tap.
                if (view.getId() == R.id.item_comment_praise_iv) {
                    // When login is needed, goLogin is called and the like state is left
                    // unchanged.
                    if (AppConfig.needLogin) {
                        goLogin();
                    } else {
                        // The request sent follows the row's current is_like flag: liked rows are
                        // unliked and the rest are liked.
                        if (comments.get(position).isIs_like()) {
                            unlikeComment(position);
                        } else {
                            likeComment(position);
                        }
                    }
                }else {
                    clickedPosition=position;
                    Intent intent = new Intent(CommentListActivity.this, ReplyCommentActivity.class);
                    intent.putExtra("articleId", articleId);
                    intent.putExtra("commentId", comments.get(position).getId());
                    startActivityForResult(intent, 11);
                }
            }
        });
        // Each load-more trigger calls loadComments with the pageIndex already advanced by the
        // previous successful page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }
        });
    }

    private void initView() {
        backButton=(ImageView) findViewById(R.id.back_bar_iv);
        titleView=(TextView) findViewById(R.id.title_bar_tv);
        titleView.setText("评论");
        commentList=(RecyclerView) findViewById(R.id.comment_rv);
        commentButton=(TextView) findViewById(R.id.to_comment_tv);
        // The empty view is inflated against the list's parent without attaching, so it gets that
        // parent's layout params, and it is later handed to the adapter in setupRecyclerView.
        blankView = LayoutInflater.from(this).inflate(R.layout.blank_page_layout, (ViewGroup) commentList.getParent(), false);

        ((ImageView)blankView.findViewById(R.id.blank_page_iv)).setImageResource(R.mipmap.comment_blank_img);
        ((TextView)blankView.findViewById(R.id.blank_page_tv)).setText("来说两句~");
    }

    private void unlikeComment(int position) {
        // The position is captured at tap time; on success that row's flag is cleared, its like
        // count drops by one and RESULT_OK is set. Errors are ignored, so the row stays as it was.
        RetrofitClient.getInstance().getApi().unlikeComment(articleId + "", comments.get(position).getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> baseBean) {
                        comments.get(position).setIs_like(false);
                        comments.get(position).setLike_count(comments.get(position).getLike_count() - 1);
                        adapter.notifyDataSetChanged();
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onServerError(int httpCode, String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean netError) {

                    }
                });
    }

    /**
     * Requests page pageIndex for the article. On success with data, page 1 replaces the list and
     * later pages append to it. Example: page 1 carries a next link, so pageIndex becomes 2 and
     * load-more stays open; page 2 carries none, so loadMoreEnd is called and pageIndex stays 2. A
     * null body or null data changes nothing, not even the load-more state.
     */
    private void loadComments() {
        RetrofitClient.getInstance().getApi().getArticleComments(articleId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentListBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<CommentListBean>> baseBean) {
                        if (baseBean != null && baseBean.getData() != null) {
                            if (pageIndex == 1) {
                                comments.clear();
                            }
                            comments.addAll(baseBean.getData());
                            boolean hasNext;
                            // A missing links object and an empty next link both mean this was the
                            // last page.
                            if (baseBean.getLinks() == null) {
                                hasNext = false;
                            } else {
                                hasNext = !TextUtils.isEmpty(baseBean.getLinks().getNext());
                            }
                            if (hasNext) {
                                pageIndex++;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onServerError(int httpCode, String msg) {
                        // pageIndex is not advanced on failure, so a retry from the footer asks
                        // for the same page again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean netError) {
                        // Network and other failures share the server-error path.
                        onServerError(0, "");
                    }
                });
    }

    private void setupRecyclerView() {
        commentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the comments list itself, so later edits to that list show
        // after each notify call.
        adapter=new CommentListAdapter(this, R.layout.item_article_comment,comments,1);
        adapter.setEmptyView(blankView);
        // LoadMoreFooterView supplies the footer shown while paging.
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        commentList.setAdapter(adapter);
    }

    private void likeComment(int position) {
        // Mirrors unlikeComment: on success the flag is set, the like count rises by one, e.g. 7
        // to 8, and RESULT_OK is set; errors leave the row unchanged.
        RetrofitClient.getInstance().getApi().likeComment(articleId + "", comments.get(position).getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> baseBean) {
                        comments.get(position).setIs_like(true);
                        comments.get(position).setLike_count(comments.get(position).getLike_count() + 1);
                        adapter.notifyDataSetChanged();
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onServerError(int httpCode, String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean netError) {

                    }
                });
    }
}
