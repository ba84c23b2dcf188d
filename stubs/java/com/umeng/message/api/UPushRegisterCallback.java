// Stand-in for Umeng push's com.umeng.message.api.UPushRegisterCallback (push 6.0.1, native): the
// outcome of registering the device, with its device token.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
