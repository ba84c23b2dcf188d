/*
 * Relays real-time audio/video room events to every registered RtcEventListener, acting as the
 * single RtcEventListener given to the room layer while any number of subscribers register through
 * WeakListenerList. Every callback follows the same pattern: copy the weak-reference list, resolve
 * each reference, and forward the arguments unchanged to listeners that are still alive, in
 * registration order. Listeners are held weakly, so a subscriber that is no longer strongly
 * referenced elsewhere silently stops receiving events.
 */
package com.braveren.papaedu.broadcast;

import com.tencent.trtc.TRTCCloudDef;

import com.braveren.papaedu.classroom.option.ImManager.RtcEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RtcListenerBroadcaster extends WeakListenerList<RtcEventListener> implements RtcEventListener {
    @Override
    public void onError(int i, String s) {
        // The copy lets a listener unregister itself, for example on onError, without breaking the
        // loop; nothing catches exceptions, so one listener throwing stops delivery to the
        // listeners after it.
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            // Collected listeners are skipped here, not pruned from the list.
            if (l != null) {
                l.onError(i, s);
            }
        }
    }

    @Override
    public void onWarning(int i, String s) {
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onWarning(i, s);
            }
        }
    }

    @Override
    public void onEnterRoom() {
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onEnterRoom();
            }
        }
    }

    @Override
    public void onExitRoom() {
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onExitRoom();
            }
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String s) {
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onRemoteUserEnterRoom(s);
            }
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String s, int i) {
        // The string and int are passed through untouched; this class does not interpret them.
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onRemoteUserLeaveRoom(s, i);
            }
        }
    }

    @Override
    public void onSpeedTestResult(List<String> result) {
        // The same List instance goes to every listener, so a listener that modifies it changes
        // what later listeners see.
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onSpeedTestResult(result);
            }
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        // Availability flags are forwarded as received and nothing is cached, so a listener
        // registered after a flag last changed never receives the earlier value.
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onUserVideoAvailable(userId, available);
            }
        }
    }

    @Override
    public void onUserSubStreamAvailable(String s, boolean b) {
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onUserSubStreamAvailable(s, b);
            }
        }
    }

    @Override
    public void onUserAudioAvailable(String s, boolean b) {
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onUserAudioAvailable(s, b);
            }
        }
    }

    @Override
    public void onUserVoiceVolume(List<String> list) {
        // As with the speed test result, the volume list is shared by all listeners rather than
        // copied per call.
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onUserVoiceVolume(list);
            }
        }
    }

    @Override
    public void onUserAudioMuteChanged(String userId, boolean mute) {
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onUserAudioMuteChanged(userId, mute);
            }
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        // Both the local quality object and the ArrayList of remote qualities are forwarded by
        // reference to each live listener in turn.
        for (WeakReference<RtcEventListener> listenerRef : new LinkedList<>(listeners)) {
            RtcEventListener l = listenerRef.get();
            if (l != null) {
                l.onNetworkQuality(trtcQuality, arrayList);
            }
        }
    }

}
