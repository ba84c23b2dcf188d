// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib, not
// served here): a segmented row of titles; tapping one selects it and reports it to the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private final int indicatorColor;
    private final int textSelectColor;
    private final int textUnselectColor;
    private final float textSize;
    private final float radius;
    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        // An attribute that the app's own resources don't declare gives the default here; the
        // library declares these attributes itself.
        indicatorColor = SlidingTabLayout.color(context, attrs, "tl_indicator_color", 0xFF222831);
        textSelectColor = SlidingTabLayout.color(context, attrs, "tl_textSelectColor", Color.WHITE);
        textUnselectColor = SlidingTabLayout.color(context, attrs, "tl_textUnselectColor", 0xFF222831);
        textSize = SlidingTabLayout.dimension(context, attrs, "tl_textsize",
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        radius = SlidingTabLayout.dimension(context, attrs, "tl_indicator_corner_radius", 3 * density);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            GradientDrawable indicator = null;
            if (selected) {
                indicator = new GradientDrawable();
                indicator.setColor(indicatorColor);
                indicator.setCornerRadius(radius);
            }
            tab.setBackground(indicator);
        }
    }
}
