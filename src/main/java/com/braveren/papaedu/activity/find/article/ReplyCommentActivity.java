/*
 * Shows one article comment as the list header with its replies paged beneath, and lets the user
 * like, unlike or reply to it. Creating the screen starts two independent requests: one fills the
 * header and stores the comment bean, and one loads reply pages into `replyList`, which the
 * adapter shares. `comment` stays null until the detail arrives, and liking and the reply-count
 * bump wait on it. A successful publish resets paging and reloads the replies. Each change here
 * also sets `RESULT_OK`, so the screen that opened this one can refresh.
 */
package com.braveren.papaedu.activity.find.article;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.CommentReplyAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CommentListBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.view.RoundImageView;
import com.braveren.papaedu.view.LoadMoreFooterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
    评论回复页
 */
public class ReplyCommentActivity extends MySwipeBackActivity implements View.OnClickListener {

    private ImageView backIv;
    private TextView titleTv;
    private RecyclerView replyListRv;
    private View blankPageView;

    /**
     * Built in `setupRecyclerView` around `replyList` and fed by `loadReplies`; it also owns the
     * header view and the empty view.
     */
    private CommentReplyAdapter replyAdapter;
    /**
     * The same list instance the adapter displays, so changes to it show only after a
     * `notifyDataSetChanged`.
     */
    private List<CommentListBean.ArticleCommentRepliesBean> replyList = new ArrayList<>();

    /**
     * 1-based page for the next reply request. `loadReplies` moves it forward only when the server
     * reports a next page.
     */
    private int page = 1;
    private int commentId;
    private String articleId;

    private View headerView;
    private RoundImageView headerIv;
    private TextView nameTv;
    private TextView contentTv;
    private TextView timeTv;
    private TextView replyNumTv;
    private ImageView praiseIv;
    private TextView praiseNumTv;
    private LinearLayout praiseLl;

    /**
     * Makes the publish screen open automatically on the first `onResume` only.
     */
    private boolean needPublishPrompt = true;

    /**
     * Counts the replies published from this screen. It is added to the server's `reply_count` for
     * display and is never reset.
     */
    private int publishedReplyCount = 0;

    private TextView toCommentTv;
    /**
     * Null until `loadComment` succeeds. The like handlers change its `is_like` and `like_count`
     * in place.
     */
    private CommentListBean comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_comment);

        articleId = getIntent().getStringExtra("articleId");
        // The default is the field's own value, which is still 0 here, so a missing extra makes
        // `commentId` 0.
        commentId = getIntent().getIntExtra("commentId", commentId);

        // The order matters: `setupRecyclerView` needs the header and empty views made by
        // `initView`, and `initListener` needs the adapter it creates.
        initView();
        setupRecyclerView();
        initListener();
        loadComment();
        loadReplies();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // `onResume` also runs on every return to this screen, so the flag is cleared before
        // launching to stop the composer from reopening each time.
        if (needPublishPrompt) {
            needPublishPrompt = false;
            PublishCommentActivity.start(this, "" + articleId, commentId, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful publish refreshes. The shown reply count is the loaded comment's count
        // plus the replies published here; the bean itself is not changed.
        if (resultCode == RESULT_OK) {
            // With `page` back at 1, the next successful load clears `replyList`, so the list is
            // replaced rather than appended to.
            page = 1;
            if (comment != null) {
                publishedReplyCount++;
                // Example: the server reported 5 replies and two are published here, so the header
                // shows 7.
                replyNumTv.setText("" + (comment.getReply_count() + publishedReplyCount));
            }
            loadReplies();

            // Passes the change back to the screen that opened this one.
            setResult(RESULT_OK);
        }
    }

    // 初始化点击监听
    private void initListener() {
        backIv.setOnClickListener(this);
        toCommentTv.setOnClickListener(this);
        praiseLl.setOnClickListener(this);

        // 设置回复列表 加载更多监听
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadReplies();
            }
        });

        // 设置回复功能 点击监听
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishCommentActivity.start(ReplyCommentActivity.this, "" + articleId, commentId, true);
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        backIv = findViewById(R.id.back_bar_iv);
        titleTv = findViewById(R.id.title_bar_tv);
        titleTv.setText("评论");

        replyListRv = findViewById(R.id.reply_list_rv);
        toCommentTv = findViewById(R.id.to_comment_tv);

        // Inflated with the list's parent only for layout params and not attached. The adapter
        // shows it when there are no replies.
        blankPageView = LayoutInflater.from(this).inflate(R.layout.blank_page_layout,
                (ViewGroup) replyListRv.getParent(), false);
        // 设置空白页
        TextView blankPageTv = blankPageView.findViewById(R.id.blank_page_tv);
        blankPageTv.setText("暂无回复");

        // 加载header view
        headerView = LayoutInflater.from(this).inflate(R.layout.item_article_comment,
                (ViewGroup) replyListRv.getParent(), false);
        headerIv = headerView.findViewById(R.id.item_comment_header_iv);
        nameTv = headerView.findViewById(R.id.item_comment_name_tv);
        contentTv = headerView.findViewById(R.id.item_comment_content_tv);
        timeTv = headerView.findViewById(R.id.item_comment_time_tv);
        replyNumTv = headerView.findViewById(R.id.item_comment_reply_num_tv);
        praiseLl = headerView.findViewById(R.id.item_comment_praise_ll);
        praiseIv = headerView.findViewById(R.id.item_comment_praise_iv);
        praiseNumTv = headerView.findViewById(R.id.item_comment_praise_num_tv);

        headerView.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    // 取消点赞
    private void cancelLike(int id) {
        RetrofitClient.getInstance().getApi().unlikeComment("" + articleId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    // Only reached from `onClick` after the null check on `comment`, so the bean
                    // exists here. Server and network errors leave the icon and count unchanged.
                    @Override
                    public void onSuccess(BaseBean<Object> response) {
                        praiseIv.setImageResource(R.drawable.no_praise);
                        comment.setIs_like(false);

                        // The count is floored at zero. Example: a like count of 3 becomes 2, and
                        // a count of 0 stays 0.
                        if (comment.getLike_count() - 1 < 0) {
                            praiseNumTv.setText("0");
                            comment.setLike_count(0);
                        } else {
                            praiseNumTv.setText("" + (comment.getLike_count() - 1));
                            comment.setLike_count(comment.getLike_count() - 1);
                        }

                        setResult(RESULT_OK);
                    }
                });
    }

    // 加载评论详情
    private void loadComment() {
        RetrofitClient.getInstance().getApi().getCommentDetail(articleId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentListBean>(this) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(BaseBean<CommentListBean> response) {
                        // If the response or its data is null, the header stays empty and
                        // `comment` stays null, which keeps liking and the reply-count bump
                        // inactive.
                        if (response != null && response.getData() != null) {
                            bindComment(response.getData());
                        }
                    }
                });
    }

    // 加载回复列表
    private void loadReplies() {
        // Requests the reply page held in `page`. Both the refresh after publishing and load-more
        // go through this method.
        RetrofitClient.getInstance().getApi().getCommentReplies(articleId, commentId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentListBean.ArticleCommentRepliesBean>>(this) {
                    @Override
                    public void onServerError(int code, String message) {
                        // `page` has not advanced, so a retry asks for the same page again.
                        replyAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Network failures get the same load-more failure state as server errors.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CommentListBean.ArticleCommentRepliesBean>> response) {
                        if (response != null && response.getData() != null) {
                            if (page == 1) {
                                replyList.clear();
                            }
                            replyList.addAll(response.getData());
                            // A non-empty next link means more pages exist. Example: page 1 comes
                            // back with a next link, so `page` becomes 2 and load-more stays
                            // enabled. Without the link, `loadMoreEnd` stops further loads.
                            if (response.getLinks() != null && !TextUtils.isEmpty(response.getLinks().getNext())) {
                                page++;
                                replyAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                replyAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            // The whole set is refreshed because the list may have been cleared
                            // rather than just extended.
                            replyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    // 初始化RecyclerView
    private void setupRecyclerView() {
        replyListRv.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new CommentReplyAdapter(R.layout.item_article_comment, replyList);
        // The header is registered before the adapter is attached, so it is the first row from the
        // start.
        replyAdapter.addHeaderView(headerView);
        replyAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        // Keeps the comment header visible above the "no replies" page when the list is empty.
        replyAdapter.setHeaderWithEmptyEnable(true);
        replyAdapter.setEmptyView(blankPageView);
        replyListRv.setAdapter(replyAdapter);
    }

    // 点赞 评论
    private void likeComment(int id) {
        RetrofitClient.getInstance().getApi().likeComment("" + articleId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> response) {
                        // The like count goes up by one locally, for example from 4 to 5, without
                        // reloading the comment.
                        praiseIv.setImageResource(R.drawable.praised);
                        comment.setIs_like(true);
                        praiseNumTv.setText("" + (comment.getLike_count() + 1));
                        comment.setLike_count(comment.getLike_count() + 1);
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    /**
     * 绑定评论数据到对应view
     */
    private void bindComment(CommentListBean comment) {
        // The bean is kept so the like toggle can read and update its flag and count.
        this.comment = comment;
        Glide.with(getApplicationContext()).load(comment.getUser().getAvatar())
                .apply(MyApplication.defaultOptions)
                .into(headerIv);
        nameTv.setText(comment.getUser().getNickname());
        contentTv.setText(comment.getContent());
        // Shows the server timestamp as "yyyy-MM-dd HH:mm".
        timeTv.setText(DateUtils.formatServerTime("yyyy-MM-dd HH:mm", comment.getCreated_at()));
        replyNumTv.setText("" + comment.getReply_count());
        if (comment.isIs_like()) {
            praiseIv.setImageResource(R.drawable.praised);
        } else {
            praiseIv.setImageResource(R.drawable.no_praise);
        }
        praiseNumTv.setText("" + comment.getLike_count());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            case R.id.to_comment_tv:
                PublishCommentActivity.start(this, "" + articleId, commentId, true);
                break;
            case R.id.item_comment_praise_ll:
                // When login is required, the user is sent to login and no like request is made.
                if (AppConfig.needLogin) {
                    goLogin();
                    return;
                }
                // Before the comment detail arrives, tapping the like control does nothing.
                if (comment != null) {
                    if (comment.isIs_like()) {
                        // The ID from the intent is sent, not an ID read from the bean.
                        cancelLike(commentId);
                    } else {
                        likeComment(commentId);
                    }
                }
                break;
            default:
        }
    }
}
