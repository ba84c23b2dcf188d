/*
 * Opens material and camp details with an id and a type, then checks that the apply button's
 * effect reaches the stub server's store. The open helper waits for the detail request and for the
 * title to be bound, and recorded looks a record up in the store. A claim made while logged out
 * must send no request and leave no record.
 */
package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Material and camp detail: claiming a material and joining a camp are kept by the server. */
public class ScoreDetailTest extends ScreenTest {

    /**
     * The placeholder title "score name" is replaced once the detail is bound, which makes it the
     * wait condition before any click.
     */
    private View open(String id, int type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity.class)
                .putExtra("scoreId", id).putExtra("type", type);
        View root = launch(ScoreDetailActivity.class, intent).getWindow().getDecorView();
        waitForRequest("GET " + path);
        waitFor("the title", () -> !text(root, R.id.score_name_tv).equals("score name"));
        return root;
    }

    /**
     * Scans the named list in the stub store and returns true as soon as a record's field equals
     * the id, or false if none does.
     */
    private boolean recorded(String list, String field, int id) {
        for (JsonElement e : backend.store.list(list)) {
            if (e.getAsJsonObject().get(field).getAsInt() == id) return true;
        }
        return false;
    }

    @Test
    public void claimsAMaterialAndJoinsACamp() {
        logIn();
        View material = open("601", -1, "/v1/activity/materials/601");
        assertEquals("雅思口语高频题库", text(material, R.id.score_name_tv));
        click(material, R.id.score_apply_tv);
        // The claim counts only once the server has stored a record for material 601.
        waitFor("the claim", () -> recorded("material_records", "material_id", 601));

        View camp = open("501", 1, "/v1/activity/community_groups/501");
        // Camp detail uses type 1; its apply label is checked before joining.
        assertEquals("立即报名", text(camp, R.id.score_apply_tv));
        click(camp, R.id.score_apply_tv);
        waitFor("the camp record", () -> recorded("group_records", "community_group_id", 501));
    }

    @Test
    public void loggedOutClaimReachesNoServer() {
        View material = open("602", -1, "/v1/activity/materials/602");
        click(material, R.id.score_apply_tv);
        // 500 ms gives any request time to be sent, so its absence in the log means something.
        advance(500);
        // The log is matched by prefix, so the method and path are checked whatever follows them.
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST /v1/activity/materials/602/records")));
        assertFalse(recorded("material_records", "material_id", 602));
    }
}
