/*
 * Tests the course detail screen against served courses: enrolling in a free course and collecting
 * it, the buy sheet's count and choices, logged-out enrolment, the schedule and related tabs, and
 * lesson playback in the player or, with web video on, at an encrypted address. open launches the
 * screen for a course id and waits for its request and for the name to change from "course name".
 * has checks a store list for any row with the course id. AppConfig holds static flags that
 * outlive a test, so tests that change them set them explicitly.
 */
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

/** Course detail: the server's course, enrolling in a free course and collecting it; its lessons in the player or, with web video on, at their encrypted address. */
public class CourseDetailTest extends ScreenTest {

    /**
     * Returns only once the name view shows anything other than "course name", which means the
     * served course has been bound.
     */
    private CourseDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", id);
        CourseDetailActivity a = launch(CourseDetailActivity.class, intent);
        waitForRequest("GET /v1/courses/" + id);
        waitFor("the course name", () -> !text(a.getWindow().getDecorView(), R.id.course_name_tv).equals("course name"));
        return a;
    }

    /**
     * Matches a row of the named store list by course_id alone, whatever its user.
     */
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
        // Before enrolling the button reads "立即报名"; once the plan exists it changes to "立即学习".
        assertEquals("立即报名", text(root, R.id.course_detail_apply_tv));

        click(root, R.id.course_detail_apply_tv);
        waitFor("the plan", () -> has("course_plans", 3));
        waitFor("the button", () -> text(root, R.id.course_detail_apply_tv).equals("立即学习"));

        waitForRequest("GET /v1/courses/3/collections/status");
        click(root, R.id.course_play_collection_iv);
        waitFor("the collection", () -> has("course_collections", 3));
        // Collecting sets RESULT_OK on the screen, so the caller learns that the collected state
        // changed.
        waitFor("the collected state", () -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        // A second tap on the collect icon removes the collection from the store.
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

        // Plus raises the count from 1 to 2; confirming the sheet then starts BuyActivity.
        click(sheet, R.id.buy_count_plus_tv);
        assertEquals("2", text(sheet, R.id.buy_count_tv));
        click(sheet, R.id.course_detail_apply_tv);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.user.BuyActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void loggedOutEnrolAsksToLogIn() {
        // Sets the static needLogin flag, so enrolment stops at the login dialog: no POST of any
        // kind is sent and no plan is created.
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
        // The tab layout's first child is the strip holding the three tab views; index 1 is the
        // schedule tab and index 2 the related courses.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.room_tab_tl)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("课程表", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        idle();
        waitForRequest("GET /v1/courses/1/schedules");
        RecyclerView schedule = root.findViewById(R.id.schedule_rv);
        waitFor("the schedule", () -> ((BaseQuickAdapter<?, ?>) schedule.getAdapter()).getData().size() == 2);
        // The schedule holds two chapters for course 1, and the first one's title is read from its
        // bound row.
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
        // The first related course opens another course detail screen with id 2.
        assertEquals(2, next.getIntExtra("id", 0));
    }

    @Test
    public void aVideoLessonOfTheSchedulePlaysInThePlayer() {
        logIn();
        CourseDetailActivity a = open(3);
        View root = a.getWindow().getDecorView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.room_tab_tl)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        RecyclerView schedule = root.findViewById(R.id.schedule_rv);
        waitFor("the schedule", () -> ((BaseQuickAdapter<?, ?>) schedule.getAdapter()).getData().size() == 1);
        // Tapping the chapter shows its lessons in a nested list, where position 1 is the video
        // lesson whose play request names schedule 1005.
        laidOut(schedule).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        RecyclerView lessons = laidOut(schedule).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_schedule_course_rv);
        laidOut(lessons).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        // off Wi-Fi the page asks first; the user goes on
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("当前网络不是wifi状态，是否播放？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitForRequest("POST /v1/courses/3/schedules/1005/play");
        com.tencent.liteav.demo.superplayer.SuperPlayerView player = root.findViewById(R.id.player_view);
        waitFor("the player", () -> player.getPlayerState() == com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState.PLAYING);
        assertEquals(View.GONE, root.findViewById(R.id.course_cover_iv).getVisibility());
        // allowMobileNetworkPlay is static and outlives this test, so it is set back to false for
        // the tests that follow.
        com.braveren.papaedu.config.AppConfig.allowMobileNetworkPlay = false;
    }

    @Test
    public void buyingTakesTheChosenSubjectAndLevelAndRefusesOneOutOfStock() {
        logIn();
        CourseDetailActivity a = open(2);
        click(a.getWindow().getDecorView(), R.id.course_detail_apply_tv);
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView subjects = laidOut(sheet.findViewById(R.id.buy_subject_gv));
        RecyclerView levels = laidOut(sheet.findViewById(R.id.buy_teacher_gv));

        // 小作文 has no stock left: its order is refused.
        subjects.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        click(sheet, R.id.course_detail_apply_tv);
        assertEquals("库存不足", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // 大作文 with the 金牌讲师 level goes to the order with that choice.
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        laidOut(levels).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The count shows 2 here, and the BuyModel below must carry the same 2.
        assertEquals("2", text(sheet, R.id.buy_count_tv));
        click(sheet, R.id.course_detail_apply_tv);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.user.BuyActivity.class.getName(), order.getComponent().getClassName());
        // The order intent carries the chosen subject and level ids together with the count in the
        // BuyModel extra.
        com.braveren.papaedu.bean.BuyModel model = order.getParcelableExtra("buyModel");
        assertEquals(12, model.getSubject_id());
        assertEquals(23, model.getTeacher_level_id());
        assertEquals(2, model.getBuy_num());
    }

    @Test
    public void withWebVideoAPaidLessonOpensItsEncryptedAddressOnlyAfterEnrolling() {
        logIn();
        // With this preference on, tapping a lesson fetches its encrypted address and opens a web
        // page instead of playing in the player.
        com.braveren.papaedu.utils.SharedPrefUtils.putBoolean("is_video_web", true);
        CourseDetailActivity a = open(3);
        View root = a.getWindow().getDecorView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.room_tab_tl)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        RecyclerView schedule = root.findViewById(R.id.schedule_rv);
        waitFor("the schedule", () -> ((BaseQuickAdapter<?, ?>) schedule.getAdapter()).getData().size() == 1);
        laidOut(schedule).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        RecyclerView lessons = laidOut(schedule).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_schedule_course_rv);
        laidOut(lessons).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // not enrolled yet: the server refuses the lesson's address and no page opens
        waitForRequest("GET /v1/course_plans/classes/schedules/1005/encrypt");
        // Gives the refused response time to be handled before checking that no page was started.
        advance(500);
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        click(root, R.id.course_detail_apply_tv);
        waitFor("the plan", () -> has("course_plans", 3));
        // enrolling opens the study plan; back on the page the user taps the lesson again
        waitFor("the study plan", () -> shadowOf(a).getNextStartedActivity() != null);
        laidOut(lessons).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        waitFor("the web page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("https://courses.example/play/1005/"));
        // Two analytics rows for schedule 1005 must be recorded once the web page has opened.
        waitFor("the play reports", () -> backend.store.where("analytics", "course_schedule_id", "1005").size() == 2);
        com.braveren.papaedu.config.AppConfig.allowMobileNetworkPlay = false;
    }

    private static void AppConfig_loggedOut() {
        com.braveren.papaedu.config.AppConfig.needLogin = true;
    }
}
