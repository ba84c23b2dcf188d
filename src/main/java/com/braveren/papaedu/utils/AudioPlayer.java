/*
 * Plays audio from a path through one MediaPlayer held by a lazily created singleton. play resets
 * the player and prepares the new source asynchronously, and start is then called from the
 * prepared callback. pause and resume toggle the paused flag, and release drops the player so the
 * next play builds a fresh one with its error listener. duration holds the length reported at
 * preparation and stays 0 until then.
 */
package com.braveren.papaedu.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayer {
    public static AudioPlayer instance;

    private MediaPlayer mediaPlayer;
    private boolean paused;
    private boolean looping;
    private long duration = 0;

    private PlaybackListener completeListener;


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public long getDuration(){
        return duration;
    }

    /**
     * Only a player that is playing gets paused and flagged, so resume after pausing an idle
     * player does nothing.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    /**
     * Resets a reused player so it can take a new data source. playback begins only when start()
     * is called after onPrepared. Returns false when the source cannot be set, and then no
     * onPrepared follows.
     */
    public boolean play(Context context, String mediaPath, final MediaPlayer.OnPreparedListener listener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // The error listener is attached once, when the player is created. Returning false
            // lets MediaPlayer go on to call any completion listener that start attached.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(mediaPath);
            // Clearing duration here means getDuration reads 0 until the new source has finished
            // preparing.
            duration = 0;
            mediaPlayer.setLooping(looping);
            mediaPlayer.prepareAsync();
            // The wrapper stores the length in milliseconds as MediaPlayer reports it, and only
            // then hands the player to the caller's listener.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    duration = mp.getDuration();
                    if (listener != null) {
                        listener.onPrepared(mp);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            AppLog.error("audio1", "play failed: " + e);
            return false;
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void resume() {
        // paused is set only by pause, so this restarts playback only after a pause made through
        // this class.
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
            paused = false;
        }
    }

    public void seekTo(int duration, MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        // Seeks only when both a player and a listener exist. With a null listener the call does
        // nothing.
        if (mediaPlayer != null && onSeekCompleteListener != null) {
            mediaPlayer.seekTo(duration);
            mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
        }
    }

    public void setCompleteListener(PlaybackListener listener) {
        this.completeListener = listener;
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setSpeed(float speed) {
        if (mediaPlayer == null) {
        }
    }

    /**
     * 设置播放完成监听并开始播放
     */
    public void start(MediaPlayer.OnCompletionListener onCompletionListener) {
        // Logs whether a player exists. If one does, the completion callback is attached before
        // starting so that the end of this playback reaches it.
        AppLog.error("audio1", mediaPlayer == null ? "mMediaPlayer: true" : "mMediaPlayer: false");
        if (mediaPlayer != null) {
            AppLog.error("audio1", "start");
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.start();
        }
    }

    public interface PlaybackListener {
        void onStart();

        void onComplete();
    }
}
