package com.braveren.papaedu.service;

/**
 * 打卡音频与文章页之间的回调
 */
public interface RadioCallbacks {

    /**
     * Implemented by the article fragments that follow the audio.
     */
    interface PlaybackListener {
        /**
         * @param position the play state
         * @param duration seconds left, 0 when none
         */
        void onTrackPosition(int position, long duration);

        void onTrackChanged(String text);

        /**
         * @param duration the play position in milliseconds
         */
        void onDurationChanged(long duration);
    }

    /**
     * Scrolling of the article page.
     */
    interface ProgressCallback {
        void onSeekProgress(int position, int top, int oldPosition, int oldTopPosition);
    }
}
