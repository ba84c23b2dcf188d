/*
 * Makes sure TimeSync holds network time before the classroom relies on it. syncTime returns at
 * once. If TimeSync is already synced it posts success; otherwise it starts a thread running
 * SyncTask, which calls requestTime up to five times. The result code returns through
 * notifyResult, which posts to the Handler's thread and calls the listener with 0 and "succ" or 1
 * and "ntp time out". Both the listener and the controller are held weakly, so an owner that has
 * been discarded simply gets no callback.
 */
package com.braveren.papaedu.classroom.common;

import android.os.Handler;
import android.text.TextUtils;

import com.braveren.papaedu.live.core.impl.utils.TimeSync;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class NtpTimeSync {

    static final int SUCCESS_CODE = 0;
    static final int TIMEOUT_CODE = 1;

    static final int MAX_RETRIES = 5;
    static final String DEFAULT_NTP_SERVER = "time1.cloud.tencent.com";
    Handler handler;
    WeakReference<NtpListener> listenerRef;

    public NtpTimeSync(NtpListener listener) {
        TimeSync.initialize();
        // new Handler() binds to the current thread's Looper, so the constructor must run on a
        // thread that has one. Results are delivered on that thread.
        handler = new Handler();
        listenerRef = new WeakReference<>(listener);
    }

    void notifyResult(final int result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                NtpListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onResult(result, result==SUCCESS_CODE?"succ": "ntp time out");
                }
            }
        });
    }

    public void syncTime(final String ntpServer){
        TimeSync timeSync = TimeSync.getInstance();
        if (!timeSync.isSynced()) {
            new Thread(new SyncTask(this, ntpServer)).start();
        } else {
            notifyResult(SUCCESS_CODE);
        }
    }

    static class SyncTask implements Runnable {
        WeakReference<NtpTimeSync> controllerRef;
        final String ntpServer;

        SyncTask(NtpTimeSync controller, final String ntpServer) {
            this.controllerRef = new WeakReference<>(controller);
            // A null or empty server name falls back to DEFAULT_NTP_SERVER.
            this.ntpServer = TextUtils.isEmpty(ntpServer)? DEFAULT_NTP_SERVER : ntpServer;
        }

        @Override
        public void run() {
            int result = SUCCESS_CODE;
            // 请求失败时重试，全部失败则视为超时
            for(int i = 0; i< MAX_RETRIES; ++i) {
                try {
                    TimeSync timeSync = TimeSync.getInstance();
                    timeSync.withServer(this.ntpServer).requestTime();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // This line is reached only after a failed attempt, because success breaks out of
                // the loop. On the fifth failure (i = 4) the result becomes TIMEOUT_CODE.
                if (i+1 == MAX_RETRIES) {
                    result = TIMEOUT_CODE;
                }
            }

            NtpTimeSync controller = controllerRef.get();
            if (controller != null) {
                controller.notifyResult(result);
            }
        }
    }

    public interface NtpListener {
        void onResult(int code, final String desc);
    }
}
