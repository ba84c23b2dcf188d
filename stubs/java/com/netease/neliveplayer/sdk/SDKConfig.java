// Stand-in for the NetEase live player's com.netease.neliveplayer.sdk.SDKConfig (no registry
// serves the SDK): the player SDK's settings, left at their defaults by the app.
package com.netease.neliveplayer.sdk;

public class SDKConfig {
}
