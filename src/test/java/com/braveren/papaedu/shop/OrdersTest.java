/*
 * Checks the order list against two orders placed directly on the backend through
 * ShopScreens.placeOrder. The newer order is listed first, and closing it from its row changes its
 * stored status. The older row's pay button starts the pay sheet with that order's number. Tapping
 * the row itself opens a detail screen that loads the order's price and line items.
 */
package com.braveren.papaedu.shop;

import static com.braveren.papaedu.shop.ShopScreens.placeOrder;
import static com.braveren.papaedu.shop.ShopScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.MyOrderActivity;
import com.braveren.papaedu.activity.user.OrderDetailActivity;
import com.braveren.papaedu.activity.user.PayPopActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My orders: the server's orders listed newest first, closing a pending one, paying one, its detail. */
public class OrdersTest extends ScreenTest {

    /**
     * ClickGuard keeps its last tap time in a static field that survives between tests, so it is
     * cleared before each one; otherwise a tap shortly after one in an earlier test could be
     * ignored.
     */
    @Before
    public void forgetLastTap() {
        ShopScreens.forgetLastTap();
    }

    @Test
    public void ordersAreListedClosedPaidAndOpened() throws Exception {
        String token = logIn();
        String first = placeOrder(backend, token);
        // Placed in this order, so second is the newer order and is expected in row 0.
        String second = placeOrder(backend, token);
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.my_order_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("the orders", () -> adapter.getData().size() == 2);
        // The row's label holds the number among other characters; removing every non-digit leaves
        // only the number, which works as long as order numbers are all digits.
        assertEquals(second, text(row(list, 0), R.id.order_num_tv).replaceAll("\\D", ""));

        click(row(list, 0), R.id.order_close_tv);
        // Closing goes through the server, so any toast is awaited first and its text checked
        // after.
        waitFor("the order closed", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单成功关闭", ShadowToast.getTextOfLatestToast());
        // 300 is the status the store holds for the closed order.
        assertEquals(300, backend.store.where("orders", "order_sn", second).get(0).getAsJsonObject().get("status").getAsInt());

        // Row 1 is the older order, so the pay intent must carry first under orderNum.
        click(row(list, 1), R.id.order_pay_tv);
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayPopActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(first, pay.getStringExtra("orderNum"));

        // Tapping the row itself, not one of its buttons, opens the detail screen.
        row(list, 1).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The price is filled only once the detail request answers, so polling the label doubles
        // as waiting for the load.
        waitFor("the order's detail", () -> text(detail.getWindow().getDecorView(), R.id.buy_price_tv).equals("¥ 1999.00"));
        // One line item, as placeOrder buys quantity 1 of a single course.
        assertEquals(1, detail.<RecyclerView>findViewById(R.id.buy_rv).getAdapter().getItemCount());
    }
}
