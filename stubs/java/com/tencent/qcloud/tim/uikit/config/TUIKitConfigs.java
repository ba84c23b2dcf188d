// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.config.TUIKitConfigs (TUIKit is a source
// module nobody publishes): the kit's settings, here the known group members by account.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.HashMap;
import java.util.Map;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    private final Map<String, GroupMemberInfo> memberInfoMap = new HashMap<>();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public Map<String, GroupMemberInfo> getMemberInfoMap() {
        return memberInfoMap;
    }
}
