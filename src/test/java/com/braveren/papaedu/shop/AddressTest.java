/*
 * Exercises the address list and the edit form against the stub backend, which holds one address
 * for the logged-in user at the start. To add an address, the list starts EditAddressActivity for
 * a result. The test launches that form, fills it, waits for it to finish, then hands its result
 * code back to the list, which reloads. Editing makes the same round trip from a row's edit icon
 * and is checked as a PUT that updates the record in place. Two tests show the form refusing to
 * save without a district or with a bad phone, with no write reaching the server.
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

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.AddressListActivity;
import com.braveren.papaedu.activity.user.EditAddressActivity;
import com.braveren.papaedu.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: the list, adding one through the form and the region picker, editing one, deleting one. */
public class AddressTest extends ScreenTest {

    @Test
    public void anAddressIsAddedThroughTheRegionPickerAndDeleted() {
        logIn();
        AddressListActivity addresses = launch(AddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list loads asynchronously; one row means the seeded address has arrived, so index 1
        // below is the one being added.
        waitFor("the addresses", () -> adapter.getData().size() == 1);

        click(addresses.getWindow().getDecorView(), R.id.add_address_tv);
        // The started intent is peeked before next(...) so the same intent can later be passed to
        // receiveResult.
        Intent started = shadowOf(addresses).peekNextStartedActivityForResult().intent;
        EditAddressActivity edit = next(addresses, EditAddressActivity.class);
        View form = edit.getWindow().getDecorView();
        type(form, R.id.name_et, "李华");
        type(form, R.id.phone_et, "13700001111");
        // The picker may not open on the first click while its region data loads, so the click is
        // repeated inside waitFor until the confirm button exists in the form's view tree.
        waitFor("the region picker", () -> {
            click(form, R.id.area_ll);
            return form.findViewById(R.id.ok_tv) != null;
        });
        // Confirming at once takes the picker's current selection; the expected text shows it as
        // province, city and district joined by single spaces.
        click(form, R.id.ok_tv);
        assertEquals("北京市 北京市 朝阳区", text(form, R.id.area_tv));
        type(form, R.id.address_et, "建国路8号");
        click(form, R.id.save_bar_tv);
        waitFor("the address saved", edit::isFinishing);
        // Index 1 is the new record after the seeded one at index 0, and the area text is stored
        // unchanged as its district.
        JsonObject saved = backend.store.list("addresses").get(1).getAsJsonObject();
        assertEquals("李华", saved.get("name").getAsString());
        assertEquals("北京市 北京市 朝阳区", saved.get("district").getAsString());

        // Hands the form's result code back to the list, the step after which it reloads to two
        // rows; row 1 is then the new address whose delete button is pressed.
        shadowOf(addresses).receiveResult(started, shadowOf(edit).getResultCode(), null);
        waitFor("the new address", () -> adapter.getData().size() == 2);
        click(row(list, 1), R.id.delete_address_tv);
        waitFor("the address deleted", () -> adapter.getData().size() == 1);
        // The id is read from the saved record, so the check does not assume which id the store
        // assigned.
        assertNull(backend.store.find("addresses", saved.get("id").getAsInt()));
    }

    @Test
    public void savingWithoutADistrictIsRefused() {
        logIn();
        // Launched without an address extra, the form opens empty, so no district is chosen when
        // save is pressed.
        EditAddressActivity edit = launch(EditAddressActivity.class);
        View form = edit.getWindow().getDecorView();
        type(form, R.id.name_et, "李华");
        type(form, R.id.phone_et, "13700001111");
        type(form, R.id.address_et, "建国路8号");
        click(form, R.id.save_bar_tv);
        assertEquals("请输入收货人地址", ShadowToast.getTextOfLatestToast());
        // Advancing the clock 500 ms gives any delayed request time to go out; an empty POST log
        // and a store still at one address show nothing was sent.
        advance(500);
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST")));
        assertEquals(1, backend.store.list("addresses").size());
    }

    @Test
    public void anAddressIsEditedFromItsRow() {
        logIn();
        AddressListActivity addresses = launch(AddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("the addresses", () -> adapter.getData().size() == 1);

        // The edit icon opens the form prefilled from row 0: name and district are checked before
        // only the street is retyped.
        click(row(list, 0), R.id.address_edit_iv);
        Intent started = shadowOf(addresses).peekNextStartedActivityForResult().intent;
        EditAddressActivity edit = next(addresses, EditAddressActivity.class);
        View form = edit.getWindow().getDecorView();
        assertEquals("王小明", text(form, R.id.name_et));
        assertEquals("北京市 北京市 海淀区", text(form, R.id.area_tv));
        type(form, R.id.address_et, "中关村大街27号");
        click(form, R.id.save_bar_tv);
        waitFor("the address saved", edit::isFinishing);
        // An edit goes out as PUT on the record's id and updates it in place, so the count stays
        // at one and untouched fields such as the name survive.
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("PUT /v1/delivery_addresses/1")));
        JsonObject saved = backend.store.find("addresses", 1);
        assertEquals("中关村大街27号", saved.get("address").getAsString());
        assertEquals("王小明", saved.get("name").getAsString());
        assertEquals(1, backend.store.list("addresses").size());

        shadowOf(addresses).receiveResult(started, shadowOf(edit).getResultCode(), null);
        // Once the result is delivered the row shows the edited street; the cast is needed because
        // the adapter is held with wildcard types.
        waitFor("the edited row", () -> "中关村大街27号".equals(((AddressBean) adapter.getData().get(0)).getAddress()));
    }

    @Test
    public void savingAnEditWithoutAValidPhoneIsRefused() {
        logIn();
        // Opening the form with the address extra directly skips the list and its load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class);
        // the row's address, as the list's edit button passes it
        intent.putExtra("address", new AddressBean(1, "王小明", "13800138000", "北京市 北京市 海淀区", "中关村大街1号", true));
        EditAddressActivity edit = launch(EditAddressActivity.class, intent);
        View form = edit.getWindow().getDecorView();
        // An empty phone and a 10-digit phone give the same toast; the reset between them keeps
        // the second assertion from passing on the first toast.
        type(form, R.id.phone_et, "");
        click(form, R.id.save_bar_tv);
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(form, R.id.phone_et, "1380013800");
        click(form, R.id.save_bar_tv);
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
        advance(500);
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("PUT")));
        // The stored mobile keeps its original 11 digits, so neither attempt saved anything.
        assertEquals("13800138000", backend.store.find("addresses", 1).get("mobile").getAsString());
    }
}
