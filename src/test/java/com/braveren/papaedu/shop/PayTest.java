/*
 * Exercises the pay sheet for an order placed through ShopScreens.placeOrder. openPaySheet
 * launches the sheet with the extras it reads. order() returns the stored order, so a test can
 * check its status or change it in the backend store. The WeChat and Alipay tests expect a payment
 * row while the order stays at status 100 and the sheet stays open. An order already set to 101
 * gets no payment row. A success answer delivered through WXPayEntryActivity leads to the success
 * screen and from there to the home screen's study tab.
 */
package com.braveren.papaedu.shop;

import static com.braveren.papaedu.shop.ShopScreens.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.user.PayPopActivity;
import com.braveren.papaedu.activity.user.PaySuccessActivity;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: the billing stand-in answers unpaid; only this test's own code marks an order paid. */
public class PayTest extends ScreenTest {

    /**
     * The sheet reads the order number, the price it displays and the order type from these
     * extras; the price 1999 is what the first test sees echoed in the label.
     */
    private PayPopActivity openPaySheet(String sn) {
        return launch(PayPopActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayPopActivity.class)
                .putExtra("orderNum", sn).putExtra("buyPrice", "1999").putExtra("orderType", "course"));
    }

    /**
     * Tests change the returned object with addProperty and rely on the backend seeing that change
     * on its next request.
     */
    private JsonObject order(String sn) {
        return backend.store.where("orders", "order_sn", sn).get(0).getAsJsonObject();
    }

    @Test
    public void payingLeavesTheOrderUnpaid() throws Exception {
        String sn = placeOrder(backend, logIn());
        PayPopActivity pay = openPaySheet(sn);
        View root = pay.getWindow().getDecorView();
        assertEquals("支付1999元", text(root, R.id.pay_price_tv));
        // Alipay is chosen first and WeChat second, so the payment row must name the last choice,
        // wechat; the price label acts as the pay button.
        click(root, R.id.ali_pay_ll);
        click(root, R.id.wechat_pay_ll);
        click(root, R.id.pay_price_tv);
        waitFor("the payment request", () -> backend.store.list("payments").size() == 1);
        // Extra scheduler time lets anything the answer triggers run, so a late status change or
        // screen start would show in the asserts below.
        advance(1000);
        JsonObject payment = backend.store.list("payments").get(0).getAsJsonObject();
        assertEquals("wechat", payment.get("pay_type").getAsString());
        assertEquals("unpaid", payment.get("status").getAsString());
        // The order keeps status 100 even though a payment row exists.
        assertEquals(100, order(sn).get("status").getAsInt());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void payingAnOrderThatIsNotPendingIsRefused() throws Exception {
        String sn = placeOrder(backend, logIn());
        order(sn).addProperty("status", 101); // the test's own code marks it paid
        PayPopActivity pay = openPaySheet(sn);
        click(pay.getWindow().getDecorView(), R.id.pay_price_tv);
        // The request is still made; the payment count of 0 below shows the backend refused it
        // without writing a row.
        waitForRequest("POST /v1/payment/pay");
        advance(1000);
        assertEquals(0, backend.store.list("payments").size());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /**
     * The tall screen qualifier gives the home screen room to lay out its study list, so the
     * course row can be found without scrolling.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void anOrderTheTestMarksPaidShowsPaySuccessAndLeadsToStudy() throws Exception {
        String sn = placeOrder(backend, logIn());
        SharedPrefUtils.putBoolean("hideGuide", true);
        HomeActivity home = launch(HomeActivity.class); // the home the user bought from
        // The controller launch just added for the home is kept so the home can later receive the
        // success intent through its lifecycle.
        ActivityController<?> homeScreen = controllers.get(controllers.size() - 1);
        PayPopActivity pay = openPaySheet(sn);
        // the test's own code plays WeChat: it marks the order paid and answers the pay request as done
        order(sn).addProperty("status", 101);
        WXPayEntryActivity wx = launch(WXPayEntryActivity.class);
        PayResp done = new PayResp();
        // errCode 0 is the WeChat SDK's success code, which the sheet reports with the toast
        // checked below.
        done.errCode = 0;
        wx.onResp(done);
        // Runs what onResp posted before the toast and the started screen are checked.
        idle();
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());

        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        // The sheet sets RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        View root = success.getWindow().getDecorView();
        assertEquals("支付已完成", text(root, R.id.blank_page_tv));
        click(root, R.id.blank_page_choose_tv);
        Intent intent = shadowOf(success).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The intent back to home carries isPay=true, which the home is expected to answer by
        // showing its study tab.
        assertTrue(intent.getBooleanExtra("isPay", false));

        // the home below comes back with the intent: its study tab lists the bought course
        homeScreen.pause().newIntent(intent).resume();
        idle();
        View tabs = home.getWindow().getDecorView();
        // The study tab must fetch the paid classes; the course name then comes from that answer.
        waitForRequest("GET /v1/course_plans/classes/charge");
        waitFor("the bought course on the study tab", () -> shows(tabs, "雅思口语直播精讲班"));
        // The fragment tagged studyFragment being visible shows the tab really switched, not just
        // that the text exists somewhere in the tree.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("studyFragment").isVisible());
    }

    /**
     * Depth-first search for a visible TextView containing the text. A non-visible view returns
     * false before its children are looked at, so a match inside a GONE tab does not count.
     */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        // The loop condition repeats the instanceof test, so a plain view never enters the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void payingByAlipayLeavesTheOrderUnpaidAndSaysSo() throws Exception {
        String sn = placeOrder(backend, logIn());
        PayPopActivity pay = openPaySheet(sn);
        View root = pay.getWindow().getDecorView();
        click(root, R.id.ali_pay_ll);
        // Picking Alipay shows its check mark.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ali_pay_select_iv).getVisibility());
        click(root, R.id.pay_price_tv);
        // the served Alipay SDK can reach no billing service here: it answers without paying
        waitFor("the Alipay answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // The payment row is written before the SDK answers, tagged alipay.
        JsonObject payment = backend.store.list("payments").get(0).getAsJsonObject();
        assertEquals("alipay", payment.get("pay_type").getAsString());
        // The order keeps status 100 after the failed answer.
        assertEquals(100, order(sn).get("status").getAsInt());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
