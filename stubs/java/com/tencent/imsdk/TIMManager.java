// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMManager (imsdk 5.1.62 loads native
// libraries, so it can't run on the JVM). There is no IM server: login takes the user it is given,
// and messages sent on this device reach the message listeners here. Callbacks come on the main
// thread, as from the SDK.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier;
        post(callback::onSuccess);
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void deliver(TIMMessage msg) {
        List<TIMMessage> msgs = Collections.singletonList(msg);
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(msgs)) {
                break;
            }
        }
    }

    void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
