// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMCustomElem (imsdk 5.1.62, native): a
// part of a message holding the app's own bytes.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
