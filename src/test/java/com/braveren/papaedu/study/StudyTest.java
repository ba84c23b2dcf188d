/*
 * Exercises the study tab end to end with Robolectric: each test logs in, opens the home screen on
 * the study tab, waits for stub-backend requests and visible texts, then taps rows or buttons and
 * checks the activity or intent that follows. Three static helpers are shared with other tests in
 * the package: shown flattens all visible text, find picks a view by type and optional exact text,
 * and clickRow taps the list row that contains a text. The backend fixtures supply the courses,
 * lessons and tasks that the assertions name. One test rewrites task 802's times before launching
 * so that the lesson is live, and another enrols in a public class and a free course before
 * opening the tab.
 */
package com.braveren.papaedu.study;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.activity.study.LiveCourseScheduleActivity;
import com.braveren.papaedu.activity.study.ExpireCourseActivity;
import com.braveren.papaedu.activity.study.ScheduleActivity;
import com.braveren.papaedu.activity.study.CourseMaterialActivity;
import android.content.Intent;
import com.braveren.papaedu.activity.study.live.ChatRoomActivity;
import com.braveren.papaedu.activity.study.live.InputActivity;
import com.braveren.papaedu.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The study tab's jobs: calendar, my courses, live room, replay, recorded lessons, materials, downloads. */
public class StudyTest extends ScreenTest {

    /** Every text the screen shows, in tree order. */
    static String shown(View v) {
        // Each TextView's text is followed by '|', so two views showing A and B give "A|B|";
        // contains can match within one view's text.
        StringBuilder s = new StringBuilder();
        collect(v, s);
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        // A hidden or gone view is skipped with its whole subtree, so text under an invisible
        // parent never appears.
        if (v.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as Button and EditText are included, and an empty text still
        // adds its separator.
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            // Depth first, with children in index order, so the text follows the order of the view
            // tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
        }
    }

    /**
     * Login and the preference come before the launch; the tab click comes last, so callers
     * continue from the study tab.
     */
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
        // The lesson-count text only appears once the calendar request has filled in today's
        // lessons.
        waitFor("today's lessons", () -> shown(root).contains("共1节课"));
        assertTrue(shown(root).contains("雅思口语直播班"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void studyTabListsMyFreeAndPaidCourses() {
        HomeActivity home = openStudyTab();
        waitForRequest("GET /v1/course_plans/classes/charge");
        View root = home.getWindow().getDecorView();
        // One second of clock time is advanced before the course rows are looked for.
        advance(1000);
        waitFor("my free course", () -> shown(root).contains("雅思阅读公开课"));
        waitFor("my paid class course", () -> shown(root).contains("雅思听力精讲视频课"));

        // The leading spaces are part of the text the row shows, so they must stay for the match.
        clickRow(root, " 直播  雅思口语直播班");
        LiveCourseScheduleActivity schedule = next(home, LiveCourseScheduleActivity.class);
        waitFor("the course's lessons", () -> shown(schedule.getWindow().getDecorView()).contains("Part 3 深入讨论"));
    }

    @Test
    public void fullCalendarShowsTheDaysLessons() {
        HomeActivity home = openStudyTab();
        View root = home.getWindow().getDecorView();
        // The calendar must have loaded before its "more" link opens the full calendar.
        waitFor("today's lessons", () -> shown(root).contains("共1节课"));
        click(root, R.id.course_more_tv);
        ScheduleActivity calendar = next(home, ScheduleActivity.class);
        View page = calendar.getWindow().getDecorView();
        waitFor("today's lesson on the full calendar", () -> shown(page).contains("Part 2 描述人物"));
        assertTrue(shown(page).contains("课程日历"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void oneToOneCourseListsItsLessons() {
        HomeActivity home = openStudyTab();
        View root = home.getWindow().getDecorView();
        waitForRequest("GET /v1/course_plans/classes/charge");
        // find needs an exact text match; if no view shows "1V1" it returns null and this line
        // throws.
        find(root, TextView.class, "1V1").performClick();
        waitFor("my 1-on-1 course", () -> shown(root).contains("Emma老师"));
        clickRow(root, "Emma老师");
        LiveCourseScheduleActivity schedule = next(home, LiveCourseScheduleActivity.class);
        View page = schedule.getWindow().getDecorView();
        waitFor("the course's lessons", () -> shown(page).contains("观看回放"));
        // The lesson list also shows how many lessons are still left to book.
        assertTrue(shown(page).contains("你还有8课时待预约"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void joinedPublicClassAndFreeCourseAreListedUnderMyFreeCourses() {
        logIn();
        // Public class 503 is opened directly with type 0, and applying posts a record for it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScoreDetailActivity.class)
                .putExtra("scoreId", "503").putExtra("type", 0);
        View detail = launch(ScoreDetailActivity.class, intent).getWindow().getDecorView();
        waitFor("the public class", () -> shown(detail).contains("雅思写作公开课：图表作文"));
        click(detail, R.id.score_apply_tv);
        waitForRequest("POST /v1/activity/community_groups/503/records");
        // Course 3 is enrolled the same way, once the apply button shows the enrol text.
        View course = launch(CourseDetailActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                CourseDetailActivity.class).putExtra("id", 3)).getWindow().getDecorView();
        waitFor("the enrol button", () -> text(course, R.id.course_detail_apply_tv).equals("立即报名"));
        click(course, R.id.course_detail_apply_tv);
        waitForRequest("POST /v1/courses/3/plans");

        // openStudyTab logs in again and launches a new home screen, which should now list both
        // enrolments.
        HomeActivity home = openStudyTab();
        View root = home.getWindow().getDecorView();
        waitFor("my public class", () -> shown(root).contains("雅思写作公开课：图表作文"));
        waitFor("my free course", () -> shown(root).contains("托福听力入门公开课"));
        clickRow(root, "雅思写作公开课：图表作文");
        // getNextStartedActivity removes the intent from the queue; the row must lead back to
        // class 503's detail screen.
        Intent opened = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue(opened.getComponent().getClassName().equals(ScoreDetailActivity.class.getName()));
        assertTrue("503".equals(opened.getStringExtra("scoreId")));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void classCourseMaterialsOpenInTheWebPage() {
        HomeActivity home = openStudyTab();
        View root = home.getWindow().getDecorView();
        waitFor("my paid class course", () -> shown(root).contains(" 直播  雅思口语直播班"));
        clickRow(root, " 直播  雅思口语直播班");
        LiveCourseScheduleActivity schedule = next(home, LiveCourseScheduleActivity.class);
        waitFor("the course's lessons", () -> shown(schedule.getWindow().getDecorView()).contains("Part 3 深入讨论"));
        click(schedule.getWindow().getDecorView(), R.id.material_tv);
        CourseMaterialActivity materials = next(schedule, CourseMaterialActivity.class);
        View list = materials.getWindow().getDecorView();
        waitFor("the course's materials", () -> shown(list).contains("口语话题讲义"));
        clickRow(list, "口语话题讲义");
        // The web screen is not launched; the test checks the intent's class name suffix and
        // whether the string form of its extras names the PDF.
        Intent web = org.robolectric.Shadows.shadowOf(materials).getNextStartedActivity();
        assertTrue(web.getComponent().getClassName().endsWith("WebActivity"));
        assertTrue(String.valueOf(web.getExtras()).contains("material-902.pdf"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void expiredCoursesListTheLapsedPlan() {
        HomeActivity home = openStudyTab();
        // The expired-courses entry is on the study tab itself.
        click(home.getWindow().getDecorView(), R.id.my_expire_course_tv);
        ExpireCourseActivity expired = next(home, ExpireCourseActivity.class);
        waitFor("the expired course", () -> shown(expired.getWindow().getDecorView()).contains("雅思写作直播班（往期）"));
        // The expired list must not include the course that is still active.
        assertTrue(!shown(expired.getWindow().getDecorView()).contains("雅思听力精讲视频课"));
    }

    @Test
    public void joinTodaysLiveClassFromTheCalendar() {
        // All three permissions are granted up front, so joining raises no permission dialog (the
        // next test relies on the opposite).
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = openStudyTab();
        View root = home.getWindow().getDecorView();
        waitFor("today's live lesson", () -> shown(root).contains("Part 2 描述人物"));
        clickRow(root, "Part 2 描述人物");
        // The room is opened only after the IM signature request; the wait that follows does not
        // consume the queued intent.
        waitForRequest("GET /v1/im/sign");
        waitFor("the live room", () -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        ChatRoomActivity room = next(home, ChatRoomActivity.class);
        View roomRoot = room.getWindow().getDecorView();
        // One second is advanced so the room can show the teacher's view and names.
        advance(1000);
        assertTrue(room.findViewById(R.id.teacher_share_view).isShown());
        assertTrue(shown(roomRoot).contains("Lee"));

        // Raising a hand marks the button as selected and shows a toast.
        click(roomRoot, R.id.hands_iv);
        assertTrue(room.findViewById(R.id.hands_iv).isSelected());
        assertTrue("已举手".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // Chat is typed in a separate InputActivity; the first EditText found there is the message
        // box.
        click(roomRoot, R.id.editTextMessage);
        InputActivity input = next(room, InputActivity.class);
        android.widget.EditText box = find(input.getWindow().getDecorView(), android.widget.EditText.class, null);
        box.setText("老师好");
        find(input.getWindow().getDecorView(), TextView.class, "发送").performClick();
        // After sending, the input screen is closed by hand; the message must reach the room and
        // the box must be empty.
        input.finish();
        waitFor("my chat message in the room", () -> shown(roomRoot).contains("老师好"));
        assertTrue(box.getText().length() == 0);

        // Closing the room asks for confirmation; the positive button must end the activity.
        click(roomRoot, R.id.course_close_iv);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(room.isFinishing());
    }

    @Test
    public void refusingTheMicrophoneKeepsTheUserOutOfTheLiveRoom() {
        // No permissions are granted here, so tapping the lesson shows the microphone prompt.
        HomeActivity home = openStudyTab();
        View root = home.getWindow().getDecorView();
        waitFor("today's live lesson", () -> shown(root).contains("Part 2 描述人物"));
        clickRow(root, "Part 2 描述人物");
        // The latest dialog is read again on each check, because the prompt opens after the tap.
        waitFor("the permission request", () -> shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("启用麦克风权限"));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        org.junit.Assert.assertEquals("权限被拒绝，无法使用本功能", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A null intent means no activity, live room included, was started.
        assertTrue(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity() == null);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void joinTheOneToOneLessonThatIsLiveNow() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the 1-on-1 course's second lesson began five minutes ago
        com.google.gson.JsonObject task = backend.store.find("study_tasks", 802);
        // Times are in seconds: started 300 s (5 minutes) ago and ending 3300 s from now, so a
        // 3600 s lesson is in progress.
        long now = System.currentTimeMillis() / 1000;
        task.addProperty("started_at", now - 300);
        task.addProperty("ended_at", now + 3300);
        // The store is edited before the launch, so the first schedule fetch already sees the live
        // times.
        HomeActivity home = openStudyTab();
        View root = home.getWindow().getDecorView();
        waitForRequest("GET /v1/course_plans/classes/charge");
        find(root, TextView.class, "1V1").performClick();
        waitFor("my 1-on-1 course", () -> shown(root).contains("Emma老师"));
        clickRow(root, "Emma老师");
        LiveCourseScheduleActivity schedule = next(home, LiveCourseScheduleActivity.class);
        View page = schedule.getWindow().getDecorView();
        // A lesson in progress shows the enter-classroom text in place of the replay text.
        waitFor("the live lesson", () -> shown(page).contains("进入教室"));
        clickRow(page, "进入教室");
        // Entering the room fetches task 802 before the live room starts.
        waitForRequest("GET /v1/course_plans/personal/tasks/802");
        waitFor("the live room", () -> org.robolectric.Shadows.shadowOf(schedule).peekNextStartedActivity() != null);
        ChatRoomActivity room = next(schedule, ChatRoomActivity.class);
        advance(1000);
        assertTrue(room.findViewById(R.id.teacher_share_view).isShown());
        assertTrue(shown(room.getWindow().getDecorView()).contains("Emma"));
        // a 1-on-1 room: named after the lesson's subject, with the pupil's status and no raised hand
        assertTrue("口语".equals(text(room.getWindow().getDecorView(), R.id.course_name_tv)));
        assertTrue(room.findViewById(R.id.user_status_ll).isShown());
        // The raise-hand button is not shown in a 1-on-1 room.
        assertTrue(!room.findViewById(R.id.hands_iv).isShown());
    }

    /** The first shown view of the given type, with the given text if one is named. */
    static <T extends View> T find(View v, Class<T> type, String text) {
        // The view itself is checked before its children, so the first match in depth-first order
        // wins. When text is given, a matching type must be a TextView, or the cast throws.
        // Returns null when nothing matches.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the given text. */
    static void clickRow(View v, String text) {
        // Throws when no row shows the text, so a missing row fails the test here.
        View row = findRow(v, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        row.performClick();
        // Idling the main looper runs the work the click posted, such as starting the next
        // activity, before the caller goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View findRow(View v, String text) {
        // In a RecyclerView, the row is the first attached child whose visible text contains the
        // string. Rows scrolled out of view are not children, so they are not found.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shown(list.getChildAt(i)).contains(text)) {
                    View inner = findRow(list.getChildAt(i), text);
                    // A nested list inside the row is searched as well, so a row found there is
                    // returned in place of the outer item.
                    return inner != null ? inner : list.getChildAt(i);
                }
            }
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findRow(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }
}
