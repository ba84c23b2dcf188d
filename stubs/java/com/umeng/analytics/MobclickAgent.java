// Stand-in for the Umeng analytics agent (see UMConfigure's stand-in): page and event calls are
// written to the log once the SDK was set up, and go nowhere else.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    private static void log(String what) {
        if (UMConfigure.isInit()) Log.i("MobclickAgent", what);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onKillProcess(Context context) {
        log("kill process");
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        log("event " + eventId + " " + values);
    }
}
