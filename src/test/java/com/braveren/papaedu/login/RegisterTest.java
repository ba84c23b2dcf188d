package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.RegisterActivity;
import com.braveren.papaedu.config.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older registration on RegisterActivity through HttpManager: an SMS code, then an account with a token. */
public class RegisterTest extends ScreenTest {

    @Test
    public void registeringCreatesTheAccountAndGoesHome() {
        RegisterActivity screen = launch(RegisterActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.user_name_et, "13600000003");
        click(root, R.id.get_code_tv);
        waitFor("the code", () -> backend.store.smsCodes.containsKey("13600000003"));

        type(root, R.id.auth_code_et, backend.store.smsCodes.get("13600000003"));
        type(root, R.id.password_et, "Reg#pass123");
        click(root, R.id.login_tv);

        waitFor("home", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        int id = backend.store.tokens.get(AppConfig.cachedAccessToken);
        assertEquals("13600000003", backend.store.find("users", id).get("username").getAsString());
    }

    @Test
    public void shortPasswordIsRefused() {
        RegisterActivity screen = launch(RegisterActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.user_name_et, "13600000003");
        type(root, R.id.auth_code_et, "123456");
        type(root, R.id.password_et, "Ab1#");
        click(root, R.id.login_tv);

        assertEquals("密码少于8位", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("register")));
    }
}
