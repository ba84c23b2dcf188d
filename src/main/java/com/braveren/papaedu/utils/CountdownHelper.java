package com.braveren.papaedu.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.braveren.papaedu.config.AppConfig;

/**
 * 确认弹窗: a title and a text with 取消 and 确定; 确定 goes to the listener with the dialog's type.
 * Type 6 (deleting downloads) asks before deleting when no title is set.
 */
public class CountdownHelper {

    private final Context context;
    private final int type;
    private String title;
    private String content;
    private DeleteListener listener;
    private AlertDialog dialog;

    /**
     * @param anchor the view the dialog opens over
     */
    public CountdownHelper(Context context, int type, View anchor) {
        this.context = context;
        this.type = type;
        if (type == 6) {
            title = "确定删除所选课程吗？";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleteListener(DeleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (DialogInterface d, int which) -> {
                    if (listener != null) {
                        listener.onDeleteConfirmed(String.valueOf(type));
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.TEXT_LIGHT_COLOR);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface DeleteListener {
        void onDeleteConfirmed(String type);
    }
}
