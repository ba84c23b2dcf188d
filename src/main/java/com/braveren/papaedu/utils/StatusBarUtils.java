/*
 * Sets up the status bar in one of two ways that share the same first steps: clear
 * translucent-status, let the window draw the bar background, then set its colour. setColor with
 * an alpha clears LAYOUT_FULLSCREEN, so content starts below the bar. setTranslucentForImageView
 * sets LAYOUT_FULLSCREEN and LAYOUT_STABLE so content runs under the bar, and can push one view
 * down by the bar height. Most public overloads just forward to setTranslucentForImageView.
 * setLightStatusBar adds the dark-icon flag on top of whatever flags are already set.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: a coloured bar above the content, or a transparent bar with the content drawn under it.
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color) {
        // Alpha 0 keeps the colour unchanged.
        setColor(activity, color, 0);
    }

    /**
     * @param alpha 0 (the colour as it is) to 255 (black)
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blend(color, alpha));
        View decor = window.getDecorView();
        // Clearing LAYOUT_FULLSCREEN undoes an earlier transparent setup so content sits below the
        // bar again; all other visibility flags are kept by the mask.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Transparent bar tinted with color; offsetView, if given, is moved down by the bar height.
     */
    public static void setColor(Activity activity, int color, View offsetView) {
        // Despite the name, this gives the transparent, content-under-bar setup, not the one used
        // by the other setColor overloads.
        setTranslucentForImageView(activity, color, offsetView);
    }

    public static void setStatusBarColor(Activity activity, int color, View offsetView) {
        setTranslucentForImageView(activity, color, offsetView);
    }

    public static void setStatusBar(Activity activity) {
        setTranslucentForImageView(activity, 0, null);
    }

    public static void setStatusBar(Activity activity, int color, View offsetView) {
        setTranslucentForImageView(activity, color, offsetView);
    }

    public static void setTranslucentStatusBar(Activity activity, int color, View offsetView) {
        setTranslucentForImageView(activity, color, offsetView);
    }

    public static void setTranslucent(Activity activity, int color, View offsetView) {
        setTranslucentForImageView(activity, color, offsetView);
    }

    public static void setTransparent(Activity activity) {
        setTranslucentForImageView(activity, 0, null);
    }

    public static void setTransparent(Activity activity, int color, View offsetView) {
        setTranslucentForImageView(activity, color, offsetView);
    }

    public static void setTranslucentForImageView(Activity activity, int color, View offsetView) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // OR keeps any flags already set, such as the light-icon flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Only a view with margin layout params is moved; any other view stays where it is.
        if (offsetView != null && offsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            // The bar height is added to the existing margin, not set, so calling this twice on
            // the same view shifts it down twice.
            params.topMargin += ScreenUtil.getStatusBarHeight(activity);
            offsetView.setLayoutParams(params);
        }
    }

    /**
     * 状态栏深色图标
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // No method in this class clears this flag once set, so icons stay dark until code
        // elsewhere removes it.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Applies the transparent bar with dark icons again, e.g. when a tab is shown.
     */
    public static void updateStatusBar(Activity activity) {
        setTranslucentForImageView(activity, 0, null);
        setLightStatusBar(activity);
    }

    private static int blend(int color, int alpha) {
        // a is the share of each channel kept: alpha 0 gives 1, so the colour is unchanged, and
        // alpha 255 gives 0, so the colour is black. For red 100 with alpha 128, a is about 0.498,
        // and 100 × 0.498 + 0.5 = 50.3 truncates to 50. Adding 0.5 rounds to the nearest value,
        // and the colour's own alpha channel is passed through untouched.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
