package com.braveren.papaedu.view.guide.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的一块说明内容，摆在高亮目标的上方或下方
 */
public interface Component {

    /** Placed above the target. */
    int ANCHOR_TOP = 1;
    /** Placed below the target. */
    int ANCHOR_BOTTOM = 2;

    /** Left edge lines up with the target's left edge. */
    int FIT_START = 1;
    /** Centred on the target. */
    int FIT_CENTER = 2;
    /** Right edge lines up with the target's right edge. */
    int FIT_END = 3;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();
}
