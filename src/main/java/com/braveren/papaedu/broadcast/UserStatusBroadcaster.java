/*
 * Forwards the IM SDK's account status callbacks, forced offline and expired user signature, to
 * every live app-level UserStatusListener, so one instance can be registered with the SDK while
 * several subscribers attach weakly.
 */
package com.braveren.papaedu.broadcast;

import com.tencent.imsdk.TIMUserStatusListener;

import com.braveren.papaedu.classroom.option.ImManager.UserStatusListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Keeps track of multiple IM user status listener and relay notifications to all
 * of them.
 */
public class UserStatusBroadcaster extends WeakListenerList<UserStatusListener> implements TIMUserStatusListener {

    @Override
    public void onForceOffline() {
        // Iterates a copy so a listener can unregister itself while reacting to being forced
        // offline.
        for (WeakReference<UserStatusListener> listenerRef : new LinkedList<>(listeners)) {
            UserStatusListener l = listenerRef.get();
            if (l != null) {
                l.onForceOffline();
            }
        }
    }

    @Override
    public void onUserSigExpired() {
        for (WeakReference<UserStatusListener> listenerRef : new LinkedList<>(listeners)) {
            UserStatusListener l = listenerRef.get();
            if (l != null) {
                l.onUserSigExpired();
            }
        }
    }
}
