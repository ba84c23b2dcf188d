/*
 * Fakes the WeChat client. install adds a package under WeChat's package name to Robolectric's
 * package manager. answer serialises a SendAuth.Resp with the given error code, code and state
 * into a bundle and passes it to the SDK's MMessageActV2.send. It sends through a context that
 * reports WeChat's package name and captures the started intent instead of launching it, then
 * returns that intent.
 */
package com.braveren.papaedu.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

/** The tests' WeChat app: installed on the device, it answers an auth request as WeChat does. */
public final class WeChatApp {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private WeChatApp() {
    }

    public static void install() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new byte[]{1})};
        // The package stays installed on the shared test application until Robolectric resets it
        // for the next test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The intent WeChat sends to the app's wxapi.WXEntryActivity with its SendAuth answer. */
    public static Intent answer(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // A one-slot array lets the anonymous context below hand the intent back, because an inner
        // class can capture only effectively final locals.
        Intent[] sent = new Intent[1];
        // The wrapper reports WeChat's package name to the SDK, and its startActivity keeps the
        // intent in sent[0], so nothing is launched.
        ContextWrapper weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        args.launchMode = 1;
        MMessageActV2.send(weChat, args);
        // If send started nothing, sent[0] is still null and this line throws; otherwise the same
        // token string is also put under wx_token_key.
        return sent[0].putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
