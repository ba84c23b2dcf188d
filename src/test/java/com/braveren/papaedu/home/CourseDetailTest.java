package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.CourseDetailActivity;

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

    private static void AppConfig_loggedOut() {
        com.braveren.papaedu.config.AppConfig.isNetworkReady = true;
    }
}
