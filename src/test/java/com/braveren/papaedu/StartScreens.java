/*
 * Drives the app from its launcher screen through to the home tabs and writes a numbered PNG of
 * each screen reached into target/screens. The steps run on the main looper under test control,
 * with waits on the server's request log for network answers. main runs the test class through
 * JUnitCore and exits with 0 only when it passed.
 */
package com.braveren.papaedu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.LeaderActivity;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the backend stand-in, launches the app from its launcher as a
 * user would (agrees to the consent, waits out the ad, pages through the guide, visits the five
 * tabs) and saves a screenshot of each screen it reaches under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreens extends ScreenTest {
    private final File dir = new File("target/screens");
    /**
     * Counter for the file prefix, so the first file is 01-consent.png.
     */
    private int shot;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreens.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // A non-zero exit status lets a calling script see the failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        dir.mkdirs();
        System.out.println("backend stand-in at " + backend.url());
        SplashActivity splash = launch(SplashActivity.class);
        // Lets the splash's delayed consent popup appear before it is read.
        advance(600);
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        save(consent.getContentView(), "consent");
        click(consent.getContentView(), R.id.privacy_ok_tv);
        waitForRequest("GET /v1/ads");
        advance(1500);
        save(splash, "splash-ad");
        // Lets the splash's timers run so it starts the next screen, which next() then reads.
        advance(5000);

        LeaderActivity leader = next(splash, LeaderActivity.class);
        save(leader, "guide");
        androidx.viewpager.widget.ViewPager pager = leader.findViewById(R.id.leader_vp);
        // Moves to the third page before the button is clicked.
        pager.setCurrentItem(2);
        idle();
        click(leader.getWindow().getDecorView(), R.id.leader_btn);

        HomeActivity home = next(leader, HomeActivity.class);
        waitForRequest("GET /v1/categories");
        settle();
        save(home, "home-guide");
        // the first-run tab guides: "skip" closes them
        click(home.getWindow().getDecorView(), R.id.skip_tv);
        settle();
        save(home, "tab0-home");
        // File names use i + 1, so the exercise tab at index 2 is saved as tab3.
        int[] tabs = {R.id.tab_course_layout, R.id.tab_find_ll, R.id.tab_exercise_layout, R.id.tab_user_layout};
        for (int i = 0; i < tabs.length; i++) {
            click(home.getWindow().getDecorView(), tabs[i]);
            settle();
            // This tab starts LoginActivity instead of changing home, so the login screen is
            // captured.
            if (tabs[i] == R.id.tab_exercise_layout) {
                // the study tab asks a user who is not logged in to log in
                save(next(home, LoginActivity.class), "tab3-login");
            } else {
                save(home, "tab" + (i + 1));
            }
        }
    }

    private void settle() {
        // Runs for 1.5 s of wall time, moving looper time 100 ms per pass, so network threads get
        // real time while timers fire; how many passes run depends on machine speed.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) advance(100);
    }

    private void save(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
    }

    private void save(View view, String name) throws Exception {
        // A popup's content has not been laid out, so it is measured at 720 px wide, at most 1280
        // tall, which is 360 by 640 dp at xhdpi.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Height is at least 1 because a bitmap cannot have zero height.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
