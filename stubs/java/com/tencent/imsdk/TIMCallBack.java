// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMCallBack (imsdk 5.1.62, native): the
// outcome of a call that returns no value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
