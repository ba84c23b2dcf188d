// Stand-in for the SuperPlayer kit's com.tencent.liteav.demo.superplayer.SuperPlayerModel (a demo
// source module nobody publishes): what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url = "";
    public String title = "";
}
