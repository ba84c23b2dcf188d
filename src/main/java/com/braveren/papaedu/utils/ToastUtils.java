/*
 * Shows toasts from static helpers, keeping the last view toast and the last text toast in two
 * static fields. Before a new one is shown, the previous toast of the same kind is cancelled. Text
 * toasts use the application context, and empty text is ignored.
 */
package com.braveren.papaedu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.braveren.papaedu.application.MyApplication;

/**
 * 避免toast重复显示:显示新的toast前取消上一个
 */
public class ToastUtils {
    private static Toast viewToast;
    private static Toast textToast;
    private static int toastDuration;


    /**
     * @param view    toast显示的内容
     * @param gravity 吐司显示的位置    Gravity.TOP|Gravity.CENTER_HORIZONTAL,...
     */
    public static void showToastView(View view, int gravity) {
        if (viewToast != null) {
            viewToast.cancel();
        }
        // The context comes from MyApplication, not from the caller.
        viewToast = new Toast(MyApplication.Companion.getContextProperty());
        viewToast.setDuration(Toast.LENGTH_SHORT);
        viewToast.setGravity(gravity, 0, 0);
        viewToast.setView(view);
        viewToast.show();
    }

    public static void showToastInContext(Context context, String text) {
        if (TextUtils.isEmpty(text))
            return;
        if (textToast == null) {
            // The application context keeps the toast from holding a reference to an activity.
            textToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        } else {
            textToast.cancel();
            // The toast is created as LENGTH_LONG, but the next line sets it to LENGTH_SHORT, and
            // that setting is the one used.
            textToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            textToast.setDuration(Toast.LENGTH_SHORT);
        }
        textToast.setText(text);
        textToast.show();
    }

    public static void show(Context context, String text) {
        showToastInContext(context, text);
    }

    public static void showToast(String text) {
        // Uses the context held by MyApplication, so no caller context is needed.
        showToastInContext(MyApplication.Companion.getContextProperty(), text);
    }
}
