/*
 * Keeps at most one loading dialog in a static field: every show first dismisses the previous one,
 * then builds a spinner with an optional message in code and shows it. The other show, hide and
 * dismiss names only forward to show(context, message, cancelable) or dismiss.
 */
package com.braveren.papaedu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗。同一时间只显示一个，新的show会先关闭旧的
 */
public class LoadingDialog {

    /**
     * Shared across all callers, so any dismiss closes whichever dialog was shown last.
     */
    private static Dialog dialog;

    /**
     * Shows a loading dialog that the back key can close.
     */
    public static void show(Context context, String message) {
        show(context, message, true);
    }

    /**
     * @param message    shown under the spinner; an empty message shows the spinner alone
     * @param cancelable whether the back key closes the dialog
     */
    public static void show(Context context, String message, boolean cancelable) {
        // Closing the old dialog first keeps repeated show calls from stacking dialogs.
        dismiss();
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, e.g. 32 px at density 2; the message gets half of it above.
        int padding = (int) (16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.WHITE);
            messageView.setPadding(0, padding / 2, 0, 0);
            content.addView(messageView);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window leaves only the rounded content background visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(cancelable);
        // Outside taps never close it; cancelable only governs the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    public static void showCancelable(Context context, String message, boolean cancelable) {
        show(context, message, cancelable);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is no longer showing, e.g. after the back key closed it, so
        // no stale dialog is kept.
        dialog = null;
    }

    public static void hide() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }
}
