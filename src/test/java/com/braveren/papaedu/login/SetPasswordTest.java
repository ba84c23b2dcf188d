/*
 * Checks SetPasswordActivity for a logged-in user. A valid new password is stored on user 1 and
 * followed by a move to HomeActivity. A four-character one is refused with a toast and never
 * reaches POST /v1/set/password.
 */
package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.SetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Setting a password on SetPasswordActivity, which the first code login opens. */
public class SetPasswordTest extends ScreenTest {

    @Test
    public void newPasswordIsSavedAndGoesHome() {
        // logIn makes user 1 the current account, so that record is where the new password is
        // checked below.
        logIn();
        SetPasswordActivity screen = launch(SetPasswordActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.password_et, "New#pass123");
        click(root, R.id.ok_tv);

        waitFor("home", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The stored value is compared with the typed text, so the password reached the server
        // unchanged.
        assertEquals("New#pass123", backend.store.find("users", 1).get("password").getAsString());
    }

    @Test
    public void shortPasswordIsRefused() {
        logIn();
        SetPasswordActivity screen = launch(SetPasswordActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.password_et, "Ab1#");
        click(root, R.id.ok_tv);

        assertEquals("密码不能少于8位", ShadowToast.getTextOfLatestToast());
        // Only this endpoint is checked in the log, since logIn issues its token straight from the
        // store without a request.
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("POST /v1/set/password")));
    }
}
