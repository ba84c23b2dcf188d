// Stand-in for the live-class commands of the app's TUIKit copy,
// com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand (TUIKit is a source module nobody
// publishes): the kinds of class notification members send each other. The kit's wire values are
// not known here; these are numbered in order and agree on this device.
package com.tencent.qcloud.tim.uikit.modules;

public enum MeetingOptCommand {
    SPEAK_REQUEST(1),
    SPEAK_REQUEST_CANCEL(2),
    SPEAK_ACCEPT(3),
    SPEAK_REJECT(4),
    ASK_MEMBER_EXIT(5),
    ASK_MEMBER_JOIN(6),
    ASK_LATE_MEMBER_JOIN(7),
    ALL_HANDS(8),
    ALL_STATUS(9),
    MEMBER_JOIN(10),
    MEMBER_JOIN_GROUP(11),
    MEMBER_QUIT_GROUP(12),
    MEMBER_SHUT_UP(13);

    private final int value;

    MeetingOptCommand(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
