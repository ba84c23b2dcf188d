/*
 * Exercises the course screens backed by the store's legacy tables. These cover the my-courses
 * fragment in a bare FragmentActivity, BritishAccentActivity's replay and service pages, the
 * player with its comment flow, and lesson detail with collecting and the buy popup. They also
 * cover the offline downloads list, the month calendar, the full-screen player and
 * DownloadService. The helpers read adapter data and lay lists out so rows can be tapped. The
 * setup helpers add enrolments or open shared screens. Each test edits backend.store, drives the
 * UI, waits for a request, toast or store change, then asserts on both the UI and the store.
 */
package com.braveren.papaedu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.stub.Backend;
import com.braveren.papaedu.activity.course.BritishAccentActivity;
import com.braveren.papaedu.activity.course.CommentActivity;
import com.braveren.papaedu.activity.course.CourseFragment;
import com.braveren.papaedu.activity.course.CoursePlayActivity;
import com.braveren.papaedu.activity.course.EditCommentActivity;
import com.braveren.papaedu.activity.course.ExamActivity;
import com.braveren.papaedu.activity.course.FullScreenActivity;
import com.braveren.papaedu.activity.course.ScheduleActivity;
import com.braveren.papaedu.activity.home.ExcellentCourseActivity;
import com.braveren.papaedu.activity.home.PublicCourseDetailActivity;
import com.braveren.papaedu.activity.user.DownloadCourseActivity;
import com.braveren.papaedu.bean.ReplayBean;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.download.DownloadService;
import com.braveren.papaedu.sql.entity.OfflineCourseModel;
import com.braveren.papaedu.sql.greendao.OfflineCourseModelDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older course screens on HttpManager: my courses, their replays and services, the player and its comments. */
public class LegacyCourseTest extends ScreenTest {

    /**
     * Returns -1 until an adapter is attached, so a waitFor on a row count keeps polling instead
     * of throwing. Otherwise it counts the adapter's data list, not the laid-out views.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * A RecyclerView in a test window has no size, so it is measured and laid out at 1080 by 1920
     * first. Without this, findViewHolderForAdapterPosition finds no holder for the row.
     */
    private static void tapRow(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Enrols the user in the open lesson 2; a class still to come keeps it running unless it is over. */
    private void enrolInLesson2(boolean over) {
        JsonObject e = new JsonObject();
        e.addProperty("user_id", 1);
        e.addProperty("lesson_id", 2);
        backend.store.add("legacy_enrolments", e);
        // The lesson then keeps only its stored schedules, which the course list treats as over.
        if (over) return;
        JsonObject later = new JsonObject();
        later.addProperty("id", 202);
        later.addProperty("name", "听力真题精讲");
        // A class time far in the future is what keeps lesson 2 from counting as over.
        later.addProperty("taught_at", "2099-01-01 20:00:00");
        later.addProperty("video_url", "");
        backend.store.find("legacy_lessons", 2).getAsJsonArray("schedules").add(later);
    }

    /**
     * commitNow attaches CourseFragment synchronously, so its views can be found as soon as this
     * returns; a plain commit would wait for the looper.
     */
    private FragmentActivity myCourses() {
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseFragment()).commitNow();
        return host;
    }

    /**
     * Opens the course screen with the extras it reads: lesson id, course name and an empty cover
     * image.
     */
    private BritishAccentActivity course(int lessonId, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BritishAccentActivity.class)
                .putExtra("lessonId", lessonId).putExtra("courseName", name).putExtra("coverImage", "");
        return launch(BritishAccentActivity.class, i);
    }

    @Test
    public void myCourseOpensItsReplays() {
        logIn();
        enrolInLesson2(false);
        FragmentActivity host = myCourses();
        RecyclerView rv = host.findViewById(R.id.my_course_rv);
        // Two rows are expected, and the lesson 2 enrolment sits at position 1, the row tapped
        // next.
        waitFor("my courses", () -> rows(rv) == 2);
        tapRow(rv, 1);
        BritishAccentActivity course = next(host, BritishAccentActivity.class);
        assertEquals("托福听力公开课", text(course.getWindow().getDecorView(), R.id.title_bar_tv));
        RecyclerView replays = course.findViewById(R.id.replay_rv);
        waitFor("the replays", () -> rows(replays) == 1);
        assertEquals("听力场景词汇", ((com.braveren.papaedu.bean.ReplayBean.DataBean) ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().get(0)).getName());
    }

    @Test
    public void courseThatIsOverIsNotOpened() {
        logIn();
        enrolInLesson2(true);
        FragmentActivity host = myCourses();
        RecyclerView rv = host.findViewById(R.id.my_course_rv);
        waitFor("my courses", () -> rows(rv) == 2);
        tapRow(rv, 1);
        // The toast is read right after the tap without waiting, so the over check runs on the
        // list's data without a request, and no screen is started.
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void withoutCoursesAllCoursesListsTheServersLessons() {
        logIn();
        // Removing enrolment row 1 leaves the user with no courses, which shows the blank page and
        // its choose button.
        backend.store.remove("legacy_enrolments", 1);
        FragmentActivity host = myCourses();
        waitForRequest("GET /users/courses");
        waitFor("the empty page", () -> host.findViewById(R.id.course_blank_view).getVisibility() == View.VISIBLE);
        click(host.getWindow().getDecorView(), R.id.blank_page_choose_tv);
        ExcellentCourseActivity all = next(host, ExcellentCourseActivity.class);
        RecyclerView rv = all.findViewById(R.id.excellent_course_rv);
        waitFor("the lessons", () -> rows(rv) == 1);
        assertEquals("雅思口语精讲班", ((com.braveren.papaedu.bean.CourseBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getName());
    }

    @Test
    public void replayPlaysAndTakesTheUsersComment() {
        logIn();
        BritishAccentActivity course = course(1, "雅思口语精讲班");
        RecyclerView replays = course.findViewById(R.id.replay_rv);
        // Lesson 1 has two replays; row 0 is schedule 101, whose comment route and id are checked
        // below.
        waitFor("the replays", () -> rows(replays) == 2);
        tapRow(replays, 0);
        CoursePlayActivity play = next(course, CoursePlayActivity.class);
        View root = play.getWindow().getDecorView();
        assertEquals("主讲老师：Lily", text(root, R.id.course_play_teacher_tv));
        RecyclerView teachers = play.findViewById(R.id.teacher_info_rv);
        waitFor("the teachers", () -> rows(teachers) == 1);
        click(root, R.id.go_assess_iv);
        CommentActivity comments = next(play, CommentActivity.class);
        // The click waits until this validation request has been made for lesson 1, schedule 101.
        waitForRequest("GET /lessons/1/schedules/101/comments/validation");
        click(comments.getWindow().getDecorView(), R.id.go_comment_tv);
        EditCommentActivity edit = next(comments, EditCommentActivity.class);
        type(edit.getWindow().getDecorView(), R.id.comment_content_et, "老师讲得很清楚，答题思路很有用");
        click(edit.getWindow().getDecorView(), R.id.submit_comment_tv);
        waitFor("the comment", edit::isFinishing);
        JsonObject c = backend.store.list("legacy_comments").get(0).getAsJsonObject();
        assertEquals(101, c.get("lesson_schedule_id").getAsInt());
        // The saved star is 5 although no rating is touched, so 5 is the editor's starting rating.
        assertEquals(5, c.get("star").getAsInt());
    }

    @Test
    public void shortCommentIsRefused() {
        logIn();
        Bundle ids = new Bundle();
        ids.putInt("lessonId", 1);
        ids.putInt("scheduleId", 101);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditCommentActivity.class).putExtra("id", ids);
        EditCommentActivity edit = launch(EditCommentActivity.class, i);
        // The text is padded with spaces around a short phrase. The toast must come at once, and
        // the log check below proves no POST of any kind was sent.
        type(edit.getWindow().getDecorView(), R.id.comment_content_et, "  不错  ");
        click(edit.getWindow().getDecorView(), R.id.submit_comment_tv);
        assertEquals("评论内容小于10个字，多写一点你的感受吧~", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("POST")));
    }

    @Test
    public void moreServicesOpenTheExamPage() {
        String token = logIn();
        BritishAccentActivity course = course(1, "雅思口语精讲班");
        ((ViewPager) course.findViewById(R.id.british_vp)).setCurrentItem(1);
        idle();
        RecyclerView services = course.findViewById(R.id.more_service_rv);
        waitFor("the services", () -> rows(services) == 3);
        tapRow(services, 1);
        ExamActivity exam = next(course, ExamActivity.class);
        String url = ((com.tencent.smtt.sdk.WebView) exam.findViewById(R.id.exam_wv)).getUrl();
        // The exam address wraps the service's target in a redirect page that carries the login
        // token and the URL-encoded target. Only this prefix is compared, because more parameters
        // follow the trailing ampersand.
        assertTrue(url, url.startsWith("https://m.learning.example/redirect.html?access_token=" + token
                + "&redirect_url=https%3A%2F%2Fm.learning.example%2Fexam%2F101&"));
    }

    /**
     * Returns only after lesson 1's title has loaded, so every caller starts from a filled detail
     * page.
     */
    private PublicCourseDetailActivity detail() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PublicCourseDetailActivity.class).putExtra("lessonId", 1);
        PublicCourseDetailActivity d = launch(PublicCourseDetailActivity.class, i);
        waitFor("the lesson", () -> "雅思口语精讲班".equals(text(d.getWindow().getDecorView(), R.id.course_detail_title_tv)));
        return d;
    }

    @Test
    public void lessonDetailShowsItsTeachersAndIsCollected() {
        logIn();
        PublicCourseDetailActivity d = detail();
        assertEquals("主讲老师：Lily", text(d.getWindow().getDecorView(), R.id.course_detail_teacher_tv));
        ((ViewPager) d.findViewById(R.id.course_detail_vp)).setCurrentItem(1);
        idle();
        RecyclerView teachers = d.findViewById(R.id.teacher_info_rv);
        waitFor("the teachers", () -> rows(teachers) == 1);
        // Waiting for the collection state request first means the tap below acts on a known
        // state; it should then add exactly one collection row.
        waitForRequest("GET /lessons/1/collections");
        click(d.getWindow().getDecorView(), R.id.course_detail_collection_iv);
        waitFor("the collection", () -> backend.store.list("legacy_collections").size() == 1);
    }

    @Test
    public void lessonBuyPopupPricesTheChoiceAndAddsItToTheCart() {
        logIn();
        PublicCourseDetailActivity d = detail();
        // The static cart count is read before the tap, because it may carry over between tests;
        // the badges are checked relative to it.
        int badge = com.braveren.papaedu.config.AppConfig.cartCount;
        click(d.getWindow().getDecorView(), R.id.course_detail_join_car_tv);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Base price is 1999.
        assertEquals("1999", text(pop, R.id.buy_course_price_tv));
        ((android.widget.GridView) pop.findViewById(R.id.buy_kind_gv)).performItemClick(null, 1, 1);
        click(pop, R.id.buy_count_plus_tv);
        // Picking the second kind and raising the count to 2 gives 5998, that is 2999 per unit.
        assertEquals("5998", text(pop, R.id.buy_course_price_tv));
        ((android.widget.GridView) pop.findViewById(R.id.buy_subject_gv)).performItemClick(null, 1, 1);
        // Picking the second subject gives 6998 for two, that is 3499 per unit.
        assertEquals("6998", text(pop, R.id.buy_course_price_tv));
        click(pop, R.id.buy_count_increase_tv);
        // This tap is refused with a toast, so the count stays 2, as the cart line's buy_qty
        // confirms.
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        click(pop, R.id.join_car_tv);
        waitFor("the cart line", () -> backend.store.list("legacy_carts").size() == 1);
        JsonObject line = backend.store.list("legacy_carts").get(0).getAsJsonObject();
        assertEquals(121, line.get("teacher_level_id").getAsInt());
        assertEquals(2, line.get("buy_qty").getAsInt());
        // The popup's badge and the detail page's badge must both end one above the count read at
        // the start.
        waitFor("the badge", () -> String.valueOf(badge + 1).equals(text(pop, R.id.buy_cart_num_tv)));
        assertEquals(String.valueOf(badge + 1), text(d.getWindow().getDecorView(), R.id.course_detail_cart_num_tv));
    }

    @Test
    public void collectingWhileLoggedOutIsRefused() {
        // No logIn: the collect request is still sent, and the server's refusal produces the login
        // toast.
        PublicCourseDetailActivity d = detail();
        waitForRequest("GET /lessons/1/collections");
        // Toasts raised while loading are cleared, so only a toast caused by this tap can satisfy
        // the wait.
        ShadowToast.reset();
        click(d.getWindow().getDecorView(), R.id.course_detail_collection_iv);
        waitForRequest("POST /lessons/1/collections");
        waitFor("the message", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.store.list("legacy_collections").size());
    }

    @Test
    public void offlineCourseOpensItsReplaysMarkedDownloaded() {
        logIn();
        // A finished download of schedule 101 in lesson 1 is written straight into the greenDAO
        // table. The downloads list reads it on launch, so its count is asserted without waiting.
        DatabaseHolder.INSTANCE.getDaoSession().getOfflineCourseModelDao().insert(new OfflineCourseModel(null, "", 0L, 1, 1, 101,
                "第1讲 Part 1 答题思路", 100L, 100L, "完成", "Lily", "/sdcard/papa/download/101.mp4", "https://video.example/lessons/1/101.mp4"));
        DownloadCourseActivity downloads = launch(DownloadCourseActivity.class);
        RecyclerView rv = downloads.findViewById(R.id.download_course_rv);
        assertEquals(1, rows(rv));
        tapRow(rv, 0);
        BritishAccentActivity course = next(downloads, BritishAccentActivity.class);
        RecyclerView replays = course.findViewById(R.id.replay_rv);
        waitFor("the replays", () -> rows(replays) == 2);
        // Replay row 0 carries the local row's status, showing that the course screen merges the
        // offline table into the server's list.
        assertEquals("完成", ((ReplayBean.DataBean) ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().get(0)).getDownloadStatus());
    }

    @Test
    public void myCourseListOpensTheMonthCalendar() {
        logIn();
        FragmentActivity host = myCourses();
        click(host.getWindow().getDecorView(), R.id.my_course_list_tv);
        ScheduleActivity schedule = next(host, ScheduleActivity.class);
        java.util.Calendar now = java.util.Calendar.getInstance();
        View root = schedule.getWindow().getDecorView();
        // The title is the year plus a one-based month, hence the +1 on Calendar.MONTH.
        assertEquals(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月", text(root, R.id.schedule_title_tv));
        click(root, R.id.schedule_title_next_iv);
        // Calendar.add carries December into January of the next year, so the expected title stays
        // right at year end.
        now.add(java.util.Calendar.MONTH, 1);
        assertEquals(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月", text(root, R.id.schedule_title_tv));
    }

    @Test
    public void fullScreenPlayerHandsBackItsPosition() {
        // The player starts at 30000 ms; leaving must finish with RESULT_OK and hand back a
        // position no earlier than that.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class).putExtra("msec", 30000L);
        FullScreenActivity full = launch(FullScreenActivity.class, i);
        click(full.getWindow().getDecorView(), R.id.full_player_exit);
        assertTrue(full.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(full).getResultCode());
        assertTrue(shadowOf(full).getResultIntent().getLongExtra("msec", 0) >= 30000L);
    }

    @Test
    public void replayIsDownloadedForOfflineViewing() throws Exception {
        logIn();
        for (com.google.gson.JsonElement e : backend.store.find("legacy_lessons", 1).getAsJsonArray("schedules")) {
            // Schedule 101's video is pointed at the stub server, so the player can read its
            // length and the service can fetch it.
            if (e.getAsJsonObject().get("id").getAsInt() == 101) e.getAsJsonObject().addProperty("video_url", backend.url() + "videos/101");
        }
        BritishAccentActivity course = course(1, "雅思口语精讲班");
        RecyclerView replays = course.findViewById(R.id.replay_rv);
        waitFor("the replays", () -> rows(replays) == 2);
        tapRow(replays, 0);
        CoursePlayActivity play = next(course, CoursePlayActivity.class);
        java.lang.reflect.Field length = CoursePlayActivity.class.getDeclaredField("downloadLength");
        length.setAccessible(true);
        // downloadLength is read by reflection; 2700 means the player has taken the video's size
        // from the server before any download starts.
        waitFor("the video's length", () -> {
            try {
                return length.getLong(play) == 2700L;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The first fetch of the video fails: the download is kept paused, and a second tap fetches it again.
        java.util.concurrent.atomic.AtomicBoolean down = new java.util.concurrent.atomic.AtomicBoolean(true);
        backend.on("127.0.0.1", "GET", "videos/101", r -> {
            // While down is set, GETs fail with 503; once it is cleared, they return 2700 zero
            // bytes.
            if (down.get() && r.method.equals("GET")) throw new Backend.Reply(503, "down");
            return new Backend.Raw("video/mp4", new byte[2700]);
        });
        OfflineCourseModelDao dao = DatabaseHolder.INSTANCE.getDaoSession().getOfflineCourseModelDao();
        // The first pass taps download while the server fails, and the row must end paused.
        // Clearing down then lets the second tap fetch the file and finish. Robolectric only
        // records started services, so each pass builds DownloadService from the recorded intent
        // and runs its command.
        for (String status : new String[] {"暂停", "完成"}) {
            click(play.getWindow().getDecorView(), R.id.course_play_download_iv);
            assertEquals("开始下载中", ShadowToast.getTextOfLatestToast());
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            org.robolectric.Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
            waitFor("the download " + status, () -> status.equals(dao.queryBuilder().where(OfflineCourseModelDao.Properties.ScheduleId.eq(101)).unique().getDownloadStatus()));
            down.set(false);
        }
        OfflineCourseModel saved = dao.queryBuilder().where(OfflineCourseModelDao.Properties.ScheduleId.eq(101)).unique();
        // The saved file's size equals the served body, so the second pass wrote the whole video.
        assertEquals(2700L, new java.io.File(saved.getFilePath()).length());
    }
}
