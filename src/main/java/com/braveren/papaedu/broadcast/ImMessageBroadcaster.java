/*
 * Fans out each IM message callback to every registered listener, so one object can be handed to
 * the IM layer while several screens subscribe through the addListener and removeListener methods
 * inherited from WeakListenerList. Each callback walks the shared weak-reference list in
 * registration order and forwards its arguments unchanged.
 */
package com.braveren.papaedu.broadcast;

import com.tencent.imsdk.TIMMessage;

import com.braveren.papaedu.classroom.option.ImManager.ImMessageListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Keeps track of multiple IM message listeners and relay notifications to all
 * of them.
 */
public class ImMessageBroadcaster extends WeakListenerList<ImMessageListener> implements ImMessageListener {

    @Override
    public void onNewMessage(TIMMessage msg) {
        // Iterates a copy of the list so a listener that adds or removes listeners from inside its
        // callback does not cause a ConcurrentModificationException; such changes take effect from
        // the next callback.
        for (WeakReference<ImMessageListener> listenerRef : new LinkedList<>(listeners)) {
            ImMessageListener l = listenerRef.get();
            // A null means the listener was garbage collected; its reference is skipped here but
            // stays in the list.
            if (l != null) {
                l.onNewMessage(msg);
            }
        }
    }

    @Override
    public void onRecvTextMessage(String fromUser, String msg) {
        for (WeakReference<ImMessageListener> listenerRef : new LinkedList<>(listeners)) {
            ImMessageListener l = listenerRef.get();
            if (l != null) {
                l.onRecvTextMessage(fromUser, msg);
            }
        }
    }

    @Override
    public void onRecvCustomMessage(String fromUser, byte[] data) {
        for (WeakReference<ImMessageListener> listenerRef : new LinkedList<>(listeners)) {
            ImMessageListener l = listenerRef.get();
            if (l != null) {
                l.onRecvCustomMessage(fromUser, data);
            }
        }
    }

    @Override
    public void onRecvC2CCustomMessage(String fromUser, String data) {
        for (WeakReference<ImMessageListener> listenerRef : new LinkedList<>(listeners)) {
            ImMessageListener l = listenerRef.get();
            if (l != null) {
                l.onRecvC2CCustomMessage(fromUser, data);
            }
        }
    }

    @Override
    public void onRecvBinaryMessage(String fromUser, byte[] data) {
        for (WeakReference<ImMessageListener> listenerRef : new LinkedList<>(listeners)) {
            ImMessageListener l = listenerRef.get();
            if (l != null) {
                l.onRecvBinaryMessage(fromUser, data);
            }
        }
    }

}
