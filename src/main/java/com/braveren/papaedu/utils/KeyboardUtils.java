/*
 * Static helpers around the system InputMethodManager: hiding the soft keyboard via the activity's
 * decor-view window token or a given view's token, toggling it, and asking it to show for a view.
 * Only hideKeyboard checks for a missing service.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /*
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was shown, unlike HIDE_NOT_ALWAYS below.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0); // 强制隐藏键盘
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context activity, View editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //强制显示或者关闭系统键盘
    public static void toggleSoftInput2(Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show flags 0 means a toggle that opens the keyboard opens it without SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInput2(Context activity, View editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input method normally only shows for a view that currently has focus.
        imm.showSoftInput(editText, 0);
    }
}
