// Stand-in for GeeTest OneLogin's com.geetest.onelogin.OneLoginHelper (the OneLogin SDK is not served
// here). The operator's gateway is a service, so this one does its part plainly: pre-fetching works
// when the device has a ready SIM whose number it can read, and the authorization page is taken as
// confirmed at once. The token it then gives is that number, which the backend stand-in takes as the
// gateway's answer.
package com.geetest.onelogin;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private Context context;
    private String number;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        number = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) number = tm.getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        if (TextUtils.isEmpty(number)) {
            listener.onResult(result(500, "-20202", "no SIM number"));
            return;
        }
        JSONObject ok = result(200, null, "success");
        put(ok, "number", number.length() > 7 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number);
        listener.onResult(ok);
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        if (TextUtils.isEmpty(number)) {
            listener.onResult(result(500, "-20301", "preGetToken not done"));
            return;
        }
        JSONObject ok = result(200, null, "success");
        put(ok, "process_id", UUID.randomUUID().toString().replace("-", ""));
        put(ok, "token", number);
        listener.onResult(ok);
    }

    private static JSONObject result(int status, String errorCode, String msg) {
        JSONObject o = new JSONObject();
        put(o, "status", status);
        put(o, "errorCode", errorCode);
        put(o, "msg", msg);
        return o;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
