// Stand-in for Umeng push's com.umeng.message.PushAgent (push 6.0.1 loads native libraries, so it
// can't run on the JVM). There is no push service here and the device never registers, so setting
// an alias reports failure.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, "device not registered with a push service");
    }
}
