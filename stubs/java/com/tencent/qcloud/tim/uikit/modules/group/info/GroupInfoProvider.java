// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider (TUIKit
// is a source module nobody publishes): loads a group and its members from the IM SDK.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a GroupInfo only with its id and the members the IM SDK returns, so the notice stays null.
 * TUIKit's provider also loads the group's profile.
 */
public class GroupInfoProvider {

    public void loadGroupInfo(String groupId, IUIKitCallBack callBack) {
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("GroupInfoProvider", code, desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                List<GroupMemberInfo> details = new ArrayList<>();
                for (TIMGroupMemberInfo member : members) {
                    details.add(new GroupMemberInfo().covertTIMGroupMemberInfo(member));
                }
                GroupInfo info = new GroupInfo();
                info.setId(groupId);
                info.setMemberDetails(details);
                callBack.onSuccess(info);
            }
        });
    }
}
