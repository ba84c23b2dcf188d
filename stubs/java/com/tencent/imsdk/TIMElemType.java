// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMElemType (imsdk 5.1.62, native).
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom
}
