// Stand-in for the SuperPlayer kit's com.tencent.liteav.demo.superplayer.SuperPlayerView (a demo
// source module nobody publishes, over LiteAV's native player), with the app copy's members. It
// decodes no media: the length comes from the file's duration tag, and a one-second clock
// reports prepared, begin, progress (in seconds) and completion to the app's callback. A title
// bar (tap: back) and a full-screen toggle are its only controls; full screen turns the activity
// to landscape.
package com.tencent.liteav.demo.superplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

public class SuperPlayerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.PREPARE;
    private TextView titleBar;
    private TextView fullScreenButton;
    private int screenRotation;
    private boolean longPressEnable;
    private long position;
    private long duration;

    public SuperPlayerView(Context context) {
        super(context);
        init();
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        titleBar = new TextView(getContext());
        titleBar.setOnClickListener(v -> {
            if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            } else if (callback != null) {
                callback.onClickSmallReturnBtn();
            }
        });
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullScreenButton = new TextView(getContext());
        fullScreenButton.setText("[ ]");
        fullScreenButton.setOnClickListener(v -> switchPlayMode(playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN));
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void play(String url) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        playWithModel(model);
    }

    public void playWithModel(SuperPlayerModel model) {
        handler.removeCallbacks(tick);
        titleBar.setText(model.title);
        position = 0;
        duration = readDuration(model.url);
        playerState = SuperPlayerDef.PlayerState.PREPARE;
        // Prepared and begin are reported back to back on the next main-thread pass, since nothing
        // loads, where a real player waits until the media is ready.
        handler.post(() -> {
            if (callback != null) {
                callback.onPrepared();
            }
            playerState = SuperPlayerDef.PlayerState.PLAYING;
            if (callback != null) {
                callback.onPlayBegin(model.title);
            }
            handler.postDelayed(tick, 1000);
        });
    }

    private static long readDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Long.parseLong(millis) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void tick() {
        if (playerState != SuperPlayerDef.PlayerState.PLAYING) {
            return;
        }
        position++;
        // With duration 0 (no readable duration tag) finished stays false, so progress counts on
        // without end and onCompletion never comes, unlike a real player, which ends at the end of
        // the media; e.g. duration 3 gives ticks of 1/3, 2/3, 3/3, then completion.
        boolean finished = duration > 0 && position >= duration;
        if (finished) {
            position = duration;
        }
        if (callback != null) {
            callback.updateProgress(position, duration);
        }
        if (finished) {
            playerState = SuperPlayerDef.PlayerState.END;
            if (callback != null) {
                callback.onCompletion();
            }
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * Only the counter moves; nothing is reported until the next tick, and a seek after END does
     * not start the clock again.
     */
    public void seek(int seconds) {
        position = duration > 0 ? Math.min(seconds, duration) : seconds;
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
            handler.removeCallbacks(tick);
        }
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            playerState = SuperPlayerDef.PlayerState.PLAYING;
            handler.postDelayed(tick, 1000);
        }
    }

    public void resetPlayer() {
        handler.removeCallbacksAndMessages(null);
        playerState = SuperPlayerDef.PlayerState.PREPARE;
        position = 0;
        duration = 0;
    }

    /**
     * Only pending clock steps are dropped; state, mode and callback stay as they are, and there
     * is no player to free.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == playerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = playerMode;
        playerMode = mode;
        Activity activity = findActivity();
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (activity != null) {
                activity.setRequestedOrientation(screenRotation == 1
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (callback != null) {
                callback.onStartFullScreenPlay();
            }
        } else if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (callback != null) {
                callback.onStopFullScreenPlay();
            }
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setWindowTopVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideFullScreen(boolean hide) {
        fullScreenButton.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setSmallVideo(boolean small) {
        setWindowTopVisible(!small);
        hideFullScreen(small);
    }

    /** There is no lock control here, so the screen is never locked. */
    public boolean isLockScreen() {
        return false;
    }

    public void setLongPressEnable(boolean enable) {
        this.longPressEnable = enable;
    }

    public void setScreenRotation(int rotation) {
        this.screenRotation = rotation;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlayBegin(String name);

        void onPrepared();

        void updateProgress(long current, long duration);

        void onCompletion();
    }
}
