// Stand-in for Ali feedback's com.alibaba.sdk.android.feedback.util.IUnreadCountCallback
// (alicloud-android-feedback, not served here): the answer to an unread-count query.
package com.alibaba.sdk.android.feedback.util;

public interface IUnreadCountCallback {
    void onSuccess(int count);

    void onError(int code, String msg);
}
