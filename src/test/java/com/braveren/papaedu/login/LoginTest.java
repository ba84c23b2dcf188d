/*
 * Runs LoginActivity against the test backend for password login and for a first SMS-code login
 * through the captcha page. In the captcha case the test fetches the backend's appEmbed page
 * itself and pulls the quoted argument of jsToAppWithPrams out of its HTML. It decodes that
 * argument with Gson and hands it to IdentifyActivity, so the bridge gets what the page's own
 * button would pass. Before each test, ClickGuard's static lastClickTime is set to zero by
 * reflection so that a tap from the previous test does not block the first tap.
 */
package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.IdentifyActivity;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.activity.login.SetPasswordActivity;
import com.braveren.papaedu.config.AppConfig;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Logging in on LoginActivity: by password, by SMS code through the captcha page. */
public class LoginTest extends ScreenTest {

    /** ClickGuard keeps the last tap in statics, and each test's clock starts anew: forget the last test's tap. */
    @Before
    public void forgetLastTap() throws Exception {
        // The field is private and static, hence setAccessible and a null receiver. A renamed
        // field fails every test with NoSuchFieldException.
        java.lang.reflect.Field last = com.braveren.papaedu.utils.ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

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
        // The cached access token must map to user 1 in the backend's token table.
        assertEquals(Integer.valueOf(1), backend.store.tokens.get(AppConfig.cachedAccessToken));
    }

    @Test
    public void firstCodeLoginThroughTheCaptchaPageGoesToSetPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.user_name_et, "13900000001");
        click(root, R.id.service_layout);
        click(root, R.id.get_code_tv);

        Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
        IdentifyActivity identify = next(login, IdentifyActivity.class);
        WebView page = identify.findViewById(R.id.web_wv);
        // The captcha page loads the backend's appEmbed address.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/appEmbed"));
        // The page's verify button hands its params to the "Material" bridge.
        String html = get(backend.url() + "appEmbed");
        // Captures the double-quoted literal, escaped characters included, so Gson can undo the
        // escapes and return the raw JSON text.
        Matcher m = Pattern.compile("jsToAppWithPrams\\((\"(?:[^\"\\\\]|\\\\.)*\")\\)").matcher(html);
        assertTrue(m.find());
        identify.jsToAppWithPrams(new Gson().fromJson(m.group(1), String.class));
        // The bridge call finishes IdentifyActivity, and its result intent is then delivered to
        // the login screen.
        assertTrue(identify.isFinishing());
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(identify).getResultIntent());

        waitForRequest("POST /v2/captcha/login");
        // The test waits until the get-code label has changed from its idle text before reading
        // the stored code.
        waitFor("the code timer", () -> !text(root, R.id.get_code_tv).equals("get code"));
        String code = backend.store.smsCodes.get("13900000001");
        type(root, R.id.auth_code_et, code);
        click(root, R.id.login_tv);

        waitFor("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SetPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The user id comes from the token, and that user carries the typed number, which shows
        // that the code login created the account.
        int id = backend.store.tokens.get(AppConfig.cachedAccessToken);
        assertEquals("13900000001", backend.store.find("users", id).get("username").getAsString());
    }

    private static String get(String url) throws Exception {
        // Reads the whole body as UTF-8. Try-with-resources closes the stream even when reading
        // fails.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void emptyPhoneIsRefusedBeforeTheCaptcha() {
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.service_layout);
        click(root, R.id.get_code_tv);

        // An empty number is refused on the screen: an error appears, no captcha is started and no
        // code is stored.
        assertEquals("*请输入手机号码", text(root, R.id.error_tip_tv));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(backend.store.smsCodes.isEmpty());
    }
}
