package com.braveren.papaedu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.stub.Backend;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric against the backend stand-in on this machine: each test
 * gets a fresh server (state seeded anew) that the app's base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static {
        // The key of the material question files, which the server encrypts and the app's CryptoUtils reads once.
        System.setProperty("papaedu.aes.defaultKey", "materialkey16abc");
        // The key of the app configs (live, traffic), which the server encrypts and CryptoUtils reads once.
        System.setProperty("papaedu.aes.fixedKey", "configkey16abcde");
    }

    protected Backend backend;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        if (Boolean.getBoolean("papaedu.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        backend = Backend.start(0);
        System.setProperty("papaedu.baseUrl", backend.url());
        // The app keeps its login state in statics, and SharedPrefUtils holds the preferences of the
        // application it first saw: point it at this test's application and start logged out.
        Field prefs = SharedPrefUtils.class.getDeclaredField("preferences");
        prefs.setAccessible(true);
        prefs.set(null, MyApplication.getSharedPrefs());
        AppConfig.needLogin = true;
        AppConfig.cachedAccessToken = "";
        AppConfig.tokenType = "";
        // the tap guard keeps its last tap in statics, and each test's clock starts anew
        Field lastTap = com.braveren.papaedu.utils.ClickGuard.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        backend.stop();
        System.clearProperty("papaedu.baseUrl");
    }

    /** Logs the seeded user in as the app keeps a login: token in the preferences and AppConfig. */
    protected String logIn() {
        JsonObject user = backend.store.find("users", 1);
        String token = backend.store.issueToken(user);
        SharedPrefUtils.putString("access_token_name", token);
        SharedPrefUtils.putString("token_type_name", "Bearer");
        SharedPrefUtils.putBoolean("isPrivacy", true);
        SharedPrefUtils.putBoolean("information", true);
        AppConfig.cachedAccessToken = token;
        AppConfig.tokenType = "Bearer";
        AppConfig.needLogin = false;
        return token;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen that the given one started last, launched as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return launch(type, intent);
    }

    /** Runs the main looper's due tasks. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (timers, delayed posts). */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a condition that the network threads and the main looper bring about, letting time pass. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            advance(50);
            // the server changes its store under this lock: a record is read only once its request is done
            synchronized (backend.store) {
                if (condition.getAsBoolean()) return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for " + what + "; the server saw " + backend.log);
    }

    /** Waits until the server has answered a request for the given path, and a moment more for the app to take the reply. */
    protected void waitForRequest(String methodAndPath) {
        waitFor(methodAndPath, () -> backend.log.stream().anyMatch(l -> l.startsWith(methodAndPath)));
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            idle();
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    protected void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }
}
