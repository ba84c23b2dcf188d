/*
 * Runs ForgetPasswordActivity against the test backend. The captcha page is answered through its
 * bridge with a seeded ticket, then the stored SMS code and a new password are typed, and the
 * stored user's password must change. A password made only of letters and digits is refused with a
 * toast before any request to the reset endpoint.
 */
package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.login.ForgetPasswordActivity;
import com.braveren.papaedu.activity.login.IdentifyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password on ForgetPasswordActivity: a code through the captcha, then a new password. */
public class ForgetPasswordTest extends ScreenTest {

    @Test
    public void newPasswordIsSetWithTheSmsCode() throws Exception {
        ForgetPasswordActivity screen = launch(ForgetPasswordActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.user_name_et, "13800000000");
        click(root, R.id.get_code_tv);
        // The intent is peeked, not taken, so next can open IdentifyActivity and the same intent
        // is used for receiveResult.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        IdentifyActivity identify = next(screen, IdentifyActivity.class);
        // The captcha page's answer, as the "Material" bridge hands it over for a ticket the server issued.
        backend.store.tickets.put("tk1", "@r1");
        identify.jsToAppWithPrams("{\"params\":{\"ticket\":\"tk1\",\"randstr\":\"@r1\"}}");
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(identify).getResultIntent());
        // The SMS code is read from the backend store once it appears for the number.
        waitFor("the code", () -> backend.store.smsCodes.containsKey("13800000000"));

        type(root, R.id.auth_code_et, backend.store.smsCodes.get("13800000000"));
        type(root, R.id.password_et, "Fresh#pass9");
        click(root, R.id.ok_tv);

        // The toast is polled because the reply arrives asynchronously.
        waitFor("the toast", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // User 1 holding the new password shows that the reset reached the store.
        assertEquals("Fresh#pass9", backend.store.find("users", 1).get("password").getAsString());
    }

    @Test
    public void passwordWithoutSymbolsIsRefused() {
        ForgetPasswordActivity screen = launch(ForgetPasswordActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.user_name_et, "13800000000");
        // The number and code are typed without asking for a code. The screen refuses the password
        // before sending anything, so no reset request is logged.
        type(root, R.id.auth_code_et, "123456");
        type(root, R.id.password_et, "abcdefgh1");
        click(root, R.id.ok_tv);

        assertEquals("新密码必须包含数字、字母及符号，长度在8-16位", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("POST /v1/forgot/password")));
    }
}
