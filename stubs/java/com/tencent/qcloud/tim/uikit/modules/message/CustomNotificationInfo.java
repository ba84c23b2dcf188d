// Stand-in for the live-class notification of the app's TUIKit copy,
// com.tencent.qcloud.tim.uikit.modules.message.CustomNotificationInfo (TUIKit is a source module
// nobody publishes): one class command, sent as JSON in a custom message.
package com.tencent.qcloud.tim.uikit.modules.message;

import java.util.List;

public class CustomNotificationInfo {
    public int type;
    public String ext;
    public String roomID;
    public String opUser;
    public List<String> uids;
    public List<String> raiseUids;
    public List<String> actorsUids;
}
