// Stand-in for TRTC's com.tencent.trtc.TRTCCloudListener (LiteAVSDK_Professional 9.1.10566,
// native): the room events the stand-in reports; the app overrides the ones it wants.
package com.tencent.trtc;

public abstract class TRTCCloudListener {

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
