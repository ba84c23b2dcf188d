/*
 * Runs the other paths through LoginActivity against the test backend. These are a country picked
 * in CityPickerActivity that changes the phone-length rule, WeChat login, an account whose stored
 * status is 99, one-tap login from the shadow SIM's number, and a login whose profile is
 * unfinished. For WeChat, WeChatApp.install runs before the button is tapped, and WXEntryActivity
 * is launched with the answer intent that WeChatApp.answer builds. logInToAccountInClosure and
 * oneTapWithSim do the shared setup, and each test then chooses a dialog button or taps the icon.
 */
package com.braveren.papaedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.CityPickerActivity;
import com.braveren.papaedu.activity.login.IdentifyActivity;
import com.braveren.papaedu.activity.login.InformationOneActivity;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The other ways through LoginActivity: the country code, WeChat, and an account in closure. */
public class LoginWaysTest extends ScreenTest {

    @Test
    public void pickedCountryCodeComesBackAndRulesThePhoneCheck() {
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.country_code_tv);
        // The intent is peeked so that next can open the picker and the same intent can be reused
        // for receiveResult.
        Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
        CityPickerActivity picker = next(login, CityPickerActivity.class);
        RecyclerView list = picker.findViewById(R.id.city_rv);
        waitFor("the countries", () -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // 中国香港
        // The tap finishes the picker with its result, which the test then delivers to the login
        // screen.
        assertTrue(picker.isFinishing());
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+852", text(root, R.id.country_code_tv));

        // an 8-digit Hong Kong number passes, where a mainland one needs 11
        type(root, R.id.user_name_et, "51234567");
        click(root, R.id.service_layout);
        click(root, R.id.get_code_tv);
        Intent captcha = shadowOf(login).getNextStartedActivity();
        assertEquals(IdentifyActivity.class.getName(), captcha.getComponent().getClassName());
        // The captcha intent carries the ISO code HK under the extra "code".
        assertEquals("HK", captcha.getStringExtra("code"));
    }

    @Test
    public void tooShortNumberForThePickedCountryIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        // The picker's result is built directly with the extras the screen reads, without going
        // through the list.
        Intent picked = new Intent().putExtra("iso_code", "HK").putExtra("idd_code", "852");
        click(root, R.id.country_code_tv);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // Two digits are too few for +852, so an error is shown and nothing starts.
        type(root, R.id.user_name_et, "12");
        click(root, R.id.service_layout);
        click(root, R.id.get_code_tv);

        assertEquals("*手机号错误", text(root, R.id.error_tip_tv));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private LoginActivity tapWeChat() {
        // WeChatApp.install runs before launch, and the agreement is accepted through
        // service_layout before the WeChat icon is tapped.
        WeChatApp.install();
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.service_layout);
        click(root, R.id.wechat_login_iv);
        return login;
    }

    @Test
    public void newWeChatAccountIsBoundToThePhoneItLogsInWith() {
        LoginActivity login = tapWeChat();
        View root = login.getWindow().getDecorView();
        // An ERR_OK answer with code wx-code-1, delivered through WXEntryActivity, leads to the
        // WeChat login request.
        launch(WXEntryActivity.class, WeChatApp.answer(BaseResp.ErrCode.ERR_OK, "wx-code-1", "example_app"));

        waitForRequest("POST /v1/login/wechat");
        // An unbound WeChat account switches the screen to bind mode, which shows in the toast and
        // the title.
        waitFor("the bind mode", () -> "请绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定手机号", text(root, R.id.title_bar_tv));
        click(root, R.id.phone_login_tv);
        type(root, R.id.user_name_et, "13800000000");
        type(root, R.id.password_et, "Abc12345!");
        // A password login in bind mode links the WeChat account to user 1, whose stored openid
        // then begins with "o".
        click(root, R.id.login_tv);

        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.store.find("users", 1).get("wechat_openid").getAsString().startsWith("o"));
    }

    @Test
    public void cancelledWeChatAuthReachesNoServer() {
        tapWeChat();
        WXEntryActivity entry = launch(WXEntryActivity.class, WeChatApp.answer(BaseResp.ErrCode.ERR_USER_CANCEL, null, "example_app"));
        // A cancelled answer shows a toast and finishes the entry. After 1000 ms, no logged
        // request mentions wechat.
        assertEquals("取消微信登录", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        advance(1000);
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("wechat")));
    }

    private AlertDialog logInToAccountInClosure(LoginActivity login) {
        // Status 99 is set on user 1 before the login. The helper waits for the AlertDialog that
        // the login reply brings and returns it for the caller to answer.
        backend.store.find("users", 1).addProperty("status", 99);
        View root = login.getWindow().getDecorView();
        click(root, R.id.phone_login_tv);
        type(root, R.id.user_name_et, "13800000000");
        type(root, R.id.password_et, "Abc12345!");
        click(root, R.id.service_layout);
        click(root, R.id.login_tv);
        waitForRequest("POST /v1/login");
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void accountInClosureCanTakeTheClosureBack() {
        LoginActivity login = launch(LoginActivity.class);
        // The positive button takes the closure back: a DELETE to /v1/close, status back to 0,
        // then HomeActivity.
        logInToAccountInClosure(login).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForRequest("DELETE /v1/close");
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, backend.store.find("users", 1).get("status").getAsInt());
    }

    @Test
    public void accountInClosureCanLeave() {
        LoginActivity login = launch(LoginActivity.class);
        // The negative button logs out: after the logout and 500 ms, the token is gone from the
        // store, the status stays 99 and no screen has started.
        logInToAccountInClosure(login).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        waitForRequest("POST /v1/logout");
        advance(500);
        assertTrue(!backend.store.tokens.containsKey(AppConfig.cachedAccessToken));
        assertEquals(99, backend.store.find("users", 1).get("status").getAsInt());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private LoginActivity oneTapWithSim(String number) {
        // The SIM is set ready with a line number before launch, because the one-tap icon's
        // visibility is checked right after launching.
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number(number);
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.one_login_iv).getVisibility());
        return login;
    }

    @Test
    public void oneTapLogsInWithTheSimsNumber() {
        LoginActivity login = oneTapWithSim("13800000000");
        View root = login.getWindow().getDecorView();
        click(root, R.id.service_layout);
        click(root, R.id.one_login_iv);

        waitForRequest("POST /v1/login/onelogin");
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(1), backend.store.tokens.get(AppConfig.cachedAccessToken));
    }

    @Test
    public void oneTapWaitsForTheAgreement() {
        LoginActivity login = oneTapWithSim("13800000000");
        click(login.getWindow().getDecorView(), R.id.one_login_iv);
        // Without the agreement, the tap shows the deal_tip toast, and after 1000 ms no onelogin
        // request has been logged.
        assertEquals(login.getString(R.string.deal_tip), ShadowToast.getTextOfLatestToast());
        advance(1000);
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("onelogin")));
    }

    @Test
    public void withoutASimNumberOneTapIsHidden() {
        LoginActivity login = launch(LoginActivity.class);
        // With no SIM set up, the one-tap icon is GONE while the WeChat icon stays visible.
        assertEquals(View.GONE, login.findViewById(R.id.one_login_iv).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.wechat_login_iv).getVisibility());
    }

    @Test
    public void afterLoginAnUnfinishedProfileOpensItsFirstStep() {
        // With profile_done false on user 1, HomeActivity is expected to start
        // InformationOneActivity after the GET for /v1/complete_step.
        backend.store.find("users", 1).addProperty("profile_done", false);
        LoginActivity login = launch(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.phone_login_tv);
        type(root, R.id.user_name_et, "13800000000");
        type(root, R.id.password_et, "Abc12345!");
        click(root, R.id.service_layout);
        click(root, R.id.login_tv);
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = next(login, HomeActivity.class);

        waitForRequest("GET /v1/complete_step");
        waitFor("the profile step", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(InformationOneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
