// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMFriendshipManager (imsdk 5.1.62,
// native). Profiles come only from the IM server, of which there is none, so the local profile
// cache is empty.
package com.tencent.imsdk;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public TIMUserProfile queryUserProfile(String identifier) {
        return null;
    }
}
