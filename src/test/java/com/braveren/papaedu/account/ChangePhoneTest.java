/*
 * Drives ChangePhoneActivity against the stub backend in two tests. The first fills in the new
 * number and passes the captcha screen. It then types the SMS code the backend stored for that
 * number, plus the password. Finally it checks that the user's username became the new number and
 * that the old login token is gone. The second shows that an empty number stops at a toast and
 * starts no screen. Each step waits on a store change or a toast before the next one runs.
 */
package com.braveren.papaedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.login.IdentifyActivity;
import com.braveren.papaedu.activity.user.ChangePhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Changing the phone number on ChangePhoneActivity: a code to the new number, the password, then a new login. */
public class ChangePhoneTest extends ScreenTest {

    @Test
    public void newNumberIsSavedAndTheLoginEnds() throws Exception {
        String token = logIn();
        ChangePhoneActivity screen = launch(ChangePhoneActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.new_phone_et, "13700000002");
        click(root, R.id.get_code_tv);
        // The pending request intent is peeked here so that receiveResult can later hand the
        // captcha's result back against this same request.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        IdentifyActivity identify = next(screen, IdentifyActivity.class);
        // The ticket and randstr pair is stored before the captcha JSON is sent, so the backend
        // accepts this exact pair when the code is requested.
        backend.store.tickets.put("tk2", "@r2");
        identify.jsToAppWithPrams("{\"params\":{\"ticket\":\"tk2\",\"randstr\":\"@r2\"}}");
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(identify).getResultIntent());
        waitFor("the code", () -> backend.store.smsCodes.containsKey("13700000002"));

        type(root, R.id.auth_code_et, backend.store.smsCodes.get("13700000002"));
        type(root, R.id.password_et, "Abc12345!");
        click(root, R.id.complete_tv);

        waitFor("the toast", () -> "修改成功,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13700000002", backend.store.find("users", 1).get("username").getAsString());
        // Removing the token is what makes the user log in again, alongside the success toast.
        assertFalse(backend.store.tokens.containsKey(token));
    }

    @Test
    public void emptyNumberIsRefusedBeforeTheCaptcha() {
        logIn();
        ChangePhoneActivity screen = launch(ChangePhoneActivity.class);
        click(screen.getWindow().getDecorView(), R.id.get_code_tv);

        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
