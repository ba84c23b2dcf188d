// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.TUIKit (TUIKit is a source module nobody
// publishes): keeps the application context, the IM app id and the configs it is started with.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;
    private static int sdkAppId;
    private static TUIKitConfigs configs;

    public static void init(Context context, int sdkAppID, TUIKitConfigs kitConfigs) {
        appContext = context;
        sdkAppId = sdkAppID;
        configs = kitConfigs;
    }

    public static TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = TUIKitConfigs.getConfigs();
        }
        return configs;
    }
}
