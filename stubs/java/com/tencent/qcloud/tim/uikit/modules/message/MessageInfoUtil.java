// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil (TUIKit is a
// source module nobody publishes): builds the kit's messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        return info;
    }
}
