package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.sign.SignAudioActivity;
import com.braveren.papaedu.bean.SignInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReadAloudTest extends ScreenTest {

    @Test
    public void aRecordingUnderTwentySecondsIsNotUploaded() {
        logIn();
        // Today's article of plan 1001, as SignNewFragment packs it.
        SignInfoBean info = new SignInfoBean();
        info.setSubjectType(1);
        info.setDay("4");
        info.setToday(true);
        info.setArticleId("1104");
        info.setPlanId("1001");
        info.setWebUrl("");
        info.setType(1);
        SignAudioActivity a = launch(SignAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignAudioActivity.class).putExtra("infoBean", info));
        waitForRequest("GET /activities/cloud_reader_articles/1104");
        // The screen keeps its record controls hidden (hasRecord is never set), so no recording is made:
        // the upload control refuses anything under 20 s.
        assertEquals(View.GONE, a.findViewById(R.id.record_view).getVisibility());
        click(a.getWindow().getDecorView(), R.id.record_upload_ll);
        assertEquals("录音时间不能低于20秒", ShadowToast.getTextOfLatestToast());
        advance(1000);
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST /activities/cloud_reader_audio")));
    }
}
