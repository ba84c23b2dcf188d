// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit (TUIKit is a
// source module nobody publishes), with the app copy's handler methods. Group changes come as tips
// from the IM server, of which there is none, so the handler is kept and not called. Messages are
// sent to the group that the chat panel has open.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private GroupNotifyHandler groupHandler;
    private ChatInfo currentChatInfo;

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public void setGroupHandler(GroupNotifyHandler handler) {
        this.groupHandler = handler;
    }

    public void setCurrentChatInfo(ChatInfo info) {
        this.currentChatInfo = info;
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        TIMManager.getInstance().getConversation(currentChatInfo.getType(), currentChatInfo.getId())
                .sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            callBack.onError("GroupChatManagerKit", code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }
                });
    }

    public interface GroupNotifyHandler {
        void onGroupForceExit(String quitType);

        void onGroupNameChanged(String newName);

        void onGroupNoticeChanged(String newNotice);

        void onGroupMember();

        void onApplied(int size);
    }
}
