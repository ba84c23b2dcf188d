/*
 * Draws a dimming layer over an activity with a hole cut around one target view, and places each
 * configured component's view above or below that hole. show() picks the container, reads the
 * target's bounds relative to it, inflates the components into a MaskView and adds it; dismiss()
 * takes it out again, after the exit animation if one is set. The maskView field is the showing
 * state that both methods check, and the listener hears onShown after adding and onDismiss after
 * removal. Touches on the mask close the guide when autoDismiss is set.
 */
package com.braveren.papaedu.view.guide.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * 引导层：半透明遮罩盖住界面，在目标View处挖出高亮区域，并在旁边摆放说明组件
 */
public class Guide {

    private final GuideBuilder config;
    private ViewGroup container;
    private MaskView maskView;
    /**
     * Read only by targetRect(), so a change takes effect at the next show().
     */
    private boolean shouldCheckLocInWindow = true;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * When true (the default) the target's position is read with getLocationInWindow, otherwise
     * with getLocationOnScreen.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        // A second show() while the mask is attached adds nothing.
        if (maskView != null) {
            return;
        }
        // The container must be set before targetRect() runs on the next line, because the
        // target's bounds are measured against it.
        container = config.offscreenShadow
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        maskView = new MaskView(activity, targetRect());
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            // The tag is how MaskView.onLayout gets back each child's anchor and fit position.
            view.setTag(component);
            maskView.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called after the mask is added, so the listener sees it attached.
        if (config.guideListener != null) {
            config.guideListener.onShown();
        }
    }

    /**
     * Removes the guide and reports onDismiss. Does nothing when the guide is not showing.
     */
    public void dismiss() {
        if (maskView == null) {
            return;
        }
        final MaskView view = maskView;
        // Clearing the field first makes a repeated dismiss, such as another tap during the exit
        // animation, return early instead of starting a second removal.
        maskView = null;
        // -1 is the builder's default and means no exit animation.
        if (config.exitAnimationId != -1) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), config.exitAnimationId);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The mask stays attached, and onDismiss waits, until the animation has
                    // finished.
                    remove(view);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
        } else {
            remove(view);
        }
    }

    private void remove(MaskView view) {
        container.removeView(view);
        if (config.guideListener != null) {
            config.guideListener.onDismiss();
        }
    }

    /**
     * The target's bounds relative to the container the mask is added to.
     */
    private RectF targetRect() {
        int[] target = new int[2];
        // Subtracting the container's origin gives container-local coordinates; e.g. target at
        // (40, 300) and content view at (0, 72) give a rect from (40, 228), as wide and tall as
        // the target.
        int[] parent = new int[2];
        if (shouldCheckLocInWindow) {
            config.targetView.getLocationInWindow(target);
            container.getLocationInWindow(parent);
        } else {
            config.targetView.getLocationOnScreen(target);
            container.getLocationOnScreen(parent);
        }
        float left = target[0] - parent[0];
        float top = target[1] - parent[1];
        return new RectF(left, top, left + config.targetView.getWidth(),
                top + config.targetView.getHeight());
    }

    private class MaskView extends FrameLayout {

        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path maskPath = new Path();
        private final RectF target;

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            // FrameLayout skips onDraw unless this is cleared, so the mask would never be drawn.
            setWillNotDraw(false);
            maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            maskPath.reset();
            // Under even-odd filling, the area covered by both the full rectangle and the target
            // shape is left unfilled, which makes the hole.
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                // The target shape inside the full rectangle is left out by the even-odd rule.
                if (config.highlightStyle == GuideBuilder.STYLE_CIRCLE) {
                    // Half the longer side, so a 100 by 60 target gets radius 50 and the circle
                    // spans its full width.
                    float radius = Math.max(target.width(), target.height()) / 2;
                    maskPath.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
                } else {
                    // The setting is in dp; 8 at density 2 gives a 16 px corner.
                    float corner = config.highTargetCorner * getResources().getDisplayMetrics().density;
                    maskPath.addRoundRect(target, corner, corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(maskPath, maskPaint);
            // Children are drawn after onDraw, so the components appear on top of the mask.
            super.onDraw(canvas);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The FrameLayout measure pass is kept, but its layout is replaced: each child goes
            // beside the target instead of by gravity.
            int width = r - l;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int left;
                switch (component.getFitPosition()) {
                    case Component.FIT_START:
                        left = (int) target.left;
                        break;
                    case Component.FIT_END:
                        left = (int) target.right - childWidth;
                        break;
                    // Any fit value other than start or end is treated as centred.
                    default:
                        left = (int) target.centerX() - childWidth / 2;
                        break;
                }
                // Kept inside the mask horizontally.
                left = Math.max(0, Math.min(left, width - childWidth));
                // Any anchor other than ANCHOR_TOP puts the child under the target; top is not
                // clamped, so a tall child above a high target can extend past the top edge.
                int top = component.getAnchor() == Component.ANCHOR_TOP
                        ? (int) target.top - childHeight
                        : (int) target.bottom;
                child.layout(left, top, left + childWidth, top + childHeight);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable) {
                // The touch goes on to the views below; the guide closes on the way.
                if (event.getAction() == MotionEvent.ACTION_DOWN && config.autoDismiss) {
                    dismiss();
                }
                // Returning false leaves the gesture to the views below, so this view gets no
                // later events of it.
                return false;
            }
            // Consuming every event blocks the screen below; closing waits for the finger to lift.
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
