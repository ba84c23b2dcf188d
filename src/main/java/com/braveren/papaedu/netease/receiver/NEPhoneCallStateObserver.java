package com.braveren.papaedu.netease.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.braveren.papaedu.application.MyApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 来电状态: observers get 0 when no call is going on and 1 while the phone rings or a call is
 * taken.
 */
public class NEPhoneCallStateObserver {

    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 1;

    private static final NEPhoneCallStateObserver INSTANCE = new NEPhoneCallStateObserver();

    private final List<Observer<Integer>> observers = new CopyOnWriteArrayList<>();
    private boolean listening;
    private final Handler main = new Handler(Looper.getMainLooper());

    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            int callState = state == TelephonyManager.CALL_STATE_IDLE ? STATE_IDLE : STATE_CALLING;
            // handed on from the main looper, as the system's callback arrives after the caller's onCreate
            main.post(() -> {
                for (Observer<Integer> observer : observers) {
                    observer.onChanged(callState);
                }
            });
        }
    };

    public static NEPhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    private NEPhoneCallStateObserver() {
    }

    /**
     * @param register true to add the observer, false to remove it
     */
    public void registerObserver(Observer<Integer> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
        TelephonyManager telephony = (TelephonyManager) MyApplication.Companion.getContextProperty()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (!observers.isEmpty() && !listening) {
            telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            listening = true;
        } else if (observers.isEmpty() && listening) {
            telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
            listening = false;
        }
    }
}
