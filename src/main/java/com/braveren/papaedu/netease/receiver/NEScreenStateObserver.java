/*
 * Turns the screen-on, screen-off and user-present broadcasts into ScreenStateEnum values for one
 * Observer at a time. A true registerObserver call registers the inner receiver only when no
 * observer is set, and otherwise just swaps the callback. A false call unregisters it and clears
 * the callback, so a non-null observer also means the receiver is registered.
 */
package com.braveren.papaedu.netease.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 锁屏状态: screen on, screen off and unlocked (user present).
 */
public class NEScreenStateObserver {

    public enum ScreenStateEnum {
        SCREEN_ON,
        SCREEN_OFF,
        USER_PRESENT
    }

    private final Context context;
    private Observer<ScreenStateEnum> observer;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read once into a local, so a concurrent unregister that nulls the field between the
            // check and the call cannot cause a null dereference.
            Observer<ScreenStateEnum> current = observer;
            if (current == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                current.onChanged(ScreenStateEnum.SCREEN_ON);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                current.onChanged(ScreenStateEnum.SCREEN_OFF);
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                current.onChanged(ScreenStateEnum.USER_PRESENT);
            }
        }
    };

    public NEScreenStateObserver(Context context) {
        // The receiver is registered on the application context, so it holds no screen alive;
        // register and unregister both go through this one context.
        this.context = context.getApplicationContext();
    }

    /**
     * @param register true to start observing, false to stop
     */
    public void registerObserver(Observer<ScreenStateEnum> observer, boolean register) {
        if (register) {
            if (this.observer == null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_USER_PRESENT);
                context.registerReceiver(receiver, filter);
            }
            this.observer = observer;
        } else if (this.observer != null) {
            // The non-null guard means a false call with nothing registered skips
            // unregisterReceiver, which throws IllegalArgumentException for an unknown receiver.
            context.unregisterReceiver(receiver);
            this.observer = null;
        }
    }
}
