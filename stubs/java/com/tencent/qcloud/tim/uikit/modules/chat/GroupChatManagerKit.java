// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit (TUIKit is a
// source module nobody publishes), with the app copy's handler methods. Group changes come as tips
// from the IM server, of which there is none, so the handler is kept and not called.
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private GroupNotifyHandler groupHandler;

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public void setGroupHandler(GroupNotifyHandler handler) {
        this.groupHandler = handler;
    }

    public interface GroupNotifyHandler {
        void onGroupForceExit(String quitType);

        void onGroupNameChanged(String newName);

        void onGroupNoticeChanged(String newNotice);

        void onGroupMember();

        void onApplied(int size);
    }
}
