/*
 * A CountDownTimer for a verification-code button. While counting, it greys the TextView, makes it
 * unclickable and shows the seconds left. On finish, it turns the view green, makes it clickable
 * again and shows either the custom finish text or a default.
 */
package com.braveren.papaedu.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.braveren.papaedu.config.AppConfig;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;
    private String finishTip, tickTip;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.textView = tv;
    }

    public void setFinishTip(String finishTip) {
        this.finishTip = finishTip;
    }

    /**
     * Read on every tick, so a change takes effect from the next tick.
     */
    public void setTickTip(String tickTip) {
        this.tickTip = tickTip;
    }

    @Override
    public void onFinish() {
        textView.setTextColor(AppConfig.GREEN_COLOR);
        textView.setClickable(true);
        // An empty or null finishTip falls back to the default label.
        if (!TextUtils.isEmpty(finishTip)) {
            textView.setText(finishTip);
            return;
        }
        textView.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setTextColor(Color.parseColor("#c9c9c9"));
        textView.setClickable(false);
        if (!TextUtils.isEmpty(tickTip)) {
            // Integer division truncates, e.g. 59,500ms shows 59. The tip is appended after the
            // number, e.g. a tip "s" shows "59s".
            textView.setText((millisUntilFinished / 1000) + tickTip);
            return;
        }
        textView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
    }
}
