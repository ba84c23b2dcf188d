/*
 * Keeps one process-wide binding to RadioPlayService through the application context, plus one
 * lazily built audio cache proxy. The bind is asynchronous: the service reference is set only when
 * onServiceConnected runs, so getRadioPlayService can return null right after bindRadioService.
 * unbindRadioService releases the bind and clears the reference at once.
 */
package com.braveren.papaedu.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.braveren.papaedu.application.MyApplication;
import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 音频播放服务的绑定, shared by the screens that play audio; the service lives while bound.
 */
public class RadioServiceManager {

    private static final RadioServiceManager INSTANCE = new RadioServiceManager();

    private RadioPlayService radioPlayService;
    /**
     * The result of the last bindService call; it guards unbinding, since unbinding a connection
     * that is not bound throws.
     */
    private boolean bound;
    private HttpProxyCacheServer proxyCache;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's LocalBinder, so this works only for a service in
            // the same process.
            radioPlayService = ((RadioPlayService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            radioPlayService = null;
        }
    };

    public static RadioServiceManager getInstance() {
        return INSTANCE;
    }

    private RadioServiceManager() {
    }

    /**
     * Null until the service is connected.
     */
    public RadioPlayService getRadioPlayService() {
        return radioPlayService;
    }

    /**
     * 音频缓存代理
     */
    public HttpProxyCacheServer getProxyCache() {
        // Built on first use and then reused, so every caller shares one proxy.
        if (proxyCache == null) {
            proxyCache = new HttpProxyCacheServer(MyApplication.Companion.getContextProperty());
        }
        return proxyCache;
    }

    public boolean bindRadioService() {
        Context context = MyApplication.Companion.getContextProperty();
        bound = context.bindService(new Intent(context, RadioPlayService.class), connection, Context.BIND_AUTO_CREATE);
        return bound;
    }

    public void unbindRadioService() {
        if (bound) {
            MyApplication.Companion.getContextProperty().unbindService(connection);
            bound = false;
            // Cleared here because unbindService does not call onServiceDisconnected.
            radioPlayService = null;
        }
    }
}
