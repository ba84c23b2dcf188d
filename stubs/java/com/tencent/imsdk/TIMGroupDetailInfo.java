// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMGroupDetailInfo (imsdk 5.1.62, native):
// a group as this device knows it. Nobody mutes the group without a server.
package com.tencent.imsdk;

public class TIMGroupDetailInfo {
    private final String groupId;

    TIMGroupDetailInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isSilenceAll() {
        return false;
    }
}
