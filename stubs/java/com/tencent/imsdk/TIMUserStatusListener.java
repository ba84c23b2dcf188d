// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMUserStatusListener (imsdk 5.1.62,
// native): the login state changes the IM server announces.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
