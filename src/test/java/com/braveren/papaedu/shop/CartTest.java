/*
 * Covers the cart screen against the stub backend's cart records and checks each action by what
 * changes on the server. openCart logs in, launches the cart, waits for both rows and passes the
 * RecyclerView out through the caller's one-element array, since the method already returns the
 * activity. The tests step a line's quantity against its minimum, switch its teacher level or
 * subject in a popup, delete chosen lines in edit mode, and check chosen lines out into
 * BuyActivity and then into a server order. Refusals are checked by toast text, by the absence of
 * DELETE requests and by no activity being started.
 */
package com.braveren.papaedu.shop;

import static com.braveren.papaedu.shop.ShopScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.BuyActivity;
import com.braveren.papaedu.activity.user.CartActivity;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cart: its list, the quantity limits, a line's teacher level, choosing and deleting lines, going to checkout. */
public class CartTest extends ScreenTest {

    private CartActivity openCart(RecyclerView[] list) {
        logIn();
        CartActivity cart = launch(CartActivity.class);
        list[0] = cart.findViewById(R.id.cart_rv);
        // Readiness means two rows in the adapter's data, which the tests then address as rows 0
        // and 1.
        waitFor("the cart", () -> ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() == 2);
        return cart;
    }

    @Test
    public void quantityDeleteAndCheckoutChangeTheServersCart() {
        RecyclerView[] list = new RecyclerView[1];
        CartActivity cart = openCart(list);
        View root = cart.getWindow().getDecorView();
        // the first line holds the teacher level's minimum of 2
        click(row(list[0], 0), R.id.buy_count_subtract_tv);
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        click(row(list[0], 0), R.id.buy_count_plus_tv);
        // Plus sends the new quantity to the server; the wait polls cart 1's buy_qty in the store
        // until it reaches 3, one above the minimum of 2.
        waitFor("the new quantity", () -> backend.store.find("carts", 1).get("buy_qty").getAsInt() == 3);

        // This switches the cart into its edit mode, where rows show delete checkboxes; ticking
        // row 1 and confirming the popup removes only that line.
        click(root, R.id.save_bar_tv);
        ((CheckBox) row(list[0], 1).findViewById(R.id.cart_del_cb)).performClick();
        click(root, R.id.edit_del_tv);
        // Delete asks for confirmation in a popup window; its OK button sends the request, after
        // which the adapter shrinks to one line and cart 2 is gone from the store.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.pop_ok_tv);
        waitFor("the line deleted", () -> list[0].getAdapter().getItemCount() == 1);
        assertNull(backend.store.find("carts", 2));

        // The remaining line goes to BuyActivity as JSON in orderStr, and its buy_qty of 3 shows
        // the earlier change travelled with it.
        click(root, R.id.now_buy_tv);
        Intent buy = shadowOf(cart).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("orderStr").contains("\"buy_qty\":3"));
    }

    @Test
    public void aLinesTeacherLevelIsChangedInThePopup() {
        RecyclerView[] list = new RecyclerView[1];
        CartActivity cart = openCart(list);
        click(row(list[0], 0), R.id.buy_teacher_tv);
        waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.GridView levels = pop.findViewById(R.id.buy_kind_gv);
        // Grid position 1 is the second teacher level; the popup's price changes at once, before
        // confirm sends the choice to the server.
        levels.performItemClick(null, 1, 1);
        assertEquals("¥ 1000", text(pop, R.id.buy_course_price_tv));
        click(pop, R.id.confirm_tv);
        waitFor("the line reloaded", () -> text(row(list[0], 0), R.id.buy_teacher_tv).equals("大作文；金牌讲师"));
        assertEquals("¥ 1000", text(row(list[0], 0), R.id.buy_course_price_tv));
        JsonObject line = backend.store.find("carts", 1);
        assertEquals(23, line.get("teacher_level_id").getAsInt());
        // The line moves to level 23 while buy_qty stays at 2, so switching level keeps the
        // quantity.
        assertEquals(2, line.get("buy_qty").getAsInt());
    }

    @Test
    public void aNewSubjectIsChosenForALineWithoutTeacherLevels() {
        // Adds subject 16, with a single level priced 1599, to course 1 in the store before the
        // cart opens, so the popup for row 1 has a subject at grid position 1 to pick.
        backend.store.find("courses", 1).getAsJsonArray("attributes").add(JsonParser.parseString(
                "{\"id\": 16, \"name\": \"写作\", \"teacher_level\": [{\"id\": 27, \"name\": \"标准\", \"unit_price\": 1599, \"least_sale_qty\": 1, \"storage\": 30}]}"));
        RecyclerView[] list = new RecyclerView[1];
        openCart(list);
        click(row(list[0], 1), R.id.buy_teacher_tv);
        waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.GridView) pop.findViewById(R.id.buy_subject_gv)).performItemClick(null, 1, 1);
        assertEquals("¥ 1599", text(pop, R.id.buy_course_price_tv));
        click(pop, R.id.confirm_tv);
        waitFor("the line reloaded", () -> text(row(list[0], 1), R.id.buy_teacher_tv).equals("写作；标准"));
        assertEquals("¥ 1599", text(row(list[0], 1), R.id.buy_course_price_tv));
        // The line now refers to subject 16, whose only level sets the row's price to 1599.
        assertEquals(16, backend.store.find("carts", 2).get("course_subject_id").getAsInt());
    }

    @Test
    public void deletingWithNothingChosenIsRefused() {
        RecyclerView[] list = new RecyclerView[1];
        CartActivity cart = openCart(list);
        View root = cart.getWindow().getDecorView();
        // These row lookups leave every checkbox untouched, so in edit mode nothing is marked and
        // delete has to refuse.
        row(list[0], 0);
        click(root, R.id.save_bar_tv);
        row(list[0], 0);
        click(root, R.id.edit_del_tv);
        assertEquals("请选择要删除的课程", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("DELETE")));
        // The store still holds three cart records, so no record was removed.
        assertEquals(3, backend.store.list("carts").size());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void theChosenLineIsCheckedOutAsAnOrder() {
        RecyclerView[] list = new RecyclerView[1];
        CartActivity cart = openCart(list);
        View root = cart.getWindow().getDecorView();
        // Contact details are put in preferences first, so checkout can submit without visiting
        // the contact screen.
        SharedPrefUtils.putString("user_phone", "13900001111");
        SharedPrefUtils.putString("user_wx", "papa_wx");
        // all lines start chosen: clearing them leaves nothing to buy
        click(root, R.id.select_iv);
        click(root, R.id.now_buy_tv);
        assertEquals("您还没选择课程哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // the speaking class, which ships material, goes to checkout alone
        ((CheckBox) row(list[0], 1).findViewById(R.id.cart_del_cb)).performClick();
        click(root, R.id.now_buy_tv);
        // Only row 1 is chosen now, so checkout shows that single course with a count of 1.
        BuyActivity buy = next(cart, BuyActivity.class);
        View form = buy.getWindow().getDecorView();
        assertTrue(text(form, R.id.detail_course_tv).endsWith("雅思口语直播精讲班"));
        assertEquals("x 1", text(form, R.id.detail_num_tv));
        waitFor("the default address", () -> text(form, R.id.buy_address_tv).contains("中关村大街1号"));
        ((CheckBox) form.findViewById(R.id.buy_deal_cb)).setChecked(true);
        // With address and contact ready and the agreement ticked, the pay button creates one
        // order whose fee is 1999.00 for the speaking class.
        click(form, R.id.buy_price_tv);
        waitFor("the order", () -> backend.store.list("orders").size() == 1);
        JsonObject order = backend.store.list("orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("course_id").getAsInt());
        assertEquals("1999.00", order.get("pay_fee").getAsString());
        assertEquals("中关村大街1号", order.getAsJsonObject("delivery").get("address").getAsString());
    }
}
