// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.component.face.FaceManager (TUIKit is a
// source module nobody publishes). The kit's emoji images are not here, so emoji codes stay as
// the text they are written in.
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {

    public static void handlerEmojiText(TextView comment, String content) {
        comment.setText(content);
    }
}
