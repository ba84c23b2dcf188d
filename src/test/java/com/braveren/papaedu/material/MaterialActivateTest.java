/*
 * Tests the speaking material book from ExerciseListActivity with a logged-in user. The cases are
 * activation by code, an empty code, a purchase that stays unpaid, paging of the book's notices,
 * and the list tap for a book whose activation is current or has ended. openIntroduction and
 * openActivation walk list, then introduction, then activation in that order, and tapTheBook seeds
 * an activation row before logging in. Each test checks what the screens show or start and what
 * rows the backend's store then holds.
 */
package com.braveren.papaedu.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.material.ExerciseListActivity;
import com.braveren.papaedu.activity.find.material.ExerciseMessageActivity;
import com.braveren.papaedu.activity.find.material.MaterialActivateActivity;
import com.braveren.papaedu.activity.find.material.MaterialIntroductionActivity;
import com.braveren.papaedu.activity.find.material.SpeakProfileActivity;
import com.braveren.papaedu.activity.user.PayPopActivity;
import com.braveren.papaedu.bean.HistoryMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 36: an unactivated speaking material book is opened with an activation code. */
public class MaterialActivateTest extends ScreenTest {

    /**
     * The tap on info_layout happens only after the preview request, so the book is on the list;
     * next then fails unless MaterialIntroductionActivity was started.
     */
    private MaterialIntroductionActivity openIntroduction() {
        logIn();
        ExerciseListActivity list = launch(ExerciseListActivity.class);
        // the book's latest notice is asked for once the book has arrived
        waitForRequest("GET /v1/exercise/material_books/1/notices/preview");
        list.findViewById(R.id.info_layout).performClick();
        idle();
        return next(list, MaterialIntroductionActivity.class);
    }

    /**
     * Builds on openIntroduction, so it also logs in; verify_tv must start
     * MaterialActivateActivity or next fails.
     */
    private MaterialActivateActivity openActivation() {
        MaterialIntroductionActivity intro = openIntroduction();
        click(intro.getWindow().getDecorView(), R.id.verify_tv);
        return next(intro, MaterialActivateActivity.class);
    }

    @Test
    public void aCodeActivatesTheBook() {
        MaterialActivateActivity activate = openActivation();
        View root = activate.getWindow().getDecorView();
        // Afterwards code record 1 must show used_by 1, the id of the user logIn signs in, and
        // exactly one activation row must exist.
        type(root, R.id.order_no_et, "SPK-A1B2-C3D4");
        click(root, R.id.order_verify_tv);
        // Waits on the toast, which appears only after the server has answered.
        waitFor("the activation", () -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store.list("material_activations").size());
        JsonElement usedBy = backend.store.find("material_activation_codes", 1).get("used_by");
        assertEquals(1, usedBy.getAsInt());
    }

    @Test
    public void anEmptyCodeIsRejected() {
        MaterialActivateActivity activate = openActivation();
        // With the field left empty the check fails on the device: no request touching
        // material_activation_codes is logged, and code 1 keeps a JSON null used_by.
        click(activate.getWindow().getDecorView(), R.id.order_verify_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.log.stream().anyMatch(l -> l.contains("material_activation_codes")));
        assertTrue(backend.store.find("material_activation_codes", 1).get("used_by").isJsonNull());
    }

    @Test
    public void buyingLeavesTheOrderUnpaidAndTheBookClosed() {
        MaterialIntroductionActivity intro = openIntroduction();
        // The price shown on the introduction is checked before buying.
        assertEquals("99", text(intro.getWindow().getDecorView(), R.id.exercise_price_tv));
        click(intro.getWindow().getDecorView(), R.id.exercise_buy_tv);
        // The order row is created before the pay sheet opens, so both are awaited in this order;
        // the sheet must carry that order's order_sn as orderNum.
        waitFor("the order", () -> backend.store.list("material_orders").size() == 1);
        JsonObject order = backend.store.list("material_orders").get(0).getAsJsonObject();
        waitFor("the pay sheet", () -> shadowOf(intro).peekNextStartedActivity() != null);
        PayPopActivity pay = next(intro, PayPopActivity.class);
        assertEquals(order.get("order_sn").getAsString(), pay.getIntent().getStringExtra("orderNum"));
        click(pay.getWindow().getDecorView(), R.id.pay_price_tv);
        waitFor("the payment", () -> backend.store.list("payments").size() == 1);
        // A second of looper time lets any delayed posts run. Even then the payment stays unpaid,
        // the order keeps status 0, neither screen finishes and no activation appears.
        advance(1000);
        JsonObject payment = backend.store.list("payments").get(0).getAsJsonObject();
        assertEquals("exercise_material", payment.get("order_type").getAsString());
        assertEquals("unpaid", payment.get("status").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertFalse(pay.isFinishing());
        assertFalse(intro.isFinishing());
        assertTrue(backend.store.list("material_activations").isEmpty());
    }

    @Test
    public void theBooksNoticesAreListedNewestFirstAPageAtATime() {
        // Adds ten notices for book 1 with increasing updated_at values. The test expects 12
        // distinct titles in all, so the store holds two more, and the 10-item first page starts
        // with Part 2 update.
        for (int i = 0; i < 10; i++) {
            JsonObject older = new JsonObject();
            older.addProperty("material_book_id", 1);
            older.addProperty("title", "Older " + i);
            older.addProperty("content", "An older notice.");
            older.addProperty("updated_at", 1700000000 + i);
            backend.store.add("material_notices", older);
        }
        logIn();
        ExerciseListActivity list = launch(ExerciseListActivity.class);
        // the book's latest notice is asked for once the book has arrived
        waitForRequest("GET /v1/exercise/material_books/1/notices/preview");
        click(list.getWindow().getDecorView(), R.id.message_iv);
        ExerciseMessageActivity messages = next(list, ExerciseMessageActivity.class);
        RecyclerView rv = messages.findViewById(R.id.message_rv);
        List<?> shown = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        waitFor("the first page", () -> shown.size() == 10);
        assertEquals("Part 2 update", ((HistoryMessageBean) shown.get(0)).getTitle());
        // scrolling to the end brings the second page, not the first one again
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // A 20000-pixel-tall layout puts all ten rows and the list's end on screen, which is what
        // brings the second page of the remaining 2.
        rv.layout(0, 0, 1000, 20000);
        waitFor("the second page", () -> shown.size() >= 12);
        // Twelve distinct titles in a list of exactly twelve means the second page added only new
        // notices and did not repeat the first.
        assertEquals(12, shown.stream().map(n -> ((HistoryMessageBean) n).getTitle()).distinct().count());
        assertEquals(12, shown.size());
    }

    /**
     * endedAt is in epoch seconds and ends an activation of book 1 for user 1, added before the
     * list loads so the tap sees it.
     */
    private ExerciseListActivity tapTheBook(long endedAt) {
        JsonObject activation = new JsonObject();
        activation.addProperty("user_id", 1);
        activation.addProperty("material_book_id", 1);
        activation.addProperty("ended_at", endedAt);
        backend.store.add("material_activations", activation);
        logIn();
        ExerciseListActivity list = launch(ExerciseListActivity.class);
        // the book's latest notice is asked for once the book has arrived
        waitForRequest("GET /v1/exercise/material_books/1/notices/preview");
        click(list.getWindow().getDecorView(), R.id.info_layout);
        return list;
    }

    @Test
    public void anActivatedBookOpensItsProfile() {
        // An end one day, or 86400 seconds, ahead leaves the activation current, so the tap opens
        // SpeakProfileActivity for material 1.
        ExerciseListActivity list = tapTheBook(System.currentTimeMillis() / 1000 + 86400);
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(SpeakProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("materialId", 0));
    }

    @Test
    public void anExpiredBookAsksToBeActivatedAgain() {
        // An end one day in the past makes the tap show a dialog instead of starting a screen.
        ExerciseListActivity list = tapTheBook(System.currentTimeMillis() / 1000 - 86400);
        // reduce keeps the last AlertDialog shown, so any earlier dialog is ignored.
        AlertDialog ask = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).get();
        assertEquals("口语素材已过期，点击重新激活", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button must start MaterialIntroductionActivity, where the book can be
        // activated again; next fails the test otherwise.
        next(list, MaterialIntroductionActivity.class);
    }
}
