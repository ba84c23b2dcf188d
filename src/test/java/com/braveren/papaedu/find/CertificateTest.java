/*
 * Checks the certificate claim screen for plan 1001. Ten seeded check-in records make the plan
 * eligible. A tap with an empty name is refused with a toast and nothing is stored, while a typed
 * name is saved on the plan record and shown on the certificate.
 */
package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.sign.MyCertificateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CertificateTest extends ScreenTest {

    @Test
    public void claimsTheCertificateByName() {
        logIn();
        // Ten check-in days on plan 1001 earn the certificate (status 1: not yet claimed).
        for (int day = 1; day <= 10; day++) {
            JsonObject rec = new JsonObject();
            rec.addProperty("user_id", 1);
            rec.addProperty("plan_id", 1001);
            rec.addProperty("article_id", 1100 + day);
            rec.addProperty("day", day);
            // Each record is one day (86400 s) later than the base, so days 1 to 10 fall on ten
            // consecutive days; day 3, for example, adds 259200 s, and article ids run from 1101
            // to 1110.
            rec.addProperty("created_at", 1717203600L + day * 86400L);
            backend.store.add("cloud_reader_records", rec);
        }
        // The intent MySignFragment builds for its certificate row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCertificateActivity.class)
                .putExtra("planId", "1001").putExtra("certStatus", 1);
        MyCertificateActivity a = launch(MyCertificateActivity.class, intent);
        View root = a.getWindow().getDecorView();

        // No name has been typed yet, so the first tap must show the toast and leave
        // cert_user_name unset on the plan.
        click(root, R.id.check_cer_btn);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store.find("cloud_reader_plans", 1001).has("cert_user_name"));

        type(root, R.id.name_et, "王小明");
        click(root, R.id.check_cer_btn);
        // The name is saved on the plan record itself, and the certificate layout is then expected
        // to turn visible with that same name.
        waitFor("the name saved", () -> backend.store.find("cloud_reader_plans", 1001).has("cert_user_name"));
        assertEquals("王小明", backend.store.find("cloud_reader_plans", 1001).get("cert_user_name").getAsString());
        waitFor("the certificate shown", () -> root.findViewById(R.id.cer_rl).getVisibility() == View.VISIBLE);
        assertEquals("王小明", text(root, R.id.cert_user_name_tv));
    }
}
