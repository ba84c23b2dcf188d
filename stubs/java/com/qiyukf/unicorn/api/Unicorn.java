// Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.Unicorn (unicorn SDK, not served
// here). There is no service server: opening the service shows the stand-in's own chat screen
// with the title and source the app gives.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

public class Unicorn {
    private static boolean initialized;
    private static YSFUserInfo userInfo;

    public static boolean isInit() {
        return initialized;
    }

    public static void initSdk() {
        initialized = true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        if (source != null) {
            intent.putExtra(ServiceMessageActivity.EXTRA_SOURCE, source.sourceTitle);
            if (source.productDetail != null) {
                intent.putExtra(ServiceMessageActivity.EXTRA_PRODUCT, source.productDetail.getTitle());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
