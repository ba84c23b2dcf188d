/*
 * Handles permission events for the com.qiyukf.unicorn event API. A map from permission names to
 * tip strings turns a requested permission list into one deduplicated message. onEvent shows that
 * message in a dialog and, when the user picks a button, reports success or interception through
 * the supplied callback. onDenyEvent shows a dialog whose buttons only raise toasts.
 */
package com.braveren.papaedu.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {
    private Context context;
    /**
     * Two storage permissions share one tip text, so the set in buildPermissionMessage collapses
     * them.
     */
    private Map<String, String> permissionTips = new HashMap<>();

    public PermissionEvent(Context context) {
        this.context = context;
        permissionTips.put(Manifest.permission.RECORD_AUDIO, "启用麦克风权限，与客服进行语音沟通");
        permissionTips.put(Manifest.permission.CAMERA, "启用相机权限，扫描二维码、拍摄并发送照片");
        permissionTips.put(Manifest.permission.READ_EXTERNAL_STORAGE, "启用相册权限，保存图片到本地或发送文件");
        permissionTips.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "启用相册权限，保存图片到本地或发送文件");
        permissionTips.put("android.permission.READ_MEDIA_AUDIO", "启用麦克风权限，与客服进行语音沟通");
        permissionTips.put("android.permission.READ_MEDIA_IMAGES", "启用相册权限，保存图片到本地或发送图片");
        permissionTips.put("android.permission.READ_MEDIA_VIDEO", "启用相册权限，保存图片到本地或发送视频");
    }

    /**
     * Returns "" for a null or empty list, or when no listed permission has a tip.
     */
    private String buildPermissionMessage(List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            return "";
        }
        // A HashSet drops repeated tips, but its iteration order, and so the order of tips in the
        // message, is not fixed.
        HashSet<String> msg = new HashSet<>();
        for (int i = 0; i < permissions.size(); i++) {
            // Permissions with no entry in the map are skipped.
            if (!TextUtils.isEmpty(permissionTips.get(permissions.get(i)))) {
                msg.add(permissionTips.get(permissions.get(i)));
            }
        }
        if (msg.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Example: CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE give two distinct
        // tips, joined as "tipA、tipB" once the trailing separator is removed.
        for (String message : msg) {
            builder.append(message);
            builder.append("、");
        }

        if (builder.length() > 0) {
            // The separator is a single char, so deleting one char removes exactly the trailing
            // one.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry eventEntry) {
        String permissionDesc = buildPermissionMessage(eventEntry.getPermissionList());
        new AlertDialog.Builder(context)
                .setMessage("您没有：" + (TextUtils.isEmpty(permissionDesc) ? "相关" : permissionDesc) + "权限，\n是否进行其他设置")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Inside this listener, context is the method parameter, which shadows the
                        // field.
                        Toast.makeText(context, "我自己处理没有的权限情况", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "我什么也没有做", Toast.LENGTH_SHORT).show();
                    }
                }).create().show();
        return true;
    }

    @Override
    public void onEvent(final RequestPermissionEventEntry eventEntry,
                        Context context, final EventCallback<RequestPermissionEventEntry> requestPermissionEventEntryEventCallback) {
        // 权限请求使用activity window弹出
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity && ((Activity) wrapper.getBaseContext()).isFinishing()) {
                return;
            }
        }

        // 实现请求通知授权事件的回调接口
        if (eventEntry.getScenesType() == 10) {
            Toast.makeText(this.context, "适配Android13,没有通知栏权限,需要给通知栏权限", Toast.LENGTH_SHORT).show();
            return;
        }

        String permissionDesc = buildPermissionMessage(eventEntry.getPermissionList());
        // The dialog uses the passed-in context. Exactly one of the two callbacks runs, depending
        // on the button pressed.
        new AlertDialog.Builder(context).setMessage(permissionDesc).setPositiveButton("授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissionEventEntryEventCallback.onProcessEventSuccess(eventEntry);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissionEventEntryEventCallback.onInterceptEvent();
            }
        }).create().show();
    }
}
