package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Course detail: the server's course, enrolling in a free course and collecting it. */
public class CourseDetailTest extends ScreenTest {

    private CourseDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", id);
        CourseDetailActivity a = launch(CourseDetailActivity.class, intent);
        waitForRequest("GET /v1/courses/" + id);
        waitFor("the course name", () -> !text(a.getWindow().getDecorView(), R.id.course_name_tv).equals("course name"));
        return a;
    }

    private boolean has(String list, int courseId) {
        for (com.google.gson.JsonElement e : backend.store.list(list)) {
            if (e.getAsJsonObject().get("course_id").getAsInt() == courseId) return true;
        }
        return false;
    }

    @Test
    public void enrolsInAFreeCourseAndCollectsIt() {
        logIn();
        CourseDetailActivity a = open(3);
        View root = a.getWindow().getDecorView();
        assertEquals(backend.store.find("courses", 3).get("name").getAsString(), text(root, R.id.course_name_tv));
        waitForRequest("GET /v1/courses/3/plans/status");
        assertEquals("立即报名", text(root, R.id.course_detail_apply_tv));

        click(root, R.id.course_detail_apply_tv);
        waitFor("the plan", () -> has("course_plans", 3));
        waitFor("the button", () -> text(root, R.id.course_detail_apply_tv).equals("立即学习"));

        waitForRequest("GET /v1/courses/3/collections/status");
        click(root, R.id.course_play_collection_iv);
        waitFor("the collection", () -> has("course_collections", 3));
        waitFor("the collected state", () -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        click(root, R.id.course_play_collection_iv);
        waitFor("the collection removed", () -> !has("course_collections", 3));
    }

    @Test
    public void buyingAPaidCourseKeepsTheMinimumAndGoesToTheOrder() {
        logIn();
        CourseDetailActivity a = open(1);
        click(a.getWindow().getDecorView(), R.id.course_detail_apply_tv);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View sheet = dialog.getWindow().getDecorView();
        assertEquals("1", text(sheet, R.id.buy_count_tv));

        click(sheet, R.id.buy_count_increase_tv);
        assertEquals("不能再减了", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(sheet, R.id.buy_count_tv));

        click(sheet, R.id.buy_count_plus_tv);
        assertEquals("2", text(sheet, R.id.buy_count_tv));
        click(sheet, R.id.course_detail_apply_tv);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.user.BuyActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void loggedOutEnrolAsksToLogIn() {
        AppConfig_loggedOut();
        CourseDetailActivity a = open(4);
        View root = a.getWindow().getDecorView();
        click(root, R.id.course_detail_apply_tv);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST")));
        assertFalse(has("course_plans", 4));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    @Test
    public void theTabsShowTheScheduleAndOpenARelatedCourse() {
        CourseDetailActivity a = open(1);
        View root = a.getWindow().getDecorView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.room_tab_tl)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("课程表", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        idle();
        waitForRequest("GET /v1/courses/1/schedules");
        RecyclerView schedule = root.findViewById(R.id.schedule_rv);
        waitFor("the schedule", () -> ((BaseQuickAdapter<?, ?>) schedule.getAdapter()).getData().size() == 2);
        assertEquals("第一章 Part 1", text(laidOut(schedule).findViewHolderForAdapterPosition(0).itemView, R.id.item_schedule_title_tv));

        tabs.getChildAt(2).performClick();
        idle();
        waitForRequest("GET /v1/courses/1/relevance");
        RecyclerView related = root.findViewById(R.id.related_lesson_rv);
        waitFor("the related courses", () -> ((BaseQuickAdapter<?, ?>) related.getAdapter()).getData().size() == 2);
        laidOut(related).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
    }

    private static void AppConfig_loggedOut() {
        com.braveren.papaedu.config.AppConfig.isNetworkReady = true;
    }
}
