/*
 * Covers the exercise bank in four tests. The list in ExerciseFragment shows the server's
 * exercises, and tapping a row opens the purchase screen with its price. From there, the verify
 * button leads to the order number screen. A known order number marks cdkey row 1 as used by user
 * 1, adds one access row and opens the exam page after a countdown. An unknown number only toasts.
 * Closing the payment popup leaves the purchase screen open and adds no access.
 */
package com.braveren.papaedu.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.exercise.ExerciseFragment;
import com.braveren.papaedu.activity.exercise.ExercisePayActivity;
import com.braveren.papaedu.activity.exercise.TaoBaoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older exercise bank: the list, the purchase screen and unlocking with a Taobao order number. */
public class ExerciseBankTest extends ScreenTest {

    @Test
    public void bankListsTheServersExercisesAndOpensThePurchaseScreen() {
        logIn();
        FragmentActivity host = launch(FragmentActivity.class);
        // commitNow attaches the fragment before its list is looked up below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExerciseFragment()).commitNow();
        RecyclerView rv = host.findViewById(R.id.exercise_rv);
        waitFor("the exercises", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        // The list has no size in a test window; measuring and laying it out creates the row
        // holder that is clicked next.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExercisePayActivity pay = next(host, ExercisePayActivity.class);
        // The price arrives by request, so its text is awaited before the verify button is used.
        waitFor("the price", () -> "199".equals(text(pay.getWindow().getDecorView(), R.id.exercise_price_tv)));
        click(pay.getWindow().getDecorView(), R.id.exercise_verify_tv);
        next(pay, TaoBaoActivity.class);
    }

    @Test
    public void taobaoOrderNumberUnlocksTheExercise() {
        logIn();
        TaoBaoActivity t = launch(TaoBaoActivity.class);
        View root = t.getWindow().getDecorView();
        type(root, R.id.order_no_et, "TB202405010001");
        click(root, R.id.order_verify_tv);
        JsonObject key = backend.store.find("legacy_cdkeys", 1);
        // used_by on cdkey row 1 starts as JSON null and becomes user 1's id once the order number
        // is accepted.
        waitFor("the code check", () -> !key.get("used_by").isJsonNull());
        assertEquals(1, key.get("used_by").getAsInt());
        assertEquals(1, backend.store.list("legacy_exercise_access").size());
        // After success the verify button shows a single digit followed by s; advancing 6000 ms
        // runs the countdown out and opens the exam page.
        waitFor("the countdown", () -> text(root, R.id.order_verify_tv).matches("\\ds"));
        advance(6000);
        next(t, com.braveren.papaedu.activity.course.ExamActivity.class);
    }

    @Test
    public void unknownOrderNumberIsRefused() {
        logIn();
        TaoBaoActivity t = launch(TaoBaoActivity.class);
        View root = t.getWindow().getDecorView();
        type(root, R.id.order_no_et, "TB000");
        click(root, R.id.order_verify_tv);
        // The request is awaited first so that the toast check refers to the server's answer, not
        // to input checking.
        waitForRequest("GET /exercises/cdkey/validate");
        waitFor("the message", () -> "订单号无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.store.list("legacy_exercise_access").size() == 0);
    }

    @Test
    public void closingThePaymentLeavesTheExerciseLocked() {
        logIn();
        // Opened directly with exercise id 1, the exercise whose price is 199.
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExercisePayActivity.class).putExtra("exerciseId", 1);
        ExercisePayActivity pay = launch(ExercisePayActivity.class, i);
        waitFor("the price", () -> "199".equals(text(pay.getWindow().getDecorView(), R.id.exercise_price_tv)));
        click(pay.getWindow().getDecorView(), R.id.exercise_buy_tv);
        com.braveren.papaedu.activity.user.PayPopActivity pop = next(pay, com.braveren.papaedu.activity.user.PayPopActivity.class);
        // The popup shows the same price with one decimal place.
        assertEquals("支付199.0元", text(pop.getWindow().getDecorView(), R.id.pay_price_tv));
        click(pop.getWindow().getDecorView(), R.id.close_pop_iv);
        assertTrue(pop.isFinishing());
        // Only the popup finishes; the purchase screen stays and no access row is written.
        assertTrue(!pay.isFinishing() && backend.store.list("legacy_exercise_access").size() == 0);
    }
}
