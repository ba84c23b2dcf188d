/*
 * Drives the SPU detail screen, the home feed and the short-video screen through the ScreenTest
 * harness against an in-process backend. It checks what the screens show and the request lines the
 * backend logs as "METHOD /path". A RecyclerView binds no holders until it is measured and laid
 * out, so nested lists are given an exact size before findViewHolderForAdapterPosition is called:
 * values and tap do this to reach a spec row's inner value list, and laidOut does it for a single
 * list. recordedLessons builds the schedule state that the three trial-lesson tests share and
 * leaves the launched page in the field a. Each of those tests sets the static
 * AppConfig.mobilePlayAccepted to false at its end.
 */
package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.video.DetailActivity;
import com.braveren.papaedu.activity.home.video.SpuInfoFragment;
import com.braveren.papaedu.activity.home.video.SpuScheduleFragment;
import com.braveren.papaedu.activity.home.video.SpuTeacherFragment;
import com.braveren.papaedu.activity.home.video.VideoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** SPU detail: choosing a SKU (a sold-out one is refused); its info, schedule and teacher tabs; its buy button's mini-program consent; the SPU's short videos from the home feed; the trial lesson in the player or, with web video on, at the encrypted address. */
public class SpuDetailTest extends ScreenTest {

    /**
     * Returns the inner value list of spec row row. The outer subject_rv is laid out at 1000x2000
     * so that the row's holder exists, and then the inner plan_rv is laid out at 1000x200 so that
     * its value holders exist. A row that is not bound gives a null holder, and the call throws a
     * NullPointerException.
     */
    private RecyclerView values(View root, int row) {
        RecyclerView specs = root.findViewById(R.id.subject_rv);
        specs.measure(exactly(1000), exactly(2000));
        specs.layout(0, 0, 1000, 2000);
        RecyclerView rv = specs.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.plan_rv);
        rv.measure(exactly(1000), exactly(200));
        rv.layout(0, 0, 1000, 200);
        return rv;
    }

    /**
     * Builds a MeasureSpec that demands exactly px pixels, so measure gives the list that size
     * whatever its content.
     */
    private static int exactly(int px) {
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    /**
     * Clicks value value of spec row row, then idles so that the click's handlers run before the
     * caller checks the log. For example, tap(root, 1, 1) clicks the second value in the second
     * row.
     */
    private void tap(View root, int row, int value) {
        values(root, row).findViewHolderForAdapterPosition(value).itemView.performClick();
        idle();
    }

    @Test
    public void choosesAnInStockSkuAndRefusesASoldOutOne() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("spu_id", 202).putExtra("sku_id", 403);
        DetailActivity a = launch(DetailActivity.class, intent);
        View root = a.getWindow().getDecorView();
        waitForRequest("GET /v1/mall/spus/202");
        // Both spec rows must be bound before tap, because values looks up row 0 or row 1.
        waitFor("the specs", () -> ((RecyclerView) root.findViewById(R.id.subject_rv)).getAdapter().getItemCount() == 2);

        // 资深;晚间 has no stock: the choice is refused and no SKU is asked for.
        tap(root, 1, 1);
        // A refused choice leaves no GET for SKU 404 in the log, and that absence is the whole
        // check.
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("GET /v1/mall/skus/404")));
        // 金牌;周末 is in stock: its SKU's price is loaded.
        tap(root, 0, 1);
        waitForRequest("GET /v1/mall/skus/405");
        // The price comes from the SKU reply, so it is polled after the SKU request line.
        waitFor("the price", () -> text(root, R.id.course_detail_price_tv).contains("2000"));

        // The page keeps its collect icon hidden and never asks for the collected state: it offers no collecting.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.course_play_collection_iv).getVisibility());
        assertFalse(backend.log.stream().anyMatch(l -> l.contains("/collections")));
    }

    @Test
    public void buyingAsksToLeaveForTheMiniProgramAndRefusingStaysOnThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("spu_id", 202).putExtra("sku_id", 403);
        DetailActivity a = launch(DetailActivity.class, intent);
        View root = a.getWindow().getDecorView();
        waitForRequest("GET /v1/mall/spus/202");
        // The test waits until the name matches the stored SPU, so the page has bound the reply
        // before the buy button is tapped.
        waitFor("the SPU", () -> text(root, R.id.course_name_tv).equals(backend.store.find("spus", 202).get("name").getAsString()));
        click(root, R.id.course_plan_tv);
        // The latest dialog is the one the buy button opened. The cast fails if it is not an
        // AppCompat AlertDialog.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString().contains("微信小程序"));
        // The negative button refuses. Afterwards the dialog is closed, no activity has been
        // started, and the page is not finishing.
        ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /**
     * Finds a tab's view by fragment type. It searches the child fragments of the first fragment
     * in the activity's manager. A type that is not there raises an AssertionError naming it.
     */
    private View tabPage(DetailActivity a, Class<?> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theTabsShowTheSpusInfoScheduleAndTeachers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("spu_id", 201).putExtra("sku_id", 401);
        DetailActivity a = launch(DetailActivity.class, intent);
        View root = a.getWindow().getDecorView();
        waitForRequest("GET /v1/mall/spus/201");
        // The tab container's first child holds one view per tab, so a count of four means the
        // tabs are built from the SPU reply.
        waitFor("the tabs", () -> ((ViewGroup) ((ViewGroup) root.findViewById(R.id.room_tab_tl)).getChildAt(0)).getChildCount() == 4);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.room_tab_tl)).getChildAt(0);

        RecyclerView web = tabPage(a, SpuInfoFragment.class).findViewById(R.id.web_rv);
        // The info list holds two items. Its footer holds a further list, tv_rv, whose second row
        // is checked.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) web.getAdapter()).getData().size());
        RecyclerView texts = ((BaseQuickAdapter<?, ?>) web.getAdapter()).getFooterLayout().findViewById(R.id.tv_rv);
        assertEquals("直播 + 录播回放", text(laidOut(texts).findViewHolderForAdapterPosition(1).itemView, R.id.content_tv));

        // Tapping the second tab is followed by the syllabus request, and tapping the third by the
        // teachers request. Each list is polled until it is filled.
        tabs.getChildAt(1).performClick();
        idle();
        waitForRequest("GET /v1/course_syllabus");
        RecyclerView schedule = tabPage(a, SpuScheduleFragment.class).findViewById(R.id.schedule_rv);
        waitFor("the syllabus", () -> schedule.getAdapter().getItemCount() == 3);
        assertEquals("第一章 Part 1", text(laidOut(schedule).findViewHolderForAdapterPosition(0).itemView, R.id.item_schedule_title_tv));

        tabs.getChildAt(2).performClick();
        idle();
        waitForRequest("GET /v1/course_teachers");
        RecyclerView teachers = tabPage(a, SpuTeacherFragment.class).findViewById(R.id.rv);
        waitFor("the teachers", () -> teachers.getAdapter().getItemCount() > 0);
        assertEquals("Anna Li  李安娜", text(laidOut(teachers).findViewHolderForAdapterPosition(0).itemView, R.id.name_tv));
    }

    /**
     * Lays a list out at 1000x4000 so that holders exist for every row that fits. It returns the
     * same list, so calls can chain, as in laidOut(laidOut(schedule)...).
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(exactly(1000), exactly(4000));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    @Test
    public void theHomeFeedsVideoMarkOpensTheSpusShortVideos() {
        HomeActivity home = launch(HomeActivity.class);
        waitForRequest("GET /v1/mall/homepage/spus");
        RecyclerView feed = home.findViewById(R.id.home_rv);
        feed.measure(exactly(1000), exactly(4000));
        feed.layout(0, 0, 1000, 4000);
        // The SPU list sits in row 1 of the home feed's list and is polled until it holds two
        // SPUs.
        RecyclerView spus = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_rv);
        waitFor("the home SPUs", () -> spus.getAdapter() != null && spus.getAdapter().getItemCount() == 2);
        spus.measure(exactly(1000), exactly(2000));
        spus.layout(0, 0, 1000, 2000);
        View first = spus.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.start_iv).getVisibility());
        first.findViewById(R.id.start_iv).performClick();
        idle();

        // Tapping the first SPU's video mark opens VideoActivity, which then asks for SPU 201's
        // short videos.
        VideoActivity videos = next(home, VideoActivity.class);
        waitForRequest("GET /v1/mall/spus/201/short_videos");
        RecyclerView list = videos.findViewById(R.id.video_rv);
        waitFor("the short videos", () -> list.getAdapter().getItemCount() == 1);
        list.measure(exactly(1000), exactly(2000));
        list.layout(0, 0, 1000, 2000);
        assertEquals("全程班介绍", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.title_tv));
        // turned on its side, the screen is built again and its pages keep the SPU
        ((androidx.viewpager2.widget.ViewPager2) videos.findViewById(R.id.video_vp)).setCurrentItem(1, false);
        // Paging video_vp to item 1 brings up the SPU's detail, and the test waits for its GET.
        waitFor("the SPU's detail", () -> backend.log.contains("GET /v1/mall/spus/201"));
        // skuAsks counts the SKU requests made so far. After recreate, a larger count shows that
        // the rebuilt page asked again.
        long skuAsks = backend.log.stream().filter(l -> l.startsWith("GET /v1/mall/skus/")).count();
        // The last controller belongs to VideoActivity. recreate rebuilds it as a rotation would,
        // and get returns the new instance.
        controllers.get(controllers.size() - 1).recreate();
        VideoActivity again = (VideoActivity) controllers.get(controllers.size() - 1).get();
        waitFor("the detail asked for again", () -> backend.log.stream().filter(l -> l.startsWith("GET /v1/mall/skus/")).count() > skuAsks);
        // No logged request ends in /0, so the rebuilt pages never ask with a zero id.
        assertTrue(backend.log.stream().noneMatch(l -> l.endsWith("/0")));
        ((androidx.viewpager2.widget.ViewPager2) again.findViewById(R.id.video_vp)).setCurrentItem(0, false);
        idle();
        RecyclerView restored = again.findViewById(R.id.video_rv);
        // Back on page 0, the rebuilt list must again hold the one short video.
        waitFor("the short videos again", () -> restored.getAdapter().getItemCount() == 1);
    }

    /**
     * recordedLessons sets this field for the trial tests, which read the player or the started
     * activity from it. The other tests use a local.
     */
    private DetailActivity a;

    /** SPU 201 opened logged in, its recorded SKU 402 (courses 1 and 3) chosen, on the schedule tab with course 3's chapter unfolded. */
    private RecyclerView recordedLessons() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("spu_id", 201).putExtra("sku_id", 401);
        a = launch(DetailActivity.class, intent);
        View root = a.getWindow().getDecorView();
        ViewGroup tabs = a.findViewById(R.id.room_tab_tl);
        waitFor("the tabs", () -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 4);
        RecyclerView schedule = tabPage(a, SpuScheduleFragment.class).findViewById(R.id.schedule_rv);
        // The live SKU's syllabus is confirmed first, so the later wait for the new chapter title
        // cannot pass on the old list.
        waitFor("the live SKU's syllabus", () -> chapter(schedule, 2).equals("体验课"));
        tap(root, 0, 1);
        waitFor("the recorded SKU's syllabus", () -> chapter(schedule, 2).equals("入门三讲"));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        idle();
        // Clicking chapter row 2 unfolds it. The lesson list inside is then laid out so that play
        // can click its holders.
        laidOut(schedule).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        return laidOut(laidOut(schedule).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_schedule_course_rv));
    }

    /**
     * Returns the title of row row, or an empty string while the list has too few rows, so waitFor
     * can poll it before the syllabus arrives without meeting a null holder.
     */
    private static String chapter(RecyclerView schedule, int row) {
        return schedule.getAdapter().getItemCount() <= row ? ""
                : text(laidOut(schedule).findViewHolderForAdapterPosition(row).itemView, R.id.item_schedule_title_tv);
    }

    /** Taps a lesson; off Wi-Fi the page asks first, and the user goes on. */
    private void play(RecyclerView lessons, int lesson) {
        lessons.findViewHolderForAdapterPosition(lesson).itemView.performClick();
        idle();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The consent dialog may not appear. A dialog is answered with its positive button only
        // when it is showing.
        if (ask != null && ask.isShowing()) ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theTrialLessonPlaysInThePlayerAndItsWatchTimeIsReported() {
        RecyclerView lessons = recordedLessons();
        play(lessons, 0);
        com.tencent.liteav.demo.superplayer.SuperPlayerView player = a.findViewById(R.id.player_view);
        // The player must reach PLAYING, and the play report for schedule 1004 must appear.
        waitFor("the player", () -> player.getPlayerState() == com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState.PLAYING);
        waitForRequest("POST /v1/courses/201/schedules/1004/play");
        // after a few seconds the user goes on to the next lesson: the trial's watch time reaches the server
        long started = System.currentTimeMillis();
        // The test waits 3100 ms of real time so that the reported duration can reach three whole
        // seconds.
        waitFor("three seconds of the trial", () -> System.currentTimeMillis() - started >= 3100);
        // The watch report for 1004 is expected only after the user taps lesson 1.
        play(lessons, 1);
        waitForRequest("POST /v1/courses/201/schedules/1004/watch");
        // The first stored analytics record of this kind must name schedule 1004 and carry a
        // duration of at least 3.
        com.google.gson.JsonObject watch = backend.store.where("analytics", "kind", "course_schedule_watch").get(0).getAsJsonObject();
        assertEquals("1004", watch.get("course_schedule_id").getAsString());
        assertTrue(watch.get("duration").getAsInt() >= 3);
        // Resets the static flag so its value does not carry into the next test.
        com.braveren.papaedu.config.AppConfig.mobilePlayAccepted = false;
    }

    @Test
    public void aTrialWatchedToItsEndIsCountedOnceWhenThePageCloses() {
        // Registers a 12000 ms duration for the trial's address with the shadow retriever before
        // playback starts.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata("https://video.example/s/1004.mp4",
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        RecyclerView lessons = recordedLessons();
        play(lessons, 0);
        com.tencent.liteav.demo.superplayer.SuperPlayerView player = a.findViewById(R.id.player_view);
        waitFor("the trial's end", () -> player.getPlayerState() == com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState.END);
        waitForRequest("POST /v1/courses/201/schedules/1004/watch");
        // The page is paused, stopped and destroyed after the watch report. A second report on
        // close would raise the count to 2.
        controllers.get(controllers.size() - 1).pause().stop().destroy();
        // Gives 1.5 s of real time for any late report before the count is checked.
        long end = System.currentTimeMillis() + 1500;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
        assertEquals(1, backend.store.where("analytics", "kind", "course_schedule_watch").size());
        com.braveren.papaedu.config.AppConfig.mobilePlayAccepted = false;
    }

    @Test
    public void withWebVideoTheTrialLessonOpensTheServersEncryptedAddress() {
        // The is_video_web preference is set before the page is launched.
        com.braveren.papaedu.utils.SharedPrefUtils.putBoolean("is_video_web", true);
        RecyclerView lessons = recordedLessons();
        play(lessons, 0);
        // The encrypt request and the play report for 1004 must both appear, and then a
        // WebActivity start whose url begins with the address prefix.
        waitForRequest("GET /v1/course_plans/classes/schedules/1004/encrypt");
        waitForRequest("POST /v1/courses/201/schedules/1004/play");
        waitFor("the web page", () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent web = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("https://videos.example/play/1004/"));
        com.braveren.papaedu.config.AppConfig.mobilePlayAccepted = false;
    }
}
