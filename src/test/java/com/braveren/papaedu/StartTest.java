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

/** The start: privacy consent, the splash ad, the first-run guide, then home with the server's data. */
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
        assertEquals(served.toString(), shown.toString());
        assertFalse(home.isFinishing());
    }
}
