/*
 * Runs AuthCodeLoginActivity on its own against the test backend. The country picker's result is
 * delivered by hand, and the captcha page's bridge is called directly with a ticket seeded in the
 * store. IdentifyActivity's result is then passed back to the screen, and the SMS code the backend
 * stored for the number is typed in. A second test checks that a ten-digit mainland number stops
 * before the captcha.
 */
package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.login.AuthCodeLoginActivity;
import com.braveren.papaedu.activity.login.CityPickerActivity;
import com.braveren.papaedu.activity.login.IdentifyActivity;

import org.junit.Test;

/** The older code-login screen on its own: country code, the captcha page, the SMS code. */
public class AuthCodeLoginTest extends ScreenTest {

    @Test
    public void codeGoesToTheNumberOfThePickedCountry() throws Exception {
        AuthCodeLoginActivity screen = launch(AuthCodeLoginActivity.class);
        View root = screen.getWindow().getDecorView();
        click(root, R.id.country_code_tv);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        Intent picked = new Intent().putExtra("iso_code", "SG").putExtra("idd_code", "65");
        // receiveResult hands the picker's result straight to the screen, as if Singapore had been
        // chosen in the list.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals("+65", text(root, R.id.country_code_tv));

        type(root, R.id.user_name_et, "81234567");
        click(root, R.id.get_code_tv);
        // The intent is peeked rather than taken, so next can still open IdentifyActivity and the
        // same intent can be used for receiveResult.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        IdentifyActivity identify = next(screen, IdentifyActivity.class);
        // The ticket is stored before the bridge call so the backend can match it.
        backend.store.tickets.put("tk9", "@r9");
        identify.jsToAppWithPrams("{\"params\":{\"ticket\":\"tk9\",\"randstr\":\"@r9\"}}");
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(identify).getResultIntent());

        waitForRequest("POST /v2/captcha/login");
        waitFor("the code", () -> backend.store.smsCodes.containsKey("81234567"));
        // The ticket is gone once the code is sent, so one ticket serves one request.
        assertFalse(backend.store.tickets.containsKey("tk9"));
        // Login stays disabled until a code is typed, and typing the stored code enables it.
        assertFalse(root.findViewById(R.id.login_tv).isEnabled());
        type(root, R.id.auth_code_et, backend.store.smsCodes.get("81234567"));
        assertTrue(root.findViewById(R.id.login_tv).isEnabled());
    }

    @Test
    public void tenDigitMainlandNumberIsRefused() {
        AuthCodeLoginActivity screen = launch(AuthCodeLoginActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.user_name_et, "1380000000");
        click(root, R.id.get_code_tv);

        // The number fails the check: an error appears, no captcha is started and no code is
        // stored.
        assertEquals("*手机号错误", text(root, R.id.error_tip_tv));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(backend.store.smsCodes.isEmpty());
    }
}
