/*
 * Exercises entries reached from the user tab, and WebActivity itself. Most tests launch
 * HomeActivity, switch tabs through userTab and tap an entry. They then check the started
 * activity, an alert dialog, a toast, a loaded URL or the clipboard. The WebActivity tests start
 * it directly with url and type extras.
 */
package com.braveren.papaedu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.WebActivity;
import com.braveren.papaedu.activity.user.AboutUsActivity;
import com.braveren.papaedu.activity.user.CustomerServiceActivity;
import com.braveren.papaedu.config.AppConfig;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the user tab: customer service, sharing the app, about us; the generic web page. */
public class ServiceShareWebTest extends ScreenTest {

    /**
     * Taps the user tab and returns the window's decor view, so callers search the whole window
     * for the tab's views.
     */
    private View userTab(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.tab_user_layout);
        return home.getWindow().getDecorView();
    }

    @Test
    public void customerServiceOpensTheChatWithTheUser() {
        logIn();
        HomeActivity home = launch(HomeActivity.class);
        View root = userTab(home);
        // The user request is waited on first, so the tap happens after the user data has been
        // fetched.
        waitForRequest("GET /v1/me");
        click(root, R.id.service_next_iv);
        CustomerServiceActivity cs = next(home, CustomerServiceActivity.class);
        // CustomerServiceActivity starts ServiceMessageActivity, read from its own shadow, with
        // the source extra naming the user screen.
        Intent chat = shadowOf(cs).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("我的界面", chat.getStringExtra(ServiceMessageActivity.EXTRA_SOURCE));
    }

    @Test
    public void sharingTheAppWhenLoggedOutReportsNoClient() {
        HomeActivity home = launch(HomeActivity.class);
        click(userTab(home), R.id.share_next_iv);
        // The share board is the latest alert dialog; item 0 is clicked and idle() lets the share
        // attempt finish before the failure toast is read.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(0);
        idle();
        assertEquals("失败了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsOpensTheServersAboutPage() {
        HomeActivity home = launch(HomeActivity.class);
        // ABOUT_US_URL is empty until the menu config arrives; its value is copied before the tap
        // so the loaded URL is compared with what was served.
        waitFor("the menu config", () -> !AppConfig.ABOUT_US_URL.isEmpty());
        String served = AppConfig.ABOUT_US_URL;
        click(userTab(home), R.id.us_next_rl);
        WebActivity web = next(home, WebActivity.class);
        assertEquals(served, shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }

    @Test
    public void aboutUsScreenShowsTheVersion() throws Exception {
        AboutUsActivity a = launch(AboutUsActivity.class);
        String v = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
        // The expected label is built from the package's versionName, read from the package
        // manager, not from a fixed string.
        assertEquals("版本号：" + v, text(a.getWindow().getDecorView(), R.id.version_tv));
    }

    @Test
    public void webPageCopiesItsLink() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://m.example/news/1.html").putExtra("type", WebActivity.TYPE_MORE);
        WebActivity web = launch(WebActivity.class, i);
        // In TYPE_MORE mode save_bar_iv opens a dialog; its link entry is clicked through its own
        // root view, and the clipboard must hold the url extra exactly.
        click(web.getWindow().getDecorView(), R.id.save_bar_iv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.web_link_tv).getRootView(), R.id.web_link_tv);
        ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.example/news/1.html", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageWithoutAnAddressIsNotOpened() {
        HomeActivity home = launch(HomeActivity.class);
        // With an empty address start must start nothing, so no intent is recorded on the home
        // screen.
        WebActivity.start(home, "", 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
