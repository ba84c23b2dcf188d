// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMGroupManager (imsdk 5.1.62, native).
// There is no IM server: a group's members are the users who joined it on this device.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Map<String, Map<String, TIMGroupMemberInfo>> groups = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        synchronized (groups) {
            Map<String, TIMGroupMemberInfo> members = groups.get(groupId);
            // A group id nobody has used is created here on first join, so joining always
            // succeeds; the SDK instead reports a failure through onError for a group that does
            // not exist.
            if (members == null) {
                members = new LinkedHashMap<>();
                groups.put(groupId, members);
            }
            members.put(user, new TIMGroupMemberInfo(user));
        }
        TIMManager.getInstance().post(callback::onSuccess);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        synchronized (groups) {
            Map<String, TIMGroupMemberInfo> members = groups.get(groupId);
            if (members != null) {
                members.remove(TIMManager.getInstance().getLoginUser());
            }
        }
        TIMManager.getInstance().post(callback::onSuccess);
    }

    public TIMGroupDetailInfo queryGroupInfo(String groupId) {
        synchronized (groups) {
            return groups.containsKey(groupId) ? new TIMGroupDetailInfo(groupId) : null;
        }
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        synchronized (groups) {
            Map<String, TIMGroupMemberInfo> members = groups.get(groupId);
            if (members != null) {
                list.addAll(members.values());
            }
        }
        TIMManager.getInstance().post(() -> callback.onSuccess(list));
    }
}
