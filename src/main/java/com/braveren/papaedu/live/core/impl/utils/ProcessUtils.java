package com.braveren.papaedu.live.core.impl.utils;

import android.app.Activity;
import android.content.Context;

public class ProcessUtils {

    /**
     * False for a missing context or an activity that is finishing or destroyed.
     */
    public static boolean isValidContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
