/*
 * Tells whether a click comes too soon after the last accepted one. It uses a single static
 * timestamp and view id shared by every caller. Only clicks that pass the check update that state,
 * so a burst of taps is measured from its first accepted click. It also greys out views when
 * disabling them.
 */
package com.braveren.papaedu.utils;

import android.util.Log;
import android.view.View;

/**
 * 防按钮多次狂点，设置 view 是否可用
 *
 */
public class ClickGuard {
    private static long intervalMillis = 1000L;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * 判断两次点击的间隔，如果小于1000毫秒，则认为是快速操作。
     *
     * @return true表示是快速操作，false表示正常
     */
    public static boolean isFastClick() {
        return checkFastClick(-1, intervalMillis);
    }

    /**
     * 判断两次点击的间隔，如果小于1000毫秒，则认为是快速操作。
     *
     * @param viewId 控件ID
     * @return true表示是快速操作，false表示正常
     */
    public static boolean isFastClick(int viewId) {
        return checkFastClick(viewId, intervalMillis);
    }

    public static boolean checkFastClick(int viewId, long diff) {
        // A click is fast only when its id matches the last accepted one and less than diff ms
        // have passed. With diff 1000, id 5 at 0 ms and again at 600 ms is fast, but id 6 at 600
        // ms is accepted and becomes the new reference.
        long time = System.currentTimeMillis();
        long timeD = lastClickTime;
        if (lastButtonId == viewId && timeD > 0 && time - timeD < diff) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastButtonId = viewId;
        return false;
    }

    /**
     * 设置控件是否可用，并调整透明度
     *
     * @param enabled 是否可用
     * @param view    控件
     */
    public static void setViewEnabled(final boolean enabled, View view) {
        if (view == null) return;
        view.setEnabled(enabled);
        // Disabled views drop to half opacity so the disabled state is visible.
        final float alpha = enabled ? 1.0f : 0.5f;
        view.setAlpha(alpha);
    }
}
