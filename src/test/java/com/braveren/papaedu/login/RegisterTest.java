/*
 * Drives RegisterActivity against the per-test backend in two tests. The first reaches it from
 * ExcellentCourseActivity while logged out, fetches an SMS code, registers, and then relaunches
 * SplashActivity to check that the saved login is read back. The second stops at a too-short
 * password.
 */
package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.ExcellentCourseActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.RegisterActivity;
import com.braveren.papaedu.activity.login.SplashActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older registration on RegisterActivity (from the older course list) through HttpManager: an SMS code, then an account whose login a restart keeps. */
public class RegisterTest extends ScreenTest {

    @Test
    public void aLoggedOutTapOnTheOlderListRegistersAndARestartIsLoggedIn() {
        ExcellentCourseActivity list = launch(ExcellentCourseActivity.class);
        RecyclerView rv = list.findViewById(R.id.excellent_course_rv);
        // The list counts as loaded only once an adapter exists and holds exactly one lesson; the
        // null check keeps the cast and getData from failing while the adapter is still unset.
        waitFor("the lessons", () -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        // Measuring and laying out the list on a 1080 by 1920 area creates a view holder for
        // position 0, which the next line clicks.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // next fails the test unless that tap started RegisterActivity, then launches it with the
        // started intent.
        RegisterActivity screen = next(list, RegisterActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.user_name_et, "13600000003");
        click(root, R.id.get_code_tv);
        // The test reads the code from the server's store instead of the screen, so the typed code
        // is exactly the one the server issued for this number.
        waitFor("the code", () -> backend.store.smsCodes.containsKey("13600000003"));

        type(root, R.id.auth_code_et, backend.store.smsCodes.get("13600000003"));
        type(root, R.id.password_et, "Reg#pass123");
        click(root, R.id.login_tv);

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        waitFor("home", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Looking the account up by phone number shows that registration created it under that
        // name; get(0) throws if no such record exists.
        JsonObject user = backend.store.where("users", "username", "13600000003").get(0).getAsJsonObject();

        // a restart reads the login back from the preferences
        AppConfig.cachedAccessToken = "";
        // Only the in-memory login statics are reset, so the splash can end up logged in only by
        // reading the token kept in the preferences.
        AppConfig.needLogin = true;
        SharedPrefUtils.putBoolean("isPrivacy", true);
        SharedPrefUtils.putBoolean("isFirst2", false);
        launch(SplashActivity.class);
        assertFalse(AppConfig.needLogin);
        // The token the splash cached must map, in the server's token table, to the new account's
        // id and to no other user.
        assertEquals(user.get("id").getAsInt(), (int) backend.store.tokens.get(AppConfig.cachedAccessToken));
        assertEquals(user.get("uuid").getAsString(), SharedPrefUtils.getString("uuid"));
    }

    @Test
    public void shortPasswordIsRefused() {
        // Launched directly, without the list; the code field gets any value because the length
        // check is expected to stop the flow first.
        RegisterActivity screen = launch(RegisterActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.user_name_et, "13600000003");
        type(root, R.id.auth_code_et, "123456");
        type(root, R.id.password_et, "Ab1#");
        click(root, R.id.login_tv);

        assertEquals("密码少于8位", ShadowToast.getTextOfLatestToast());
        // No logged request may mention register, so the refusal happened before any call to the
        // server.
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("register")));
    }
}
