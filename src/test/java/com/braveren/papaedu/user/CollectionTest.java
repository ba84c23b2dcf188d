/*
 * Drives MyCollectionActivity against the in-test backend. Each test seeds rows into
 * backend.store, launches the screen and waits on the list adapter's data. It then lays the
 * RecyclerView out so rows exist, clicks, and checks which activity comes next. The article test
 * goes on into ArticleDetailActivity, taps its collect icon, and expects both the stored row and
 * the adapter captured from the list screen to end up empty.
 */
package com.braveren.papaedu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.article.ArticleDetailActivity;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.user.MyCollectionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * My collections: a collected course opens its detail; a collected article opens its detail, where
 * un-collecting it removes it from the server and from the list; with none, the screen leads to the course tab.
 */
public class CollectionTest extends ScreenTest {

    @Test
    public void collectedCourseOpensItsDetail() {
        logIn();
        // Seeds one course collection for user_id 1, the user the other tests read back from
        // backend.store; the list must then hold exactly this one entry.
        JsonObject c = new JsonObject();
        c.addProperty("user_id", 1);
        c.addProperty("course_id", 1);
        backend.store.add("course_collections", c);
        MyCollectionActivity m = launch(MyCollectionActivity.class);
        RecyclerView courses = m.findViewById(R.id.collection_rv);
        // The list is filled from a request answered after launch, so the adapter is waited on
        // rather than asserted at once; the condition is size == 1, so an empty or doubled answer
        // keeps it waiting.
        waitFor("the course collection", () -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 1);
        // RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition(0) returns null; measure(0, 0) passes spec 0, which is
        // UNSPECIFIED mode, and layout then fixes the bounds at 1080 by 1920.
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        assertEquals("120人已报名", text(courses.findViewHolderForAdapterPosition(0).itemView, R.id.list_course_play_num_tv));
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(m, CourseDetailActivity.class);
    }

    @Test
    public void withoutCollectionsTheScreenLeadsToTheCourses() {
        logIn();
        MyCollectionActivity m = launch(MyCollectionActivity.class);
        // No collection rows are seeded, so the adapter data stays empty and the test waits for
        // the course-collection request to be logged instead.
        waitForRequest("GET /v1/courses/collections");
        RecyclerView courses = m.findViewById(R.id.collection_rv);
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        // The choose view is looked up inside the RecyclerView, so the empty state is a view
        // within the list rather than a separate screen.
        View choose = courses.findViewById(R.id.blank_page_choose_tv);
        choose.performClick();
        Intent home = Shadows.shadowOf(m).getNextStartedActivity();
        // Both the target class and the isCourse extra must match; the extra is read with a false
        // default, so HomeActivity opened without it fails the check.
        assertTrue(HomeActivity.class.getName().equals(home.getComponent().getClassName()) && home.getBooleanExtra("isCourse", false));
    }

    @Test
    public void collectedArticleOpensItsDetailWhereItIsUncollected() {
        logIn();
        // One article collection is seeded; the store's article_collections count is checked
        // later, so this is the only row the un-collect has to delete.
        JsonObject a = new JsonObject();
        a.addProperty("user_id", 1);
        a.addProperty("article_id", 301);
        a.addProperty("created_at", 1717203600);
        backend.store.add("article_collections", a);
        MyCollectionActivity m = launch(MyCollectionActivity.class);
        ((ViewPager) m.findViewById(R.id.collection_vp)).setCurrentItem(1);
        // The pager was just moved to index 1, the article page; idling lets that page be created
        // and start its request before article_list_rv is looked up.
        idle();
        RecyclerView articles = m.findViewById(R.id.article_list_rv);
        // The adapter is captured once here so the last check can still read the list screen's
        // data after the detail screen has run its un-collect.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) articles.getAdapter();
        waitFor("the article collection", () -> adapter.getData().size() == 1);
        articles.measure(0, 0);
        articles.layout(0, 0, 1080, 1920);
        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArticleDetailActivity detail = next(m, ArticleDetailActivity.class);
        ImageView collect = detail.findViewById(R.id.collect_article_iv);
        // The collected state is read from the drawable's source resource: only mipmap
        // collect_article counts, so the icon must have switched to it before the tap.
        waitFor("the article shown as collected", () -> Shadows.shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.collect_article);
        advance(1100);
        collect.performClick();
        // Both rows have to go: the store count reaching 0 shows the delete reached the server,
        // and the captured adapter emptying shows the list screen was updated while the detail was
        // in front.
        waitFor("the collection removed", () -> backend.store.list("article_collections").size() == 0);
        waitFor("the row removed", () -> adapter.getData().isEmpty());
    }
}
