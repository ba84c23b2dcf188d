// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk:common is served, but its
// classes carry no stack maps and fail the JVM's verifier): it records that the SDK was set up
// after the user's consent, and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean granted;
    private static boolean initialized;

    public static void submitPolicyGrantResult(Context context, boolean agreed) {
        granted = agreed;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = granted;
        Log.i("UMConfigure", "analytics " + (initialized ? "on" : "off: no consent"));
    }

    public static boolean isInit() {
        return initialized;
    }
}
