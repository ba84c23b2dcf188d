// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMUserProfile (imsdk 5.1.62, native): a
// user's IM profile.
package com.tencent.imsdk;

public class TIMUserProfile {
    private String nickName;
    private String faceUrl;

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
