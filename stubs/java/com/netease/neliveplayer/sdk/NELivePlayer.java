// Stand-in for the NetEase live player's com.netease.neliveplayer.sdk.NELivePlayer (no registry
// serves the SDK, and its decoder is native): the app only initialises the SDK.
package com.netease.neliveplayer.sdk;

import android.content.Context;

public abstract class NELivePlayer {
    private static SDKConfig config;

    public static void init(Context context, SDKConfig sdkConfig) {
        config = sdkConfig;
    }
}
