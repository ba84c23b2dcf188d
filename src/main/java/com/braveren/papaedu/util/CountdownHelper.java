package com.braveren.papaedu.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.braveren.papaedu.utils.DateUtils;

/**
 * 倒计时: counts down the given seconds on a TextView, then tells the listener, passing the end
 * time set with setEndedAt.
 */
public class CountdownHelper {

    private final TextView textView;
    private final long millis;
    private long endedAt;
    private DeleteListener listener;
    private CountDownTimer timer;

    public CountdownHelper(Context context, int seconds, TextView textView) {
        this.textView = textView;
        this.millis = seconds * 1000L;
    }

    /**
     * @param endedAt end time in seconds
     */
    public void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
    }

    public void setDeleteListener(DeleteListener listener) {
        this.listener = listener;
    }

    public void start() {
        stop();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so 4,200 ms left shows 5.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCountdownEnd(DateUtils.formatServerTime("yyyy-MM-dd HH:mm", endedAt));
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface DeleteListener {
        void onCountdownEnd(String time);
    }
}
