/*
 * Drives the coupon screens against the test backend. One test waits for the single coupon the
 * backend starts with and opens the redeem form from the list's save-bar button. It then submits a
 * code and checks the new row in the store. It hands the form's result back so the list can show
 * two coupons. The other test submits an empty form and checks that nothing is posted and the form
 * stays open.
 */
package com.braveren.papaedu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.CouponAddActivity;
import com.braveren.papaedu.activity.user.MyCouponActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My coupons and redeeming a code for a new one. */
public class CouponTest extends ScreenTest {

    @Test
    public void redeemingACodeAddsACoupon() {
        logIn();
        MyCouponActivity coupons = launch(MyCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.my_coupon_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter is filled after the request answers, so the count is polled rather than read
        // once; one coupon before redeeming is why the store holds 2 afterwards.
        waitFor("the coupons", () -> adapter.getData().size() == 1);

        click(coupons.getWindow().getDecorView(), R.id.save_bar_tv);
        // The start is only peeked, so it stays queued for next(); the same intent object is kept
        // because receiveResult matches the result to it.
        Intent started = shadowOf(coupons).peekNextStartedActivityForResult().intent;
        CouponAddActivity add = next(coupons, CouponAddActivity.class);
        View form = add.getWindow().getDecorView();
        type(form, R.id.coupon_et, "PAPA2025");
        click(form, R.id.coupon_ok_tv);
        waitFor("the code redeemed", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Two rows: the coupon that was already there plus the one the code redeemed.
        assertEquals(2, backend.store.list("user_coupons").size());

        // Robolectric does not pass the form's result to the list screen by itself, so it is
        // forwarded by hand with the form's own result code; the list is expected to reload on it.
        shadowOf(coupons).receiveResult(started, shadowOf(add).getResultCode(), null);
        waitFor("the new coupon", () -> adapter.getData().size() == 2);
    }

    @Test
    public void anEmptyCodeIsRefused() {
        logIn();
        CouponAddActivity add = launch(CouponAddActivity.class);
        click(add.getWindow().getDecorView(), R.id.coupon_ok_tv);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        // No POST in the backend log shows the empty code was refused before any request went out.
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST")));
        // The form stays open so a code can still be entered.
        assertTrue(!add.isFinishing());
    }
}
