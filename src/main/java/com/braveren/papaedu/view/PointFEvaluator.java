/*
 * Gives a point on a quadratic Bezier curve from start through the fixed control point to end, for
 * an animator to move along.
 */
package com.braveren.papaedu.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线的估值器，用于加入购物车的抛物线动画
 */
public class PointFEvaluator implements TypeEvaluator<PointF> {

    private final PointF controlPoint;

    public PointFEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float rest = 1 - fraction;
        // Example: fraction 0.5 with x values 0, 100 and 0 gives 0.25*0 + 0.5*100 + 0.25*0 = 50.
        float x = rest * rest * startValue.x + 2 * fraction * rest * controlPoint.x
                + fraction * fraction * endValue.x;
        float y = rest * rest * startValue.y + 2 * fraction * rest * controlPoint.y
                + fraction * fraction * endValue.y;
        return new PointF(x, y);
    }
}
