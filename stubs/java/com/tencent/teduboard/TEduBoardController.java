// Stand-in for Tencent's edu whiteboard com.tencent.teduboard.TEduBoardController (TEduBoardSdk,
// not served here): the app only names its init parameters and callback types.
package com.tencent.teduboard;

public class TEduBoardController {

    public static class TEduBoardInitParam {
    }

    public interface TEduBoardCallback {
    }
}
