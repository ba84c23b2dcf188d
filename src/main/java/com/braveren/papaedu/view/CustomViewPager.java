/*
 * Adds no behaviour to ViewPager: both constructors only forward to the matching superclass
 * constructors.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 直播间聊天区的ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
