/*
 * Walks the three onboarding screens as a logged-in user whose stored profile_done is false, then
 * checks that the final POST stored the nickname and the chosen option keys. The expected keys are
 * read by position from the backend's information_options, so the test follows whatever options
 * the store holds. openSubjects taps again on each poll until the picker dialog is up. pick lays a
 * screen's list out at 1080x1920 so that the holder for a position exists before it is clicked.
 */
package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.login.InformationOneActivity;
import com.braveren.papaedu.activity.login.InformationThreeActivity;
import com.braveren.papaedu.activity.login.InformationTwoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The onboarding profile: InformationOne (nickname, subject), Two (period), Three (method), saved to the server. */
public class InformationTest extends ScreenTest {

    @Test
    public void profileIsSavedThroughTheThreeSteps() {
        logIn();
        // profile_done is set to false so the flow has a step to finish, and the last assertion
        // sees it turned true.
        backend.store.find("users", 1).addProperty("profile_done", false);
        InformationOneActivity one = launch(InformationOneActivity.class);
        View root = one.getWindow().getDecorView();
        waitForRequest("GET /v1/complete_step/options");
        type(root, R.id.nickname_et, "小明");
        // Confirming the picker without moving it is expected to give entry 0, as the category
        // assertion below checks.
        click(openSubjects(root).getWindow().getDecorView(), R.id.ok_tv);
        click(root, R.id.next_tv);

        InformationTwoActivity two = next(one, InformationTwoActivity.class);
        // Entry 1 is picked on step two and entry 0 on step three, and the assertions use the same
        // indexes.
        pick(two, 1);
        click(two.getWindow().getDecorView(), R.id.next_tv);

        InformationThreeActivity three = next(two, InformationThreeActivity.class);
        pick(three, 0);
        click(three.getWindow().getDecorView(), R.id.next_tv);

        waitForRequest("POST /v1/complete_step");
        JsonObject options = backend.store.obj("information_options");
        JsonObject user = backend.store.find("users", 1);
        assertEquals("小明", user.get("nickname").getAsString());
        assertEquals(key(options, "preparation_categories", 0), user.get("preparation_category").getAsInt());
        assertEquals(key(options, "preparation_periods", 1), user.get("preparation_period").getAsInt());
        assertEquals(key(options, "learning_methods", 0), user.get("learning_method").getAsInt());
        assertTrue(user.get("profile_done").getAsBoolean());
    }

    @Test
    public void emptyNicknameIsRefused() {
        logIn();
        InformationOneActivity one = launch(InformationOneActivity.class);
        View root = one.getWindow().getDecorView();
        waitForRequest("GET /v1/complete_step/options");
        // The subject is chosen first, so only the nickname can block the step.
        click(openSubjects(root).getWindow().getDecorView(), R.id.ok_tv);
        // A nickname of spaces alone is refused like an empty one: a toast appears and no step
        // starts.
        type(root, R.id.nickname_et, "  ");
        click(root, R.id.next_tv);

        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    /** Taps the subject field until the server's options have arrived and the picker opens. */
    private Dialog openSubjects(View root) {
        // Each poll taps the field again. The dialog counts only if it is showing and holds
        // subject_np, so an unrelated dialog does not end the wait.
        waitFor("the subject picker", () -> {
            click(root, R.id.subject_tv);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.subject_np) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private void pick(android.app.Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.information_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Reads the key field of entry i in the named array of the options object. A missing array or
     * index throws.
     */
    private static int key(JsonObject options, String list, int i) {
        return options.getAsJsonArray(list).get(i).getAsJsonObject().get("key").getAsInt();
    }
}
