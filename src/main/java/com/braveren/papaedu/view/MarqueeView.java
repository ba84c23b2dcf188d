/*
 * Cycles through its child views automatically, fading each one in and out, with flipping starting
 * once the view is attached.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 轮播公告：子View依次自动切换显示
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Interval in milliseconds.
        setFlipInterval(3000);
        setAutoStart(true);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }
}
