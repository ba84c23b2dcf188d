package com.braveren.papaedu.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.material.ExerciseListActivity;
import com.braveren.papaedu.activity.find.material.MaterialActivateActivity;
import com.braveren.papaedu.activity.find.material.MaterialIntroductionActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 36: an unactivated speaking material book is opened with an activation code. */
public class MaterialActivateTest extends ScreenTest {

    private MaterialActivateActivity openActivation() {
        logIn();
        ExerciseListActivity list = launch(ExerciseListActivity.class);
        waitForRequest("GET /v1/exercise/material_books/ielts_speaking");
        View card = list.findViewById(R.id.info_layout);
        waitFor("the book card", () -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        idle();
        MaterialIntroductionActivity intro = next(list, MaterialIntroductionActivity.class);
        click(intro.getWindow().getDecorView(), R.id.verify_tv);
        return next(intro, MaterialActivateActivity.class);
    }

    @Test
    public void aCodeActivatesTheBook() {
        MaterialActivateActivity activate = openActivation();
        View root = activate.getWindow().getDecorView();
        type(root, R.id.order_no_et, "SPK-A1B2-C3D4");
        click(root, R.id.order_verify_tv);
        waitFor("the activation", () -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store.list("material_activations").size());
        JsonElement usedBy = backend.store.find("material_activation_codes", 1).get("used_by");
        assertEquals(1, usedBy.getAsInt());
    }

    @Test
    public void anEmptyCodeIsRejected() {
        MaterialActivateActivity activate = openActivation();
        click(activate.getWindow().getDecorView(), R.id.order_verify_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.log.stream().anyMatch(l -> l.contains("material_activation_codes")));
        assertTrue(backend.store.find("material_activation_codes", 1).get("used_by").isJsonNull());
    }
}
