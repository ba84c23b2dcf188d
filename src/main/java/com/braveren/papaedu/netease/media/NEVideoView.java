/*
 * Stacks a full-size SurfaceView, a cover ImageView above it and, when set, a media controller on
 * top, and runs playback as its own clock. While playing, the position is basePosition plus the
 * uptime elapsed since startedAt, scaled by speed. Pause, seek and speed changes fold the elapsed
 * time into basePosition and restart the clock. Background, screen-off and call interruptions all
 * go through suspend and resume, which record in resumePending whether playback was running.
 */
package com.braveren.papaedu.netease.media;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网易点播视频控件: a video surface with the cover picture until playback starts, and the media
 * controller over it (a tap shows or hides it). The NetEase player decodes nothing here, so the
 * view keeps the playback state and clock itself.
 */
public class NEVideoView extends FrameLayout {

    private final SurfaceView surfaceView;
    private final ImageView thumbView;
    private NEMediaController mediaController;
    private View bufferingIndicator;

    private String videoPath;
    private String mediaType;
    private int bufferStrategy;
    private boolean hardwareDecoder;
    private boolean enableBackgroundPlay;

    private boolean playing;
    /** Playing was interrupted (background, screen off, a call) and comes back afterwards. */
    private boolean resumePending;
    /**
     * Read only by startPlayback, and kept across setVideoPath.
     */
    private long startPosition;
    /** The position when the clock last started or stopped, in milliseconds. */
    private long basePosition;
    /**
     * Uptime in milliseconds when the clock last restarted; it counts only while playing is true.
     */
    private long startedAt;
    /**
     * Multiplier on elapsed uptime: at 2f, 3,000 ms of uptime advance the position by 6,000 ms.
     */
    private float speed = 1f;

    public NEVideoView(Context context) {
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the surface so it draws over it until start hides it.
        addView(thumbView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBufferStrategy(int bufferStrategy) {
        this.bufferStrategy = bufferStrategy;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
    }

    /**
     * When set, enterBackground keeps playing.
     */
    public void setEnableBackgroundPlay(boolean enableBackgroundPlay) {
        this.enableBackgroundPlay = enableBackgroundPlay;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
    }

    public void setMediaController(NEMediaController controller) {
        if (mediaController != null) {
            removeView(mediaController);
        }
        mediaController = controller;
        if (controller != null) {
            // addView throws if the controller still has a parent, so it is detached first.
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
        }
    }

    /**
     * 封面图, shown until playback starts.
     */
    public void setThumb(String url) {
        // A null or empty URL keeps whatever cover is already shown.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(thumbView);
        }
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // Clearing resumePending keeps an earlier interruption from starting the new video.
        basePosition = 0;
        playing = false;
        resumePending = false;
    }

    public void setStartPosition(long position) {
        startPosition = position;
    }

    public void startPlayback() {
        // If already playing, start returns at once but the seek has still moved the position.
        seekTo(startPosition);
        start();
    }

    public void start() {
        // Without a path start does nothing, and a second call would otherwise restart the clock.
        if (playing || TextUtils.isEmpty(videoPath)) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        // Nothing in this class shows the cover again.
        thumbView.setVisibility(GONE);
    }

    public void pause() {
        if (playing) {
            // Must run before playing is cleared, since getCurrentPosition only adds elapsed time
            // while playing.
            basePosition = getCurrentPosition();
            playing = false;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        // With basePosition 10,000 and 4,000 ms elapsed at speed 1.5, this gives 16,000.
        return basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    public void seekTo(long position) {
        // Negative positions become 0; resetting startedAt lets a running clock continue from
        // here.
        basePosition = Math.max(0, position);
        startedAt = SystemClock.uptimeMillis();
    }

    public void setPlaybackSpeed(float speed) {
        // Elapsed time is folded in at the old speed first, so the new speed applies only from now
        // on.
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    /** Stops for a while (screen off); resume continues. */
    public void suspend() {
        // Taken before pause clears playing; suspending while paused leaves it false, so resume
        // starts nothing.
        resumePending = playing;
        pause();
    }

    public void resume() {
        if (resumePending) {
            resumePending = false;
            start();
        }
    }

    public void enterBackground() {
        // With background play enabled, playback carries on untouched.
        if (!enableBackgroundPlay) {
            suspend();
        }
    }

    public void enterForeground() {
        resume();
    }

    public void restoreForeground() {
        resume();
    }

    public void pauseForCall() {
        suspend();
    }

    public void resumeAfterCall() {
        resume();
    }

    public void release() {
        pause();
        // start stays a no-op until setVideoPath gives a new path.
        videoPath = null;
        resumePending = false;
        if (mediaController != null) {
            mediaController.release();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the end of a tap toggles the controller; returning true below consumes every event
        // so the whole gesture reaches this view.
        if (event.getAction() == MotionEvent.ACTION_UP && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }
}
