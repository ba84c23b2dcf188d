/*
 * Supplies a guide component whose getView inflates a fresh course guide layout from the given
 * inflater on every call, reporting ANCHOR_BOTTOM as anchor and FIT_CENTER as fit position.
 */
package com.braveren.papaedu.view.guide.component;

import android.view.LayoutInflater;
import android.view.View;

import com.braveren.papaedu.databinding.CourseGuideLayoutBinding;
import com.braveren.papaedu.view.guide.guideview.Component;

/**
 * 课程页的引导说明，显示在目标下方
 */
public class GuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return CourseGuideLayoutBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }
}
