package com.braveren.papaedu.user;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.user.MyCollectionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

/** My collections: a collected course opens its detail; with none, the screen leads to the course tab. */
public class CollectionTest extends ScreenTest {

    @Test
    public void collectedCourseOpensItsDetail() {
        logIn();
        JsonObject c = new JsonObject();
        c.addProperty("user_id", 1);
        c.addProperty("course_id", 1);
        backend.store.add("course_collections", c);
        MyCollectionActivity m = launch(MyCollectionActivity.class);
        RecyclerView courses = m.findViewById(R.id.collection_rv);
        waitFor("the course collection", () -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 1);
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(m, CourseDetailActivity.class);
    }

    @Test
    public void withoutCollectionsTheScreenLeadsToTheCourses() {
        logIn();
        MyCollectionActivity m = launch(MyCollectionActivity.class);
        waitForRequest("GET /v1/courses/collections");
        RecyclerView courses = m.findViewById(R.id.collection_rv);
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        View choose = courses.findViewById(R.id.blank_page_choose_tv);
        choose.performClick();
        Intent home = Shadows.shadowOf(m).getNextStartedActivity();
        assertTrue(HomeActivity.class.getName().equals(home.getComponent().getClassName()) && home.getBooleanExtra("isCourse", false));
    }
}
