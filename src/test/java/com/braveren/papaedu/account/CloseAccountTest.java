/*
 * Taps CancelNoticeActivity's close button in two store states. With nothing blocking, the close
 * request succeeds, user 1's status becomes 99 and the login token is dropped. With an open order
 * for that user, the check request instead leads to CancelFailActivity listing exactly one reason,
 * and the status stays 0. Both tests advance the clock 5000 ms before tapping.
 */
package com.braveren.papaedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.login.CancelFailActivity;
import com.braveren.papaedu.activity.login.CancelNoticeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Closing the account: CancelNoticeActivity asks the server, then closes or shows CancelFailActivity. */
public class CloseAccountTest extends ScreenTest {

    @Test
    public void closingPutsTheAccountInClosureAndEndsTheLogin() {
        String token = logIn();
        CancelNoticeActivity notice = launch(CancelNoticeActivity.class);
        View root = notice.getWindow().getDecorView();
        advance(5000);
        click(root, R.id.apply_cancel_tv);

        waitForRequest("POST /v1/close");
        waitFor("the toast", () -> "注销提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(99, backend.store.find("users", 1).get("status").getAsInt());
        assertFalse(backend.store.tokens.containsKey(token));
    }

    @Test
    public void anOpenOrderShowsWhyItCannotClose() {
        logIn();
        JsonObject order = new JsonObject();
        order.addProperty("user_id", 1);
        // An order for user 1 with status "100" is the blocking case here; it yields the single
        // reason row asserted below.
        order.addProperty("order_status", "100");
        order.addProperty("order_sn", "SN1001");
        backend.store.add("orders", order);
        CancelNoticeActivity notice = launch(CancelNoticeActivity.class);
        advance(5000);
        click(notice.getWindow().getDecorView(), R.id.apply_cancel_tv);

        waitForRequest("GET /v1/close/check");
        waitFor("the reasons", () -> shadowOf(notice).peekNextStartedActivity() != null);
        CancelFailActivity fail = next(notice, CancelFailActivity.class);
        androidx.recyclerview.widget.RecyclerView list = fail.findViewById(R.id.reason_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        // Status still 0, not 99, shows that the close request was never reached on this path.
        assertEquals(0, backend.store.find("users", 1).get("status").getAsInt());
    }
}
