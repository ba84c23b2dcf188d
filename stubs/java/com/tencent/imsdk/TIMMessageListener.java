// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMMessageListener (imsdk 5.1.62, native):
// new messages; returning true stops them reaching the listeners added later.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
