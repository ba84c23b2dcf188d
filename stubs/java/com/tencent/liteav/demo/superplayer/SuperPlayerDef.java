// Stand-in for the SuperPlayer kit's com.tencent.liteav.demo.superplayer.SuperPlayerDef (a demo
// source module nobody publishes), with the app copy's SMALL mode and PREPARE state.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        SMALL
    }

    public enum PlayerState {
        PREPARE,
        PLAYING,
        PAUSE,
        END
    }
}
