/*
 * Keeps every registered activity in one process-wide static list so code anywhere can finish them
 * all, finish one by class, or finish a batch queued in pendingFinish. Entries join only through
 * addActivity, and finishAll leaves them in the list.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();

    public static List<Activity> pendingFinish = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes each queued activity that is not already finishing and drops it from activities,
     * then empties the queue so a later call does not repeat it. Queued activities that were
     * already finishing stay in activities.
     */
    public static void finishPending() {
        if (pendingFinish != null) {
            for (Activity activity : pendingFinish) {
                if (!activity.isFinishing()) {
                    activity.finish();
                    activities.remove(activity);
                }
            }
            pendingFinish.clear();
        }
    }

    /**
     * Only the first registered activity whose exact runtime class equals cls matches, so
     * subclasses do not. The immediate return keeps the loop from going on over the list it has
     * just changed.
     */
    public static void finishActivity(Class<? extends Activity> cls) {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity.getClass().equals(cls)) {
                    removeActivity(activity);
                    activity.finish();
                    return;
                }
            }
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

}
