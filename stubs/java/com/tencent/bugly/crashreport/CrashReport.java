// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport (crashreport 4.0.4 loads native
// libraries, so it can't run on the JVM). There is no crash server: a caught exception is written
// to the log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    public static void postCatchedException(Throwable thr) {
        Log.e("CrashReport", "caught exception", thr);
    }
}
