// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo (TUIKit
// is a source module nobody publishes): a group member, with the app copy's "on the mic" flag.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import com.tencent.imsdk.TIMGroupMemberInfo;

public class GroupMemberInfo {
    private String account;
    private boolean interact;
    private TIMGroupMemberInfo detail;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isInteract() {
        return interact;
    }

    public void setInteract(boolean interact) {
        this.interact = interact;
    }

    public TIMGroupMemberInfo getDetail() {
        return detail;
    }

    public GroupMemberInfo covertTIMGroupMemberInfo(TIMGroupMemberInfo info) {
        account = info.getUser();
        detail = info;
        return this;
    }
}
