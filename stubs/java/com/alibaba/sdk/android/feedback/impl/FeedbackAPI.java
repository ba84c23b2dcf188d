// Stand-in for Ali feedback's com.alibaba.sdk.android.feedback.impl.FeedbackAPI
// (alicloud-android-feedback, not served here). There is no feedback server: nothing is unread,
// the feedback fragment is a plain empty page that is ready at once, and there is no feedback
// activity to open.
package com.alibaba.sdk.android.feedback.impl;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FeedbackAPI {
    private static final Map<String, IPermissionRequestInterrupt> interrupts = new HashMap<>();
    private static int backIcon;
    private static String userNick;
    private static boolean translucent;

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        callback.onSuccess(0);
    }

    public static void setPermissionInterrupt(String type, IPermissionRequestInterrupt interrupt) {
        interrupts.put(type, interrupt);
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void setUserNick(String nick) {
        userNick = nick;
    }

    public static void setTranslucent(boolean value) {
        translucent = value;
    }

    public static Fragment getFeedbackFragment() {
        return new Fragment();
    }

    public static void setFeedbackFragment(Callable<?> openCallback, Callable<?> closeCallback) {
        try {
            openCallback.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void openFeedbackActivity() {
    }
}
