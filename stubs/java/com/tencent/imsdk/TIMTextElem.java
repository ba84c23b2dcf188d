// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMTextElem (imsdk 5.1.62, native): a text
// part of a message.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
