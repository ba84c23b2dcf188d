// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMElem (imsdk 5.1.62, native): one part of
// a message.
package com.tencent.imsdk;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
