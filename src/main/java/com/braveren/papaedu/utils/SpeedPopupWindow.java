/*
 * Manages a single speed-selection popup held in an eagerly created singleton. show inflates the
 * popup on first use, wires four options, and shows it above the anchor while dimming the host
 * activity. Each option dismisses the popup, highlights itself, copies its label to the caller's
 * TextView and sets a playback speed on the radio play service. Dismissal restores the window and
 * detaches every listener, so listeners are re-attached on each show.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.service.RadioServiceManager;

public class SpeedPopupWindow {

    private View contentView;
    private PopupWindow popupWindow;
    private TextView twiceSpeedTv, fastSpeedTv, normalSpeedTv, slowSpeedTv;

    private static SpeedPopupWindow instance;

    static {
        instance = new SpeedPopupWindow();
    }

    public static SpeedPopupWindow getInstance() {
        return instance;
    }

    /**
     * Returns all four options to the default grey, so only the option chosen next ends up green.
     */
    private void resetTextColors() {
        twiceSpeedTv.setTextColor(Color.parseColor("#333333"));
        fastSpeedTv.setTextColor(Color.parseColor("#333333"));
        normalSpeedTv.setTextColor(Color.parseColor("#333333"));
        slowSpeedTv.setTextColor(Color.parseColor("#333333"));
    }

    public void createPopupView() {
        // Inflated from the application context, not the activity passed to show.
        contentView = LayoutInflater.from(MyApplication.Companion.getContext2()).inflate(R.layout.pop_audio_speed, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setFocusable(true);
        // A background drawable plus outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation); // 设置动画
        twiceSpeedTv = contentView.findViewById(R.id.speed_twice_tv);
        fastSpeedTv = contentView.findViewById(R.id.speed_fast_tv);
        normalSpeedTv = contentView.findViewById(R.id.speed_normal_tv);
        slowSpeedTv = contentView.findViewById(R.id.speed_slow_tv);
    }

    /**
     * Drops the popup, so the next show inflates a new view and new option TextViews.
     */
    public void releasePopup() {
        popupWindow = null;
    }

    /**
     * context is cast to Activity below, so it must be one.
     */
    public void show(final Context context, final TextView textView, View view, int gravity) {
        if (popupWindow == null) {
            createPopupView();
        }

        twiceSpeedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                resetTextColors();
                twiceSpeedTv.setTextColor(AppConfig.GREEN_COLOR);
                // Removes ".0" from the label, e.g. a label "2.0" shows as "2". "0.5" has no such
                // substring and stays unchanged.
                textView.setText(twiceSpeedTv.getText().toString().replace(".0", ""));

                // Speeds by option: twice 3.0, fast 2.0, normal 1.0, slow 0.5.
                RadioServiceManager.getInstance().getRadioPlayService().setPlaybackSpeed(3.0f);
            }
        });

        fastSpeedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                resetTextColors();
                fastSpeedTv.setTextColor(AppConfig.GREEN_COLOR);
                textView.setText(fastSpeedTv.getText().toString().replace(".0", ""));

                RadioServiceManager.getInstance().getRadioPlayService().setPlaybackSpeed(2.0f);
            }
        });

        normalSpeedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                resetTextColors();
                normalSpeedTv.setTextColor(AppConfig.GREEN_COLOR);
                textView.setText(normalSpeedTv.getText().toString().replace(".0", ""));

                RadioServiceManager.getInstance().getRadioPlayService().setPlaybackSpeed(1.0f);
            }
        });

        slowSpeedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                resetTextColors();
                slowSpeedTv.setTextColor(AppConfig.GREEN_COLOR);
                textView.setText(slowSpeedTv.getText().toString().replace(".0", ""));

                RadioServiceManager.getInstance().getRadioPlayService().setPlaybackSpeed(0.5f);
            }
        });

        // The y offset is the anchor view's height plus the navigation-bar height, so the
        // bottom-end popup sits above both. A popup that is already showing is left as it is.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(textView, Gravity.BOTTOM | Gravity.END, 0, view.getHeight() + DensityUtils.getNavigationBarHeight(context));

            final Activity activity = (Activity) context;
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // Lowers the whole activity window to 0.8 alpha while the popup is up. onDismiss sets
            // it back to 1.0.
            layoutParams.alpha = 0.8f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(layoutParams);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
                    layoutParams.dimAmount = 1.0f;
                    ((Activity) context).getWindow().setAttributes(layoutParams);
                    layoutParams.alpha = 1.0f;
                    ((Activity) context).getWindow().setAttributes(layoutParams);
                    // Listeners are cleared here and set again on the next show.
                    twiceSpeedTv.setOnClickListener(null);
                    fastSpeedTv.setOnClickListener(null);
                    normalSpeedTv.setOnClickListener(null);
                    slowSpeedTv.setOnClickListener(null);
                    if (popupWindow != null) {
                        popupWindow.setOnDismissListener(null);
                    }
                }
            });
        }
    }

}
