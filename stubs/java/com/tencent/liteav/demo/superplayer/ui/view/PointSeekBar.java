// Stand-in for the SuperPlayer kit's com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar (a
// demo source module nobody publishes): the kit's progress bar, here a plain SeekBar.
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class PointSeekBar extends SeekBar {

    public PointSeekBar(Context context) {
        super(context);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
