/*
 * Lets a finger drag this SurfaceView inside its parent: each move shifts it by the finger's
 * change in screen coordinates since the last event, clamped to the parent's size.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

/**
 * 可以用手指拖动位置的SurfaceView，拖动范围限制在父布局内
 */
public class DragSurfaceView extends SurfaceView {

    private float lastRawX;
    private float lastRawY;

    public DragSurfaceView(Context context) {
        super(context);
    }

    public DragSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay steady while the view moves under the finger.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float newX = getX() + event.getRawX() - lastRawX;
                float newY = getY() + event.getRawY() - lastRawY;
                View parent = (View) getParent();
                if (parent != null) {
                    // Example: x 100 dragged 30 px gives 130, kept within 0..300 for a 500 px
                    // parent and 200 px view; a parent narrower than the view pins it at 0.
                    newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
                    newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
                }
                setX(newX);
                setY(newY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
