/*
 * Lets the user drag this layout around the screen with one finger, and treats a short tap as a
 * click. On ACTION_DOWN, onTouch records the view's bounds and the raw touch point. On each move,
 * handleTouchAction shifts those bounds by the raw delta through moveWithinBounds and re-lays the
 * view at once. On ACTION_UP, getNewLayoutParams turns the final bounds into layout parameters so
 * the position survives later layout passes. The edge, lastRaw and touchDown fields are shared
 * between these calls, so ACTION_DOWN must come before any move, and the click listener fires only
 * when the finger ends within 5 px of its down point.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braveren.papaedu.utils.AppLog;

/**
 * 可拖动的线性布局
 */
public class DragLinearLayout extends LinearLayout implements View.OnTouchListener,View.OnClickListener {

    private static final int TOP = 21;
    private static final int LEFT = 22;
    private static final int BOTTOM = 23;
    private static final int RIGHT = 24;
    private static final int TOP_LEFT = 17;
    private static final int TOP_RIGHT = 18;
    private static final int BOTTOM_LEFT = 19;
    private static final int BOTTOM_RIGHT = 20;
    private static final int CENTER = 25;
    /**控件的左/右/上/下**/
    private int left, right, top, bottom;
    /**手指第一次触碰屏幕的坐标*/
    private int touchDownX;
    private int touchDownY;

    /**
     * Usable screen limits in pixels, refreshed by initScreenSize; screenHeight is the display
     * height less 40, and moveWithinBounds clamps against both.
     */
    protected int screenHeight;
    protected int screenWidth;

    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE moves the view by the
     * difference from these and then overwrites them.
     */
    protected int lastRawY;
    protected int lastRawX;

    private int dragDirection;
    private OnDragClickListener clickListener;
    /**
     * How far, in pixels, the view may go past any screen edge before moveWithinBounds clamps it.
     */
    private int offset = 20;
    /**
     * Set true at the start of every touch event and cleared only when the finger stays within 5
     * px of its down point on both axes, so onClick can ignore drags.
     */
    private boolean dragged = false;


    /**
     * Installs the view as its own touch listener, so onTouch receives every touch on it.
     */
    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        initScreenSize();
    }

    public DragLinearLayout(Context context) {
        super(context);
        setOnTouchListener(this);
        initScreenSize();
    }

    /**根据触摸的位置，改变控件的大小，直接在视图上显示效果*/
    private void resizeBottom(View v, int diffY) {
        bottom += diffY;
        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
        }
        if ((bottom - top - (2 * offset)) < 200) {
            bottom = top + 200 + (2 * offset);
        }
    }

    /**
     * Shifts all four edges by the same delta, then clamps each side so the view extends at most
     * offset px past a screen edge. The opposite edge is rebuilt from the current width or height,
     * so the size never changes. Example with offset 20 and width 300: left -30 becomes -20, and
     * right becomes 280.
     */
    private void moveWithinBounds(View v, int diffX, int diffY) {
        left += diffX;
        AppLog.error("delDrag", "center oriTop: " + top);
        top += diffY;
        right += diffX;
        bottom += diffY;
        Log.i("DragViewTAG", "DragSurfaceView.center: v.left=" + v.getLeft()
                + ", v.top=" + v.getTop());
        if (left < -offset) {
            Log.e("DragViewTAG", "DragSurfaceView.center: 左侧越界, left=" + left + ", offset=" + offset);
            left = -offset;
            right = left + v.getWidth();
        }
        if (right > screenWidth + offset) {
            Log.e("DragViewTAG", "DragSurfaceView.center: 右侧越界, right=" + right + ", screenWidth=" + screenWidth + ", offset=" + offset);
            right = screenWidth + offset;
            left = right - v.getWidth();
        }
        if (top < -offset) {
            Log.e("DragViewTAG", "DragSurfaceView.center: 顶部越界, top=" + top + ", offset=" + offset);
            top = -offset;
            bottom = top + v.getHeight();
        }
        if (bottom > screenHeight + offset) {
            Log.e("DragViewTAG", "DragSurfaceView.center: 底部越界, bottom=" + bottom + ", screenHeight=" + screenHeight + ", offset=" + offset);
            bottom = screenHeight + offset;
            top = bottom - v.getHeight();
        }
    }

    private void adjustLeft(View v, int diffX) {
        left += diffX;
        if (left < -offset) {
            left = -offset;
        }
        if ((right - left - (2 * offset)) < 200) {
            left = right - (2 * offset) - 200;
        }
    }

    /**
     * Converts the dragged bounds into the parent's params, and returns null for any other params
     * type. In a RelativeLayout, margins and size reproduce the exact dragged box. In a
     * LinearLayout the view snaps to the half that holds its left edge: with screenWidth 1080,
     * left 600 exceeds 540 and gives gravity RIGHT, while left 400 gives margin 0 and gravity
     * LEFT. Only the top margin follows the drag.
     */
    private ViewGroup.LayoutParams getNewLayoutParams() {
        if (this.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)DragLinearLayout.this.getLayoutParams();
            lp.leftMargin = left;
            lp.topMargin = top;
            lp.width = right - left;
            lp.height = bottom - top;
            return lp;
        } else if (this.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)DragLinearLayout.this.getLayoutParams();
            if (left > screenWidth/2) {
                left = screenWidth;
                lParams.leftMargin = screenWidth;//右移了，所以leftMargin变大了
                lParams.gravity = Gravity.RIGHT;
            } else {
                left = 0;
                lParams.leftMargin = 0;
                lParams.gravity = Gravity.LEFT;
            }
            AppLog.error("DragSurfaceView","leftMargin"+lParams.leftMargin);
            lParams.topMargin = top;
            AppLog.error("delDrag", "getNewLayoutParams oriTop: " + top);
            return lParams;
        }
        // A null result makes handleTouchAction fall back to laying out the view directly with the
        // dragged bounds.
        return null;
    }

    private void adjustRight(View v, int diffX) {
        right += diffX;
        if (right > screenWidth + offset) {
            right = screenWidth + offset;
        }
        if ((right - left - (2 * offset)) < 200) {
            right = left + (2 * offset) + 200;
        }
    }

    private void adjustTop(View v, int diffY) {
        top += diffY;
        if (top < -offset) {
            top = -offset;
        }
        if ((bottom - top - (2 * offset)) < 200) {
            top = bottom - (2 * offset) - 200;
        }
    }

    /**移动时整体平移控件，抬起时更新布局参数*/
    protected void handleTouchAction(View v,MotionEvent event, int action) {
        AppLog.error("delDrag", "CENTER: "+dragDirection);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because getX/getY are relative to the view, which
                // itself moves under the finger during the drag.
                moveWithinBounds(v, (int) event.getRawX() - lastRawX, (int) event.getRawY() - lastRawY);
                // 重新layout
                v.layout(left, top, right, bottom);
                // Storing the current point makes the next move apply only its own increment, not
                // the total since ACTION_DOWN.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                Log.i("DragViewTAG", "DragSurfaceView.delDrag:ACTION_MOVE direction=" + dragDirection
                        + ", left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom);
                break;
            case MotionEvent.ACTION_UP:
                ViewGroup.LayoutParams newLayoutParams = getNewLayoutParams();
                if (newLayoutParams != null) {
                    Log.i("DragViewTAG", "DragSurfaceView.delDrag:ACTION_UP width=" + newLayoutParams.width + ", height="
                            + newLayoutParams.height);
                    // Committing layout params keeps the new position, which a plain layout() call
                    // can lose when the parent lays out again.
                    this.setLayoutParams(newLayoutParams);
                } else {
                    Log.e("DragViewTAG", "DragSurfaceView.delDrag:ACTION_UP 父组件类型？");
                    v.layout(left, top, right, bottom);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取手指所处的是边还是角(含边框的宽度，在这个范围内都属于"边")
     * */
    protected int getTouchDirection(View v, int x, int y) {
        AppLog.error("getDirection","x: "+x+" |y: "+y);
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();
        // Zones are bands 40 px wide along each side, in view-relative coordinates, and corners
        // are tested first so a point in two bands counts as a corner. Example for a 300x200 view:
        // (10, 190) is within 40 of the left edge and of the bottom edge (200 - 190 = 10), giving
        // BOTTOM_LEFT.
        if (x < 40 && y < 40) {
            return TOP_LEFT;
        }
        if (y < 40 && right - left - x < 40) {
            return TOP_RIGHT;
        }
        if (x < 40 && bottom - top - y < 40) {
            return BOTTOM_LEFT;
        }
        if ((right - left - x < 40) && (bottom - top - y < 40)) {
            return BOTTOM_RIGHT;
        }
        if (x < 40) {
            return LEFT;
        }
        if (y < 40) {
            return TOP;
        }
        if (right - left - x < 40) {
            return RIGHT;
        }
        if (bottom - top - y < 40) {
            return BOTTOM;
        }
        return CENTER;
    }

    /**
     * The cast requires LinearLayout.LayoutParams. The horizontal margin comes from the stored
     * left field, not a parameter. Width and height apply only when both are positive, so passing
     * 0 keeps the current size.
     */
    public void updateLayout(int top, int width, int height) {
        initScreenSize();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) DragLinearLayout.this.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        if (width > 0 && height > 0) {
            lp.width = width;
            lp.height = height;
        }
        DragLinearLayout.this.setLayoutParams(lp);
    }

    public void initScreenSize() {
        screenHeight = getResources().getDisplayMetrics().heightPixels - 40;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Log.i("DragViewTAG", "DragSurfaceView.initScreenW_H: screenWidth=" + screenWidth + ", screenHeight=" + screenHeight);
    }

    @Override
    public void onClick(View v) {
        // Suppresses the click after a real drag; onTouch calls this directly on ACTION_UP.
        if(dragged)
            return;
        if(clickListener != null)
            clickListener.onDragClick(v);
    }


    public interface OnDragClickListener{

        void onDragClick(View view);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Assumed to be a drag first; the checks below clear the flag when the finger has moved
        // less than 5 px on both axes from the down point.
        dragged = true;
        if(action == MotionEvent.ACTION_DOWN){
            // Snapshot of the current bounds, which later moves change incrementally.
            left = v.getLeft();
            right = v.getRight();
            top = v.getTop();
            AppLog.error("delDrag", "onTouch oriTop: " + top);
            bottom = v.getBottom();
            lastRawY = (int) event.getRawY();
            lastRawX = (int) event.getRawX();
            touchDownX = lastRawX;
            touchDownY = lastRawY;
            // Uses view-relative coordinates, unlike the raw ones stored above.
            dragDirection = getTouchDirection(v, (int) event.getX(), (int) event.getY());
        }else if(action == MotionEvent.ACTION_MOVE){
            if (Math.abs(event.getRawX() - touchDownX) < 5.0 && Math.abs(event.getRawY() - touchDownY) < 5.0) {
                dragged = false;
            }
        }
        // On ACTION_UP this runs before the tap check, so the layout params are committed even for
        // a tap.
        handleTouchAction(v,event,action);
        if(action == MotionEvent.ACTION_UP) {
            if (Math.abs(event.getRawX() - touchDownX) < 5.0 && Math.abs(event.getRawY() - touchDownY) < 5.0) {
                dragged = false;
            }
            onClick(DragLinearLayout.this);
            dragDirection = 0;
        }
        invalidate();
        // Returning true consumes the gesture, so the later MOVE and UP events reach this
        // listener.
        return true;
    }

    public void setClickListener(OnDragClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
