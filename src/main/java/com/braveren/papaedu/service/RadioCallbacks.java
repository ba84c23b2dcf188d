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
         * @param state the play state
         * @param secondsLeft seconds left, 0 when none
         */
        void onSignState(int state, long secondsLeft);

        void onCountdownText(String text);

        /**
         * @param positionMs the play position in milliseconds
         */
        void onDurationChanged(long positionMs);
    }

    /**
     * Scrolling of the article page.
     */
    interface ProgressCallback {
        void onContentScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
