// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMConversationType (imsdk 5.1.62, native).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
