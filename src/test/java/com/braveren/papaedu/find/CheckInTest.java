package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.sign.SignAudioActivity;
import com.braveren.papaedu.activity.find.sign.SignSuccessActivity;
import com.braveren.papaedu.bean.SignInfoBean;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CheckInTest extends ScreenTest {

    private int days() {
        int n = 0;
        for (JsonElement e : backend.store.list("cloud_reader_records")) {
            if (e.getAsJsonObject().get("plan_id").getAsInt() == 1001) n++;
        }
        return n;
    }

    @Test
    public void readsTodaysArticleAndChecksIn() {
        logIn();
        // The bean SignNewFragment packs for today's article (day 4 of plan 1001, which began three days ago).
        SignInfoBean info = new SignInfoBean();
        info.setSubjectType(1);
        info.setDay("4");
        info.setHasSign(false);
        info.setToday(true);
        info.setArticleId("1104");
        info.setPlanId("1001");
        info.setWebUrl("");
        info.setType(1);
        SignAudioActivity a = launch(SignAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignAudioActivity.class).putExtra("infoBean", info));
        waitForRequest("GET /activities/cloud_reader_articles/1104");
        // Ten minutes of reading meet the day's goal and report it.
        for (int i = 0; i < 61; i++) advance(10_000);
        waitForRequest("POST /activities/cloud_reader_records");
        assertEquals(0, days());
        // Scrolled to the end of the article, the check-in mark is tapped.
        RecyclerView rv = a.findViewById(R.id.english_rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        a.findViewById(R.id.footer_sign_flag_iv).performClick();
        idle();
        waitFor("the day checked in", () -> days() == 1);
        waitFor("the success screen", () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        next(a, SignSuccessActivity.class);
    }
}
