package com.braveren.papaedu.view.guide.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的配置，createGuide生成Guide
 */
public class GuideBuilder {

    /** Highlight shapes for setHighlightStyle. */
    public static final int STYLE_RECT = 0;
    public static final int STYLE_CIRCLE = 1;

    View targetView;
    /** Mask darkness, 0 (clear) to 255 (black). */
    int alpha = 150;
    int highlightStyle = STYLE_RECT;
    /** Corner radius of the rectangle highlight, in dp. */
    int highTargetCorner;
    boolean overlayTarget;
    boolean outsideTouchable;
    boolean autoDismiss = true;
    boolean offscreenShadow;
    int exitAnimationId = -1;
    GuideListener guideListener;
    final List<Component> components = new ArrayList<>();

    /**
     * The view to highlight. Its position is read when the guide is shown.
     */
    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * @param style STYLE_RECT (0) or STYLE_CIRCLE (1)
     */
    public GuideBuilder setHighlightStyle(int style) {
        this.highlightStyle = style;
        return this;
    }

    /**
     * @param corner corner radius of the rectangle highlight, in dp
     */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    /**
     * When true the mask covers the target too, so no hole is cut around it.
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * When true, touches go through the mask to the views below it.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * When true (the default), a tap anywhere on the mask dismisses the guide.
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * When true the mask also covers the status bar; otherwise only the activity's content.
     */
    public GuideBuilder setOffscreenShadow(boolean offscreenShadow) {
        this.offscreenShadow = offscreenShadow;
        return this;
    }

    public GuideBuilder setExitAnimationId(int exitAnimationId) {
        this.exitAnimationId = exitAnimationId;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener guideListener) {
        this.guideListener = guideListener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface GuideListener {
        void onShown();

        void onDismiss();
    }
}
