/*
 * Launches SettingActivity and drives its rows. Cache clearing is checked against a real file in
 * the app cache dir, and the version check against a version stored on the backend. Links to other
 * screens are read from the next started intent. The account actions end in backend requests.
 * Tests without logIn check the signed-out branch, where rows lead to login or a toast instead.
 */
package com.braveren.papaedu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.login.CancelNoticeActivity;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.activity.user.RecallPrivacyActivity;
import com.braveren.papaedu.activity.user.SettingActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.service.RadioPlayService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings: clear cache, version check, the agreement page, recalling the privacy consent. */
public class SettingsTest extends ScreenTest {

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File f = new File(MyApplication.getInstance().getCacheDir(), "old.bin");
        // A 4096-byte file makes the cache non-empty; after the tap it must be gone and the size
        // label must read 0.0B, so the size is recomputed after deleting.
        Files.write(f.toPath(), new byte[4096]);
        SettingActivity s = launch(SettingActivity.class);
        View root = s.getWindow().getDecorView();
        click(root, R.id.cache_next_rl);
        assertFalse(f.exists());
        assertEquals("0.0B", text(root, R.id.cache_tv));
    }

    @Test
    public void versionCheckSaysTheAppIsUpToDate() {
        // The backend's version is set to the app's own version name, the case the toast reports
        // as current.
        backend.store.obj("version").addProperty("version", MyApplication.getInstance().getVersionName());
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.version_next_rl);
        waitFor("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void agreementOpensTheAgreementPage() {
        // The page binds the audio service first; the system hands back the service's binder.
        android.app.Application app = MyApplication.getInstance();
        android.content.Intent bind = new android.content.Intent(app, RadioPlayService.class);
        // create() runs the service's onCreate; its onBind result is registered for the component
        // so the settings page's bind receives that binder.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                org.robolectric.Robolectric.buildService(RadioPlayService.class, bind).create().get().onBind(bind));
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.register_rl);
        android.content.Intent i = org.robolectric.Shadows.shadowOf(s).getNextStartedActivity();
        // Only the class name's ending is checked, and the agreement URL only has to appear in the
        // extras' text, not under a given key.
        assertTrue(i.getComponent().getClassName().endsWith("MaterialWebActivity"));
        assertTrue(i.getExtras().toString().contains(AppConfig.USER_AGREEMENT_URL));
    }

    @Test
    public void loggedOutPasswordChangeGoesToLogin() {
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.password_next_rl);
        next(s, LoginActivity.class);
    }

    @Test
    public void recallingPrivacyTellsTheServerAndLogsOut() {
        // logIn returns the token, kept so the test can check that the backend dropped it.
        String token = logIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.recall_rl);
        RecallPrivacyActivity r = next(s, RecallPrivacyActivity.class);
        // The clock is moved 5000 ms on the recall screen before its button is tapped, as the
        // account-closure test also does.
        advance(5000);
        click(r.getWindow().getDecorView(), R.id.apply_cancel_tv);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog's positive button sends the recall; then the logout request,
        // needLogin set locally, privacy_recalled_at stored and the token gone from
        // backend.store.tokens are all required.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRequest("POST /v1/logout");
        waitFor("the local logout", () -> AppConfig.needLogin);
        assertTrue(backend.store.find("users", 1).has("privacy_recalled_at"));
        assertFalse(backend.store.tokens.containsKey(token));
    }

    @Test
    public void pushSettingsOpenTheSystemsNotificationPageForTheApp() {
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.push_rl);
        android.content.Intent i = org.robolectric.Shadows.shadowOf(s).getNextStartedActivity();
        // The intent must carry the platform's app notification settings action and this app's
        // package in the APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", i.getAction());
        assertEquals(s.getPackageName(), i.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void feedbackOpensTheFeedbackPageInTheScreen() {
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.service_next_rl);
        // Feedback starts no activity; it places a fragment into feed_layout of the same screen.
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.feed_layout) != null);
    }

    @Test
    public void closingTheAccountFromSettingsPutsItInClosure() {
        logIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.cancel_next_rl);
        CancelNoticeActivity notice = next(s, CancelNoticeActivity.class);
        advance(5000);
        click(notice.getWindow().getDecorView(), R.id.apply_cancel_tv);
        waitForRequest("POST /v1/close");
        waitFor("the closure", () -> backend.store.find("users", 1).get("status").getAsInt() == 99);
    }

    @Test
    public void loggedOutCannotCloseAnAccount() {
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.cancel_next_rl);
        // Signed out, the tap stops at a toast; comparing with null confirms that no intent was
        // recorded.
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(s).getNextStartedActivity());
    }
}
