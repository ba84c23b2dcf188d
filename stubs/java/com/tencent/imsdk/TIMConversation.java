// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMConversation (imsdk 5.1.62, native).
// There is no IM server: a sent message goes from the logged-in user to the message listeners on
// this device.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        msg.sent(this, manager.getLoginUser());
        manager.post(() -> {
            callback.onSuccess(msg);
            manager.deliver(msg);
        });
    }
}
