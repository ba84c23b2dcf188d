/*
 * Drives the article screens against the test backend: each test launches a screen with the extras
 * it reads, steps through it with clicks and typed text, and then checks either the records in the
 * backend store or the next screen started. openArticle and settle are shared setup. openArticle
 * opens article 301 and waits for its fetch. settle lets real time and scheduler time pass before
 * the next tap. Tests that write data call logIn first, and the logged-out test checks the backend
 * log to show no write request was sent.
 */
package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.article.ArticleDetailActivity;
import com.braveren.papaedu.activity.find.article.ArticleListActivity;
import com.braveren.papaedu.activity.find.article.CommentListActivity;
import com.braveren.papaedu.activity.find.article.PublishCommentActivity;
import com.braveren.papaedu.activity.find.article.ReplyCommentActivity;
import com.braveren.papaedu.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ArticleTest extends ScreenTest {

    /**
     * Starts the detail screen for article 301 with the four extras the tests rely on, and returns
     * only after the backend has logged the GET for that article, so callers find its data
     * requested.
     */
    private ArticleDetailActivity openArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("article_id", "301").putExtra("title", "t").putExtra("description", "d").putExtra("image_url", "i");
        ArticleDetailActivity a = launch(ArticleDetailActivity.class, intent);
        waitForRequest("GET /v1/articles/301");
        return a;
    }

    /**
     * Sleeps 1100 ms of wall time and then advances the scheduler by the same amount, so work
     * waiting on either clock has run before the next action; tests call it between two taps on
     * one control and before tapping rows of a freshly loaded list.
     */
    private void settle() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it, so the runner can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        advance(1100);
    }

    @Test
    public void openingAnArticleListsItsComments() {
        // Pins every comment of article 301 to one seconds value before the screen loads them, so
        // the first row's time text is known in advance.
        for (Object c : backend.store.where("article_comments", "article_id", "301")) {
            ((com.google.gson.JsonObject) c).addProperty("created_at", 1717318800); // 2024-06-02 17:00 in Shanghai
        }
        ArticleDetailActivity a = openArticle();
        waitForRequest("GET /v1/articles/301/comments");
        RecyclerView rv = a.findViewById(R.id.article_comment_rv);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> comments = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The expected count comes from the store, not a literal, so changes to the seed comments
        // don't break the wait; the assert after it keeps the test from passing on an empty list.
        int served = backend.store.where("article_comments", "article_id", "301").size();
        waitFor("the comments", () -> comments.getData().size() == served);
        assertTrue(served > 0);
        waitFor("a comment row", () -> rv.getChildCount() > 0);
        // The row must render the pinned seconds value as local time to the minute.
        assertEquals("2024-06-02 17:00", text(rv.getChildAt(0), R.id.item_comment_time_tv));
    }

    @Test
    public void collectsAnArticle() {
        logIn();
        ArticleDetailActivity a = openArticle();
        View root = a.getWindow().getDecorView();
        // Gives the screen 1100 ms of scheduler time before the first tap, as settle does before
        // the second.
        advance(1100);
        click(root, R.id.collect_article_iv);
        // The same icon toggles: the first tap adds one collection record, and the second, after
        // settle, removes it and brings the count back to zero.
        waitFor("a collection", () -> backend.store.list("article_collections").size() == 1);
        settle();
        click(root, R.id.collect_article_iv);
        waitFor("the collection removed", () -> backend.store.list("article_collections").size() == 0);
    }

    @Test
    public void likesAComment() {
        logIn();
        ArticleDetailActivity a = openArticle();
        click(a.getWindow().getDecorView(), R.id.all_comment_article_tv);
        CommentListActivity list = next(a, CommentListActivity.class);
        waitForRequest("GET /v1/articles/301/comments");
        RecyclerView rv = list.findViewById(R.id.comment_rv);
        settle();
        waitFor("comments shown", () -> rv.getChildCount() >= 1);
        // Counted before the tap, so the check holds whether or not the seed data already has
        // likes.
        int before = backend.store.list("article_comment_likes").size();
        View praise = rv.getChildAt(0).findViewById(R.id.item_comment_praise_iv);
        // Clicks the praise icon inside the first row, not the row itself; a tap on the row opens
        // the reply thread, as repliesToAComment relies on.
        praise.performClick();
        idle();
        waitFor("a like", () -> backend.store.list("article_comment_likes").size() == before + 1);
    }

    @Test
    public void publishesAComment() {
        logIn();
        ArticleDetailActivity a = openArticle();
        click(a.getWindow().getDecorView(), R.id.to_comment_tv);
        PublishCommentActivity p = next(a, PublishCommentActivity.class);
        View root = p.getWindow().getDecorView();
        int before = backend.store.list("article_comments").size();
        // Three characters are below the ten-character minimum the toast states, so the screen
        // must reject the text without adding a comment.
        type(root, R.id.comment_et, "太短了");
        click(root, R.id.publish_comment_tv);
        assertEquals("评论字数不得小于10个字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store.list("article_comments").size());
        // This text is long enough, so one comment is stored and the publish screen finishes
        // itself.
        type(root, R.id.comment_et, "按时间顺序展开提纲，两分钟刚好说完。");
        click(root, R.id.publish_comment_tv);
        waitFor("the comment saved", () -> backend.store.list("article_comments").size() == before + 1);
        waitFor("the screen closed", p::isFinishing);
    }

    @Test
    public void loggedOutCommentGoesToLogin() {
        ArticleDetailActivity a = openArticle();
        click(a.getWindow().getDecorView(), R.id.to_comment_tv);
        PublishCommentActivity p = next(a, PublishCommentActivity.class);
        View root = p.getWindow().getDecorView();
        type(root, R.id.comment_et, "按时间顺序展开提纲，两分钟刚好说完。");
        click(root, R.id.publish_comment_tv);
        // Without a login, publishing leads to the login screen, and the backend log must hold no
        // POST to the article's comments.
        next(p, LoginActivity.class);
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("POST /v1/articles/301/comments")));
    }

    @Test
    public void repliesToAComment() {
        logIn();
        ArticleDetailActivity a = openArticle();
        click(a.getWindow().getDecorView(), R.id.all_comment_article_tv);
        CommentListActivity list = next(a, CommentListActivity.class);
        RecyclerView rv = list.findViewById(R.id.comment_rv);
        settle();
        waitFor("comments shown", () -> rv.getChildCount() >= 1);
        // Tapping the row itself opens the reply thread for that comment.
        rv.getChildAt(0).performClick();
        idle();
        ReplyCommentActivity thread = next(list, ReplyCommentActivity.class);
        // getIntExtra falls back to 0 when the extra is missing.
        int commentId = thread.getIntent().getIntExtra("commentId", 0);
        waitForRequest("GET /v1/articles/301/comments/" + commentId + "/replies");
        // Replies are counted only for this comment id, which is stored as a string, so replies to
        // other comments don't affect the check below.
        int before = backend.store.where("article_comment_replies", "comment_id", String.valueOf(commentId)).size();
        click(thread.getWindow().getDecorView(), R.id.to_comment_tv);
        // The thread reuses the publish screen, but from here the text is saved as a reply to the
        // comment rather than in article_comments.
        PublishCommentActivity p = next(thread, PublishCommentActivity.class);
        View root = p.getWindow().getDecorView();
        type(root, R.id.comment_et, "提纲用英文关键词，复述时更顺。");
        click(root, R.id.publish_comment_tv);
        waitFor("the reply saved", () -> backend.store.where("article_comment_replies", "comment_id", String.valueOf(commentId)).size() == before + 1);
        waitFor("the screen closed", p::isFinishing);
    }

    @Test
    public void filtersTheListAndOpensAnArticle() {
        ArticleListActivity list = launch(ArticleListActivity.class);
        RecyclerView rv = list.findViewById(R.id.article_list_rv);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> articles = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Three articles are served unfiltered, and the filter options come from a separate
        // request that must have arrived before the popup opens.
        waitFor("the articles", () -> articles.getData().size() == 3);
        waitForRequest("GET /v1/articles/filter");
        settle();
        // Tapping the course-type bar opens a popup window whose list holds the filter rows.
        click(list.getWindow().getDecorView(), R.id.course_type_ll);
        // the category row "托福" (row 0 is "全部")
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.article_filter_rv);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // Choosing that category narrows the list to one article and puts the category name in the
        // bar.
        waitFor("the filtered list", () -> articles.getData().size() == 1);
        assertEquals("托福", text(list.getWindow().getDecorView(), R.id.course_type_tv));
        // Header views come first in adapter positions, so the first data row sits at
        // getHeaderLayoutCount(); tapping it opens article 303, which the detail screen receives
        // as its id extra.
        rv.findViewHolderForAdapterPosition(articles.getHeaderLayoutCount()).itemView.performClick();
        idle();
        ArticleDetailActivity detail = next(list, ArticleDetailActivity.class);
        assertEquals("303", detail.getIntent().getStringExtra("article_id"));
    }
}
