/*
 * Checks the floating customer-service bubble. homeWithBubble creates FloatViewService by hand,
 * registers its binder so HomeActivity's bind receives it, allows overlays, launches home and
 * finds the bubble among the views added to the window manager. The tests then click it, drag it
 * with MotionEvents built by touch, or open the exam page, and read service.isVisible() for the
 * result. Every test must call homeWithBubble first, because it sets the shared service field.
 */
package com.braveren.papaedu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.study.ExamActivity;
import com.braveren.papaedu.activity.user.CustomerServiceActivity;
import com.braveren.papaedu.view.FloatViewService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The customer-service bubble that HomeActivity binds when the app may draw over other apps. */
public class FloatBubbleTest extends ScreenTest {

    /**
     * Assigned anew by homeWithBubble in each test; null until then.
     */
    private FloatViewService service;

    /** The home screen with the bubble's service bound as the system would; returns the bubble. */
    private View homeWithBubble() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(FloatViewService.class);
        // The binder from onBind is registered for this component name, so a bindService call for
        // FloatViewService under Robolectric receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatViewService.class),
                service.onBind(new Intent(app, FloatViewService.class)));
        // Must come before launch(HomeActivity.class), since the assertion right after launch
        // already expects the bubble shown.
        ShadowSettings.setCanDrawOverlays(true);
        launch(HomeActivity.class);
        assertTrue(service.isVisible());
        // The bubble is not among the activity's views; it is added straight to the window
        // manager, so the shadow's list of added views is searched, and the first one holding
        // help_btn is used.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.findViewById(R.id.help_btn) != null) return v.findViewById(R.id.help_btn);
        }
        throw new AssertionError("no bubble on the screen");
    }

    /**
     * Builds one MotionEvent with equal down and event times and metaState 0, dispatches it and
     * recycles it; each call is one gesture step, so callers send DOWN, MOVE and UP in that order.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void bubbleOpensCustomerServiceAndHides() {
        logIn();
        View bubble = homeWithBubble();
        bubble.performClick();
        // The start is read from the application's shadow rather than an activity's, because the
        // bubble's view lives outside any activity.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("悬浮按钮", chat.getStringExtra("referer"));
        assertFalse(service.isVisible());
    }

    @Test
    public void draggedBubbleMovesWithoutOpeningAnything() {
        View bubble = homeWithBubble();
        // The drag runs from (10, 10) to (300, 400), a move of 290 by 390 pixels; after it even a
        // direct performClick must start nothing and leave the bubble visible.
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble, MotionEvent.ACTION_MOVE, 300, 400);
        touch(bubble, MotionEvent.ACTION_UP, 300, 400);
        bubble.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(service.isVisible());
    }

    @Test
    public void examPageHidesTheBubble() {
        homeWithBubble();
        // ExamActivity is opened with an address and isExam true; opening it alone, with no touch
        // on the bubble, must hide it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class).putExtra("des", "https://m.demo.example/exam/1").putExtra("isExam", true);
        launch(ExamActivity.class, i);
        assertFalse(service.isVisible());
    }
}
