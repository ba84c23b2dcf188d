package com.braveren.papaedu.event;

import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * 直播间标签的人数: type 1 is the online count, type 2 the hands-up count.
 */
public class TabEvent {

    private final int type;
    private final int count;
    private GroupInfo mGroupInfo;

    public TabEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public void setmGroupInfo(GroupInfo groupInfo) {
        this.mGroupInfo = groupInfo;
    }
}
