/*
 * Plays a lesson of the user's video course, reached from the home screen's exercise tab. It
 * checks what the course screen reports to the backend and what it saves on the device.
 * openMyVideoCourse finds the course row, opens CoursePlayActivity and taps play, accepting a
 * confirm dialog only if one shows. The test plays for ten seconds of scheduler time and a little
 * over three of real time, then destroys the screen so it sends the watch report. It reopens the
 * course and checks that one more second brings lesson 711's saved play time to 11.
 */
package com.braveren.papaedu.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.study.CoursePlayActivity;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.sql.greendao.VideoPlayTimeModelDao;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Recorded course lessons: play one, report the play and the time watched, and pick up where it was left. */
@Config(qualifiers = "h1600dp")
public class CoursePlayTest extends ScreenTest {

    private CoursePlayActivity openMyVideoCourse(HomeActivity home) {
        View root = home.getWindow().getDecorView();
        waitFor("my video course", () -> StudyTest.shown(root).contains("雅思听力精讲视频课"));
        StudyTest.clickRow(root, "雅思听力精讲视频课");
        CoursePlayActivity course = next(home, CoursePlayActivity.class);
        waitFor("the course's lessons", () -> StudyTest.shown(course.getWindow().getDecorView()).contains("Section 1 场景词汇"));
        click(course.getWindow().getDecorView(), R.id.video_play_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Play may or may not bring up a dialog; only a showing AlertDialog is confirmed, so the
        // helper works either way.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        return course;
    }

    /**
     * A real sleep, not scheduler time. An interruption is restored on the thread rather than
     * dropped.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void lessonPlayIsReportedAndResumesWhereItWasLeft() {
        logIn();
        SharedPrefUtils.putBoolean("hideGuide", true);
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.tab_exercise_layout);

        openMyVideoCourse(home);
        waitForRequest("POST /v1/course_plans/classes/schedules/711/play");
        // Scheduler time moves the player to the 10-second mark, which becomes last_second.
        advance(10_000);
        sleep(3_100); // the screen measures the watch span on the wall clock
        // Destroying the course screen is what makes it send the watch report awaited next.
        controllers.get(controllers.size() - 1).pause().stop().destroy();
        waitForRequest("POST /v2/course_plans/classes/schedules/711/watch");
        JsonObject watched = backend.store.where("study_progress", "schedule_id", "711").get(0).getAsJsonObject();
        assertEquals(10, watched.get("last_second").getAsInt());
        // At least 3 because the sleep spans a little over 3.1 s of wall time and may run longer.
        assertTrue(watched.get("watched").getAsInt() >= 3);

        openMyVideoCourse(home);
        advance(1000);
        // Reopened at 10 and advanced 1 s gives 11, showing play resumed from the saved position
        // rather than from 0.
        assertEquals(11, DatabaseHolder.INSTANCE.getDaoSession().getVideoPlayTimeModelDao().queryBuilder()
                .where(VideoPlayTimeModelDao.Properties.VideoId.eq("711")).unique().getPlayTime());
    }
}
