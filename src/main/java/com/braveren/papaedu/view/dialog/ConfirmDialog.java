package com.braveren.papaedu.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示确认弹窗
 */
public class ConfirmDialog {

    /**
     * Shows a message with one button. The button closes the dialog and then calls onConfirm with
     * the button view.
     */
    public static AlertDialog show(Context context, String title, String content, String confirmText,
                                   boolean cancelable, View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, null)
                .show();
        View button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(v);
        });
        return dialog;
    }

    /**
     * Builds, without showing, a dialog with a confirm and a cancel button. Either button closes it
     * and then reports to callback.
     */
    public static AlertDialog create(Context context, String title, String content, String confirmText,
                                     String cancelText, boolean cancelable, Callback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(cancelText, (dialog, which) -> callback.onCancel())
                .create();
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
