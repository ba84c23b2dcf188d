/*
 * Drives BuyActivity from a purchase built as the course page passes it, and checks the order the
 * stub backend stores. openCheckout logs in and launches the screen with a BuyModel extra, after
 * which the default address loads from the server. The contact, coupon and address screens are
 * started for a result. The test peeks the started intent into pickerIntent, launches the screen
 * with pick, which consumes that intent, and returns its result with handBack, so pickerIntent
 * must be set before each pick. The refusal tests check the toast and that no order POST was
 * logged.
 */
package com.braveren.papaedu.shop;

import static com.braveren.papaedu.shop.ShopScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.AddressListActivity;
import com.braveren.papaedu.activity.user.BuyActivity;
import com.braveren.papaedu.activity.user.BuyInfoActivity;
import com.braveren.papaedu.activity.user.MyCouponActivity;
import com.braveren.papaedu.activity.user.PayPopActivity;
import com.braveren.papaedu.bean.BuyModel;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Checkout: address, contact details, a coupon and the agreement make a course order on the server. */
public class CheckoutTest extends ScreenTest {

    /** The pay button's double-tap guard keeps its last tap in a static: a fresh app starts without one. */
    @Before
    public void forgetLastTap() {
        ShopScreens.forgetLastTap();
    }

    /** The purchase as the course page hands it over: the speaking class, which ships material. */
    private BuyActivity openCheckout() {
        logIn();
        BuyModel m = new BuyModel();
        m.setCourse_id(1);
        m.setName("雅思口语直播精讲班");
        m.setSubject_id(11);
        m.setSubject_name("口语");
        m.setTeacher_level_id(21);
        m.setTeacher_level("标准");
        m.setUnit_price(1999f);
        m.setBuy_num(1);
        // has_address marks the course as shipping material, which is why checkout loads a
        // delivery address and the order carries one.
        m.setHas_address(true);
        return launch(BuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class).putExtra("buyModel", m));
    }

    /** Follows the screen that from started for a result, and hands its result back. */
    private <T extends Activity> T pick(Activity from, Class<T> type) {
        // The class check fails fast if the tap opened some other screen than the expected picker.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return launch(type, started.intent);
    }

    private void handBack(Activity from, Activity picker) {
        // receiveResult delivers the picker's result code and data intent to the from activity,
        // and idle is called before the test reads the screen again.
        shadowOf(from).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Intent of the picker the test last started; each test sets it before handBack, and it lives
     * only for one test because JUnit creates a new instance for every test method.
     */
    private Intent pickerIntent;

    @Test
    public void orderIsCreatedWithAddressContactAndCoupon() {
        BuyActivity buy = openCheckout();
        View root = buy.getWindow().getDecorView();
        waitFor("the default address", () -> text(root, R.id.buy_address_tv).contains("中关村大街1号"));

        click(root, R.id.buy_info_edit_tv);
        pickerIntent = shadowOf(buy).peekNextStartedActivityForResult().intent;
        BuyInfoActivity info = pick(buy, BuyInfoActivity.class);
        View form = info.getWindow().getDecorView();
        type(form, R.id.buy_phone_et, "13900001111");
        type(form, R.id.buy_wechat_et, "papa_wx");
        click(form, R.id.ok_tv);
        // Handing back the contact form puts the phone and WeChat id on the checkout screen, and
        // the order later carries both.
        handBack(buy, info);

        click(root, R.id.select_coupon_tv);
        pickerIntent = shadowOf(buy).peekNextStartedActivityForResult().intent;
        MyCouponActivity coupons = pick(buy, MyCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.my_coupon_rv);
        // Exactly one coupon fits this course; tapping its row picks it.
        waitFor("the course's coupons", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        row(list, 0).performClick();
        idle();
        handBack(buy, coupons);
        // The price falls from 1999 to 1949, so the coupon takes 50 off before the order is made.
        assertEquals("支付1949元", text(root, R.id.buy_price_tv));

        ((CheckBox) root.findViewById(R.id.buy_deal_cb)).setChecked(true);
        click(root, R.id.buy_price_tv);
        // Once the pay sheet's intent is peeked, the order is read from the store without
        // consuming that intent, which the last assertion needs.
        waitFor("the pay sheet", () -> {
            Intent next = shadowOf(buy).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(PayPopActivity.class.getName());
        });
        JsonObject order = backend.store.list("orders").get(0).getAsJsonObject();
        // Status 100 and the discounted 1949.00 fee are stored, and the order_sn passed to the pay
        // sheet as orderNum ties the payment to this order.
        assertEquals(100, order.get("status").getAsInt());
        assertEquals("1949.00", order.get("pay_fee").getAsString());
        assertEquals("13900001111", order.get("mobile").getAsString());
        assertEquals("papa_wx", order.get("we_chat").getAsString());
        assertEquals("中关村大街1号", order.getAsJsonObject("delivery").get("address").getAsString());
        assertEquals(order.get("order_sn").getAsString(), shadowOf(buy).getNextStartedActivity().getStringExtra("orderNum"));
    }

    @Test
    public void anotherAddressPickedFromTheListGoesIntoTheOrder() {
        // A second, non-default address for user 1 is stored before the screen opens, so the list
        // shows two rows while the default still loads first.
        JsonObject other = new JsonObject();
        other.addProperty("user_id", 1);
        other.addProperty("name", "李小红");
        other.addProperty("mobile", "13700137000");
        other.addProperty("district", "上海市 上海市 徐汇区");
        other.addProperty("address", "漕溪北路8号");
        other.addProperty("is_default", false);
        backend.store.add("addresses", other);
        // Contact details come from preferences here, so the order can be submitted without the
        // contact screen.
        SharedPrefUtils.putString("user_phone", "13900001111");
        SharedPrefUtils.putString("user_wx", "papa_wx");
        BuyActivity buy = openCheckout();
        View root = buy.getWindow().getDecorView();
        waitFor("the default address", () -> text(root, R.id.buy_address_tv).contains("中关村大街1号"));

        click(root, R.id.buy_address_edit_tv);
        pickerIntent = shadowOf(buy).peekNextStartedActivityForResult().intent;
        AddressListActivity addresses = pick(buy, AddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_rv);
        waitFor("my addresses", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the body of row 1 picks the added address, which checkout then shows as district
        // followed by street.
        click(row(list, 1), R.id.address_rl);
        handBack(buy, addresses);
        assertEquals("上海市 上海市 徐汇区 漕溪北路8号", text(root, R.id.buy_address_tv));

        ((CheckBox) root.findViewById(R.id.buy_deal_cb)).setChecked(true);
        click(root, R.id.buy_price_tv);
        waitFor("the order", () -> backend.store.list("orders").size() == 1);
        // the server finds the delivery by the address id the order carries
        JsonObject delivery = backend.store.list("orders").get(0).getAsJsonObject().getAsJsonObject("delivery");
        assertEquals("李小红", delivery.get("name").getAsString());
        assertEquals("漕溪北路8号", delivery.get("address").getAsString());
    }

    @Test
    public void submittingWithoutWeChatIsRefused() {
        SharedPrefUtils.putString("user_phone", "13900001111");
        BuyActivity buy = openCheckout();
        View root = buy.getWindow().getDecorView();
        waitFor("the default address", () -> text(root, R.id.buy_address_tv).contains("中关村大街1号"));
        ((CheckBox) root.findViewById(R.id.buy_deal_cb)).setChecked(true);
        click(root, R.id.buy_price_tv);
        // With a phone stored but no WeChat id, the submit stops at the missing WeChat, and
        // advancing 500 ms finds no order POST.
        assertEquals("请填写微信号", ShadowToast.getTextOfLatestToast());
        advance(500);
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST /v1/course/orders")));
    }

    @Test
    public void submittingWithoutAgreementOrPhoneIsRefused() {
        BuyActivity buy = openCheckout();
        View root = buy.getWindow().getDecorView();
        // Waiting for the default-address request means the screen has begun loading before the
        // refusals are checked.
        waitForRequest("GET /v1/delivery_addresses/default");
        click(root, R.id.buy_price_tv);
        // The agreement is checked before the phone; with nothing in preferences, ticking the
        // agreement moves the refusal on to the missing phone.
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) root.findViewById(R.id.buy_deal_cb)).setChecked(true);
        click(root, R.id.buy_price_tv);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        advance(500);
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST /v1/course/orders")));
        // The store holds no order, so neither refused tap created one.
        assertEquals(0, backend.store.list("orders").size());
    }
}
