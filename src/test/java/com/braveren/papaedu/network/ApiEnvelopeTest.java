/*
 * Drives the real API client against the stub backend and checks both what crosses the wire and
 * how BaseObserver reacts. The first test logs in, fetches the user, then reads the last recorded
 * request to check its auth and platform headers and rebuilds its sign locally. The second test
 * gives AppConfig a token the server never issued and expects the 401 to reset the login state,
 * with and without toasts. It then sends a wrong password to see a 422's message reach
 * onServerError and a toast. Every request subscribes on the io scheduler and delivers on the main
 * thread, so each assertion first waits for its AtomicReference to fill.
 */
package com.braveren.papaedu.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.LoginInfoBean;
import com.braveren.papaedu.bean.UserInfoBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.stub.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The API client as the screens use it: signed requests, the envelope, and BaseObserver's error rules. */
public class ApiEnvelopeTest extends ScreenTest {

    @Test
    public void signedRequestReachesTheServerAndItsEnvelopeParses() throws Exception {
        String token = logIn();
        // Carries the result out of the observer callback; it stays null until onSuccess runs,
        // which is the condition waitFor polls.
        AtomicReference<BaseBean<UserInfoBean>> got = new AtomicReference<>();
        RetrofitClient.getInstance().getApiService().getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> bean) {
                        got.set(bean);
                    }
                });
        waitFor("the user", () -> got.get() != null);
        // The expected nickname is read from users record 1 in the backend store, so the parsed
        // envelope's data must match the stored row rather than a fixed string.
        assertEquals(backend.store.find("users", 1).get("nickname").getAsString(), got.get().getData().getNickname());

        // The last recorded request is taken as the getUserInfo call just awaited; logIn's
        // requests come before it in the list.
        Backend.Req sent = backend.requests.get(backend.requests.size() - 1);
        assertEquals("Bearer " + token, sent.headers.get("authorization"));
        assertEquals("android", sent.headers.get("platform"));
        // the sign is the MD5 of the signed fields in alphabetical order (the path without its leading slash), then the secret
        String ua = sent.headers.getOrDefault("user-agent", "");
        // Device id and user agent join the signed string only when the request carried them, so
        // an absent header drops its whole key=value pair instead of signing an empty value.
        String device = sent.headers.getOrDefault("device-id", "");
        // Keys run app-name, device-id, path, platform, timestamp, user-agent, version, joined by
        // &, with the secret appended without a separator; timestamp and version are read back
        // from the request, so the check depends on neither the clock nor the build.
        String signed = "app-name=papaedu" + (device.isEmpty() ? "" : "&device-id=" + device) + "&path=v1/me&platform=android&timestamp=" + sent.headers.get("timestamp")
                + (ua.isEmpty() ? "" : "&user-agent=" + ua) + "&version=" + sent.headers.get("version") + "YOUR_SIGN_SECRET";
        // Signum 1 reads the digest as unsigned, and %032x restores the leading zeros BigInteger
        // drops: a digest whose first byte is 0x0f would otherwise print only 31 hex digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))));
        assertEquals(md5, sent.headers.get("sign"));
    }

    @Test
    public void unknownTokenLogsTheUserOutAndBadInputShowsTheServersMessage() {
        // A token the stub never issued, with needLogin false, sets up the 401 path; tokenType
        // gives the Authorization header its scheme.
        AppConfig.cachedAccessToken = "expired";
        AppConfig.tokenType = "Bearer";
        AppConfig.needLogin = false;
        AtomicReference<Integer> code = new AtomicReference<>();
        RetrofitClient.getInstance().getApiService().getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> bean) {
                    }

                    @Override
                    public void onServerError(int c, String message) {
                        code.set(c);
                    }
                });
        waitFor("the 401", () -> code.get() != null);
        // The 401 reaches onServerError with its code, while BaseObserver also sets needLogin,
        // clears the cached token and toasts that the login has expired.
        assertEquals(401, (int) code.get());
        assertTrue(AppConfig.needLogin);
        assertEquals("", AppConfig.cachedAccessToken);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());

        // a request that hides its toasts logs the user out the same way
        AppConfig.cachedAccessToken = "expired";
        // The first 401 changed both values, so they are restored to show that this second request
        // sets needLogin again by itself.
        AppConfig.needLogin = false;
        // The extra true passed to the BaseObserver constructor below selects the toast-hiding
        // variant; only needLogin is checked for it.
        AtomicReference<Integer> silent = new AtomicReference<>();
        RetrofitClient.getInstance().getApiService().getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>(RuntimeEnvironment.getApplication(), true) {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> bean) {
                    }

                    @Override
                    public void onServerError(int c, String message) {
                        silent.set(c);
                    }
                });
        waitFor("the silent 401", () -> silent.get() != null);
        assertTrue(AppConfig.needLogin);

        // Login goes through getApi rather than getApiService; the backend answers this password
        // with a 422 whose message BaseObserver hands to onServerError and also toasts.
        Map<String, String> form = new HashMap<>();
        form.put("username", "13800000000");
        form.put("password", "wrong-one1!");
        AtomicReference<String> message = new AtomicReference<>();
        RetrofitClient.getInstance().getApi().loginWithPassword(form)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginInfoBean>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(BaseBean<LoginInfoBean> bean) {
                    }

                    @Override
                    public void onServerError(int c, String m) {
                        message.set(c + " " + m);
                    }
                });
        waitFor("the 422", () -> message.get() != null);
        // Code and message are joined by a space, so one assertion covers both the 422 status and
        // the server's own text.
        assertEquals("422 账号或密码错误", message.get());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
