// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMValueCallBack (imsdk 5.1.62, native):
// the outcome of a call that returns a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T data);
}
