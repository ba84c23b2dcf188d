package com.braveren.papaedu.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 可以在标签上显示角标的SlidingTabLayout
 */
public class CustomSlidingTabLayout extends SlidingTabLayout {

    public CustomSlidingTabLayout(Context context) {
        super(context);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a red dot on the tab when text is empty, otherwise the number in text.
     */
    public void showTabBadge(int position, String text) {
        if (TextUtils.isEmpty(text)) {
            showDot(position);
        } else {
            showMsg(position, Integer.parseInt(text));
        }
    }

    public void hideTabBadge(int position) {
        hideMsg(position);
    }
}
