// Stand-in for TRTC's com.tencent.trtc.TRTCCloud (LiteAVSDK_Professional 9.1.10566 loads native
// libraries, so it can't run on the JVM). There is no media server and no media: a room is the
// set of clouds in it on this device (the shared one and any sub clouds), and each cloud's
// listener hears it enter and leave, the others come and go, and their camera and microphone
// turn on and off. Callbacks come on the main thread, as from the SDK.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class TRTCCloud {
    private static final Map<Integer, List<TRTCCloud>> rooms = new HashMap<>();
    private static TRTCCloud shared;

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private boolean videoOn;
    private boolean audioOn;
    /** Remote users whose sound this cloud doesn't play. */
    private final Set<String> mutedRemoteAudio = new HashSet<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) {
            shared = new TRTCCloud();
        }
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        if (shared != null) {
            shared.exitRoom();
            shared = null;
        }
    }

    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        List<TRTCCloud> others;
        synchronized (rooms) {
            List<TRTCCloud> room = rooms.get(params.roomId);
            if (room == null) {
                room = new ArrayList<>();
                rooms.put(params.roomId, room);
            }
            others = new ArrayList<>(room);
            room.add(this);
        }
        this.params = params;
        report(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        for (TRTCCloud other : others) {
            report(other.arrival());
            other.report(arrival());
        }
    }

    public void exitRoom() {
        if (params == null) {
            return;
        }
        String userId = params.userId;
        for (TRTCCloud other : leaveRoom()) {
            other.report(l -> l.onRemoteUserLeaveRoom(userId, 0));
        }
        params = null;
        report(l -> l.onExitRoom(0));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        videoOn = true;
        tellOthers(true, true);
    }

    public void stopLocalPreview() {
        videoOn = false;
        tellOthers(true, false);
    }

    public void startLocalAudio() {
        audioOn = true;
        tellOthers(false, true);
    }

    public void stopLocalAudio() {
        audioOn = false;
        tellOthers(false, false);
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) {
            mutedRemoteAudio.add(userId);
        } else {
            mutedRemoteAudio.remove(userId);
        }
    }

    private List<TRTCCloud> leaveRoom() {
        synchronized (rooms) {
            List<TRTCCloud> room = rooms.get(params.roomId);
            room.remove(this);
            if (room.isEmpty()) {
                rooms.remove(params.roomId);
            }
            return new ArrayList<>(room);
        }
    }

    /** What another member of the room hears when this cloud is found there. */
    private Consumer<TRTCCloudListener> arrival() {
        String userId = params.userId;
        boolean video = videoOn;
        boolean audio = audioOn;
        return l -> {
            l.onRemoteUserEnterRoom(userId);
            if (video) {
                l.onUserVideoAvailable(userId, true);
            }
            if (audio) {
                l.onUserAudioAvailable(userId, true);
            }
        };
    }

    private void tellOthers(boolean video, boolean available) {
        if (params == null) {
            return;
        }
        String userId = params.userId;
        List<TRTCCloud> others;
        synchronized (rooms) {
            others = new ArrayList<>(rooms.get(params.roomId));
        }
        others.remove(this);
        for (TRTCCloud other : others) {
            other.report(l -> {
                if (video) {
                    l.onUserVideoAvailable(userId, available);
                } else {
                    l.onUserAudioAvailable(userId, available);
                }
            });
        }
    }

    private void report(Consumer<TRTCCloudListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
