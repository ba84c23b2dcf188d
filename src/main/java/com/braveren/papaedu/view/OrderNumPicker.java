/*
 * Adds nothing to NumberPicker: its three constructors forward unchanged to the superclass, so it
 * behaves exactly like a plain NumberPicker.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 时间选择用的数字选择器
 */
public class OrderNumPicker extends NumberPicker {

    public OrderNumPicker(Context context) {
        super(context);
    }

    public OrderNumPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderNumPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
