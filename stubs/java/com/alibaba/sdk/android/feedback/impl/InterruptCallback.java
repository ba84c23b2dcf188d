// Stand-in for Ali feedback's com.alibaba.sdk.android.feedback.impl.InterruptCallback
// (alicloud-android-feedback, not served here): lets the app continue or stop a permission request.
package com.alibaba.sdk.android.feedback.impl;

public interface InterruptCallback {
    void goOnRequest();

    void stopRequest();
}
