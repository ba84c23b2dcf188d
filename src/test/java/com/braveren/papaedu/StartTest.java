/*
 * Tests the app's start sequence against a fresh server per test: consent dialog, splash ad,
 * first-run pages, home and its served data. Each test controls time on the main looper, and the
 * network answers are waited for through the server's request log or store. Some tests pre-set the
 * consent preferences through launchAgreed instead of tapping the dialog.
 */
package com.braveren.papaedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.LeaderActivity;
import com.braveren.papaedu.activity.login.SplashActivity;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.config.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** The start: privacy consent (agreed or refused), the splash ad and its tap, a lesson link, the first-run guide, then home with the server's data, its configs and the push token. */
public class StartTest extends ScreenTest {

    @Test
    public void firstLaunchGoesFromConsentThroughAdAndGuideToHome() {
        SplashActivity splash = launch(SplashActivity.class);
        advance(600);
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(consent.isShowing());
        click(consent.getContentView(), R.id.privacy_ok_tv);

        waitForRequest("GET /v1/ads");
        advance(1000);
        View skip = splash.findViewById(R.id.splash_skip_tv);
        // The skip button shows once the ad answer has arrived and the looper has moved on.
        assertEquals(View.VISIBLE, skip.getVisibility());
        advance(5000);

        LeaderActivity leader = next(splash, LeaderActivity.class);
        androidx.viewpager.widget.ViewPager pager = leader.findViewById(R.id.leader_vp);
        pager.setCurrentItem(2);
        idle();
        click(leader.getWindow().getDecorView(), R.id.leader_btn);

        HomeActivity home = next(leader, HomeActivity.class);
        waitFor("the categories", () -> AppConfig.categoryList != null && !AppConfig.categoryList.isEmpty());
        StringBuilder shown = new StringBuilder();
        for (CategoriesBean c : AppConfig.categoryList) shown.append(c.getName()).append(' ');
        StringBuilder served = new StringBuilder();
        backend.store.list("categories").forEach(c -> served.append(c.getAsJsonObject().get("name").getAsString()).append(' '));
        // Joining names in order means the test passes only if both the names and their order
        // match what the server holds.
        assertEquals(served.toString(), shown.toString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        advance(600);
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(consent.getContentView(), R.id.privacy_cancel_tv);
        assertTrue(splash.isFinishing());
        // Refusing must not store consent.
        assertFalse(com.braveren.papaedu.utils.SharedPrefUtils.getBoolean("isPrivacy", false));
        advance(6000);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // An empty log shows the app sent no request at all after the refusal.
        assertTrue(backend.log.isEmpty());
    }

    /**
     * Reads the splash's private ad field; a reflection failure becomes an AssertionError, so the
     * test fails.
     */
    private static Object adOf(SplashActivity splash) {
        try {
            java.lang.reflect.Field f = SplashActivity.class.getDeclaredField("advBean");
            f.setAccessible(true);
            return f.get(splash);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private SplashActivity launchAgreed(android.net.Uri data) {
        // Pre-sets the two preferences so the splash skips the consent dialog and goes straight
        // for its ad.
        com.braveren.papaedu.utils.SharedPrefUtils.putBoolean("isPrivacy", true);
        com.braveren.papaedu.utils.SharedPrefUtils.putBoolean("isFirst2", false);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).setData(data);
        SplashActivity splash = launch(SplashActivity.class, intent);
        // the splash waits one second for its ad: let the answer arrive before that second passes
        long end = System.currentTimeMillis() + 10_000;
        // Real sleeps give the network thread time while idle() runs its callbacks; the loop ends
        // once the ad field is set or after 10 s.
        while (adOf(splash) == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // Moves past the splash's one-second wait for the ad, after which the ad image must be
        // shown.
        advance(1000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_adv_iv).getVisibility());
        return splash;
    }

    @Test
    public void aLessonLinkOpensTheCourseOverHome() {
        SplashActivity splash = launchAgreed(android.net.Uri.parse("papaedu://app.example/detail?lessonId=3"));
        click(splash.getWindow().getDecorView(), R.id.splash_skip_tv);
        // the course is started over home
        java.util.Map<String, android.content.Intent> started = new java.util.HashMap<>();
        // Drains every started intent into a map by class name; a later start of the same class
        // replaces the earlier one.
        for (android.content.Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.put(i.getComponent().getClassName(), i);
        assertTrue(started.containsKey(HomeActivity.class.getName()));
        com.braveren.papaedu.activity.home.CourseDetailActivity course = launch(com.braveren.papaedu.activity.home.CourseDetailActivity.class,
                started.get(com.braveren.papaedu.activity.home.CourseDetailActivity.class.getName()));
        waitForRequest("GET /v1/courses/3");
        // Compares the course name the server holds for id 3 with the one shown on screen.
        waitFor("the course", () -> backend.store.find("courses", 3).get("name").getAsString()
                .equals(((android.widget.TextView) course.findViewById(R.id.course_name_tv)).getText().toString()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theStartTakesTheServedConfigsAndAsksForTheAppIdsOnce() {
        AppConfig.trtcAppId = 0; // an earlier test of this class may have set them
        AppConfig.miniProgramJumpType = 0;
        SplashActivity splash = launchAgreed(null);
        click(splash.getWindow().getDecorView(), R.id.splash_skip_tv);
        HomeActivity home = next(splash, HomeActivity.class);
        waitFor("the configs", () -> AppConfig.trtcAppId != 0 && AppConfig.miniProgramJumpType != 0);
        // Opening another screen gives the app a second chance to request the configs, which the
        // final count must not see.
        click(home.getWindow().getDecorView(), R.id.tab_exercise_layout);
        next(home, com.braveren.papaedu.activity.login.LoginActivity.class);
        com.google.gson.JsonObject ids = backend.store.obj("live_config").getAsJsonObject("tencent_cloud");
        assertEquals(ids.getAsJsonObject("trtc").get("sdk_app_id").getAsInt(), AppConfig.trtcAppId);
        assertEquals(ids.getAsJsonObject("vod").get("sub_app_id").getAsInt(), AppConfig.vodAppId);
        assertEquals(backend.store.obj("increase_traffic").get("jump_type").getAsInt(), AppConfig.miniProgramJumpType);
        // Exactly one live-config request over the whole run.
        assertEquals(1, backend.log.stream().filter(l -> l.startsWith("GET /v1/config/live")).count());
    }

    @Test
    public void pushRegistersAfterTheConsentAndTheNextHomeStartSendsTheToken() {
        launch(SplashActivity.class);
        advance(600);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.privacy_ok_tv);
        // Logs in only after consent, so the device token is registered before home starts and is
        // sent with the seeded user.
        logIn();
        launch(HomeActivity.class);
        waitForRequest("POST /v1/device_tokens");
        com.google.gson.JsonObject row = backend.store.list("device_tokens").get(0).getAsJsonObject();
        assertEquals(com.braveren.papaedu.utils.SharedPrefUtils.getString("device_token"), row.get("device_token").getAsString());
        // User 1 is the seeded user that logIn issues the token for.
        assertEquals(1, row.get("user_id").getAsInt());
    }

    @Test
    public void tappingTheSplashAdOpensItsPage() {
        SplashActivity splash = launchAgreed(null);
        click(splash.getWindow().getDecorView(), R.id.splash_adv_iv);
        // home and the ad's page are started, the page over home
        java.util.Map<String, android.content.Intent> started = new java.util.HashMap<>();
        for (android.content.Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.put(i.getComponent().getClassName(), i);
        // Exactly two distinct screens, home and the ad's page; the key list is printed on
        // failure.
        assertEquals(started.keySet().toString(), 2, started.size());
        assertTrue(started.containsKey(HomeActivity.class.getName()));
        android.content.Intent web = started.get(com.braveren.papaedu.activity.home.WebActivity.class.getName());
        // The web page's url extra must equal the content of ad 1 from the store.
        assertEquals(backend.store.find("ads", 1).get("content").getAsString(), web.getStringExtra("url"));
        assertTrue(splash.isFinishing());
    }
}
