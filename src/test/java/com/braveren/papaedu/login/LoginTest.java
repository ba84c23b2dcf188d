package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.config.AppConfig;

import org.junit.Test;

/** Logging in on LoginActivity: by password, by SMS code through the captcha page. */
public class LoginTest extends ScreenTest {

    @Test
    public void passwordLoginGetsATokenAndGoesHome() {
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.phone_login_tv);
        type(root, R.id.user_name_et, "13800000000");
        type(root, R.id.password_et, "Abc12345!");
        click(root, R.id.service_layout);
        click(root, R.id.login_tv);

        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(1), backend.store.tokens.get(AppConfig.cachedAccessToken));
    }

    @Test
    public void emptyPhoneIsRefusedBeforeTheCaptcha() {
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.service_layout);
        click(root, R.id.get_code_tv);

        assertEquals("*请输入手机号码", text(root, R.id.error_tip_tv));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(backend.store.smsCodes.isEmpty());
    }
}
