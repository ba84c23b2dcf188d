package com.braveren.papaedu.study;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.utils.SharedPrefUtils;

import org.junit.Test;

/** The study tab's jobs: calendar, my courses, live room, replay, recorded lessons, materials, downloads. */
public class StudyTest extends ScreenTest {

    /** Every text the screen shows, in tree order. */
    static String shown(View v) {
        StringBuilder s = new StringBuilder();
        collect(v, s);
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
        }
    }

    private HomeActivity openStudyTab() {
        logIn();
        SharedPrefUtils.putBoolean("hideGuide", true);
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.tab_exercise_layout);
        return home;
    }

    @Test
    public void studyTabShowsTodaysLessonsOnTheCalendar() {
        HomeActivity home = openStudyTab();
        waitForRequest("GET /v1/course_plans/classes/schedules/calendar");
        View root = home.getWindow().getDecorView();
        waitFor("today's lessons", () -> shown(root).contains("共1节课"));
        assertTrue(shown(root).contains("雅思口语直播班"));
    }

    @Test
    public void studyTabListsMyFreeAndPaidCourses() {
        HomeActivity home = openStudyTab();
        waitForRequest("GET /v1/course_plans/classes/charge");
        View root = home.getWindow().getDecorView();
        advance(1000);
        System.out.println("SHOWN " + shown(root));
        waitFor("my free course", () -> shown(root).contains("雅思阅读公开课"));
        waitFor("my paid class course", () -> shown(root).contains("雅思听力精讲视频课"));
    }
}
