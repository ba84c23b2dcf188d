/*
 * Serves as a guide component that is its own view: the constructor inflates the bar tip layout
 * into this FrameLayout, and getView ignores the inflater and returns this same instance, with
 * ANCHOR_BOTTOM and FIT_START as placement.
 */
package com.braveren.papaedu.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.braveren.papaedu.databinding.LayoutBarTipBinding;
import com.braveren.papaedu.view.guide.guideview.Component;

/**
 * 标题栏按钮的提示气泡，作为引导组件显示在按钮下方
 */
public class BarTipView extends FrameLayout implements Component {

    public BarTipView(Context context) {
        super(context);
        LayoutBarTipBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return this;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }
}
