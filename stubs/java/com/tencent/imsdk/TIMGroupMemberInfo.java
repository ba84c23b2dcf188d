// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMGroupMemberInfo (imsdk 5.1.62, native):
// one member of a group. Nobody mutes anyone without a server, so no member is silenced.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public long getSilenceSeconds() {
        return 0;
    }
}
