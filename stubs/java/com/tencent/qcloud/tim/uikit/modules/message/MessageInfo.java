// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfo (TUIKit is a source
// module nobody publishes): one chat message as the kit handles it, around its IM message.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private TIMMessage timMessage;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
