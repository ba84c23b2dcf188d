package com.braveren.papaedu.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.bean.MainMenu;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.service.RadioPlayService;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 37: the H5 exercise module opens with the login token on its URL, and the page's "Material" bridge shares, opens the PDF and goes back. */
public class MaterialWebTest extends ScreenTest {

    private MaterialWebActivity openExercise() {
        // The system hands the audio service's binder to the screens that bind it.
        android.app.Application app = RuntimeEnvironment.getApplication();
        RadioPlayService service = Robolectric.setupService(RadioPlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlayService.class),
                service.onBind(new Intent(app, RadioPlayService.class)));
        logIn();
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.tab_find_ll);
        RecyclerView rv = home.findViewById(R.id.find_rv);
        waitFor("the find menu", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 5);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int pos = -1;
        for (int i = 0; i < adapter.getData().size() && pos < 0; i++) {
            if ("exercise".equals(((MainMenu) adapter.getData().get(i)).getCommand())) pos = adapter.getHeaderLayoutCount() + i;
        }
        rv.scrollToPosition(pos);
        idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
        MaterialWebActivity web = next(home, MaterialWebActivity.class);
        waitForRequest("GET /v1/versions/modules/exercise_material_ielts_speaking");
        waitFor("the page", () -> ((WebView) web.findViewById(R.id.web_wv)).getUrl() != null);
        return web;
    }

    /** The object the page reaches as window.Material. */
    private MaterialWebActivity bridge(MaterialWebActivity web) {
        WebView page = web.findViewById(R.id.web_wv);
        return (MaterialWebActivity) shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("Material");
    }

    @Test
    public void theModuleOpensWithTheTokenAndTheBridgeWorks() throws Exception {
        MaterialWebActivity web = openExercise();
        waitFor("the module version", () -> "3".equals(SharedPrefUtils.getString("materialVersion")));
        WebView page = web.findViewById(R.id.web_wv);
        assertEquals("https://m.edu-site.example/exercise/index?token=" + AppConfig.cachedAccessToken, page.getUrl());

        MaterialWebActivity material = bridge(web);
        material.discover_iELTSSpeaking_activateWx("{\"url\":\"https://m.edu-site.example/share/9\",\"type\":\"wechatFriends\"}");
        assertNotEquals("分享失败", ShadowToast.getTextOfLatestToast());
        material.discover_iELTSSpeaking_handlePDF("{\"url\":\"https://m.edu-site.example/pdf/9.pdf\"}");
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://m.edu-site.example/pdf/9.pdf", pdf.getDataString());
        material.discover_iELTSSpeaking_openOuterApp("{\"url\":\"weixin://dl/business\"}");
        assertEquals("weixin://dl/business", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        material.host_handleGoBack();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aShareWithoutItsDataFails() {
        MaterialWebActivity web = openExercise();
        bridge(web).discover_iELTSSpeaking_activateWx("");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!web.isFinishing());
    }

    @Test
    public void aPictureForThePageComesFromThePicker() throws Exception {
        // The picker ignores taps within 0.6 s of its last one, and the clock starts anew each test.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MaterialWebActivity web = openExercise();
        advance(1000);
        // The page's file input asks the web view's chrome client for a file.
        android.webkit.WebView inner = (android.webkit.WebView) ((WebView) web.findViewById(R.id.web_wv)).getView();
        Uri[][] chosen = new Uri[1][];
        shadowOf(inner).getWebChromeClient().onShowFileChooser(inner, value -> chosen[0] = value, null);
        idle();
        Intent picker = shadowOf(web).getNextStartedActivity();
        LocalMedia m = LocalMedia.generateLocalMedia("/sdcard/DCIM/answer.jpg", "image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        idle();
        assertEquals("/sdcard/DCIM/answer.jpg", chosen[0][0].toString());
    }
}
