/*
 * Keeps a draggable help button floating above other apps for as long as the service lives.
 * onCreate inflates the float_view layout and adds it to the WindowManager as an overlay window,
 * and onDestroy removes it. Touching the layout or its help_btn child moves the window once the
 * finger has travelled far enough. The clickEnabled flag, decided during that touch sequence,
 * controls whether the click that follows opens CustomerServiceActivity. Bound clients get the
 * service through LocalBinder and can show or hide the button with setVisible.
 */
package com.braveren.papaedu.view;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.user.CustomerServiceActivity;
import com.braveren.papaedu.utils.AppLog;

/**
 * 客服帮助的悬浮按钮
 */
public class FloatViewService extends Service implements View.OnTouchListener, View.OnClickListener {

    /**
     * Root of the overlay window, null until addFloatView has run; isVisible checks for null,
     * setVisible does not.
     */
    LinearLayout floatLayout;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    private String logTag = "FloatViewService";
    private int screenWidth, screenHeight; //屏幕宽高
    private ImageView helpButton;
    private float rawX;
    private float rawY;
    /**
     * Where inside the touched view the finger went down, so a drag keeps that point under the
     * finger instead of jumping.
     */
    private float touchOffsetX;
    private float touchOffsetY;

    private float downRawX,downRawY;

    /**
     * Cleared when a touch sequence becomes a drag, so the click dispatched after ACTION_UP is
     * ignored.
     */
    private boolean clickEnabled = true;
    private boolean started;
    private boolean bound;
    private LocalBinder binder = new LocalBinder();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            int what = message.what;
        }
    };
    private SharedPreferences prefs;

    public boolean isVisible() {
        if (floatLayout == null) {
            return false;
        }
        return floatLayout.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            AppLog.error(logTag, "setVisible: mFloatLayout = 可见");
            floatLayout.setVisibility(View.VISIBLE);
        } else {
            AppLog.error(logTag, "setVisible: mFloatLayout = 不可见");
            floatLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLog.error(logTag, "onBind: ");
        // Every bind gets the same LocalBinder, whose getService hands this instance to callers in
        // the same process.
        return binder;
    }

    @Override
    public void onClick(View view) {
        if (!clickEnabled) {
            return;
        }

        int viewId = view.getId();
        // Only the help button starts the activity; a click on the surrounding layout passes the
        // check above and does nothing.
        if (viewId == R.id.help_btn) {
            Intent intent = new Intent(this, CustomerServiceActivity.class);
            intent.putExtra("referer","悬浮按钮");
            // NEW_TASK is required because the activity is started from a Service context rather
            // than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // The button hides itself once help is opened; a bound client must call
            // setVisible(true) to show it again.
            setVisible(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("com.braveren.papaedu", MODE_PRIVATE);
        bound = true;
        addFloatView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatLayout != null) {
            // The view has to leave the WindowManager here, or the overlay window would outlive
            // the service.
            windowManager.removeView(floatLayout);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.error(logTag, "onStartCommand: ");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int id = view.getId();
        if (id != R.id.float_view&&id!=R.id.help_btn) {
            return false;
        }
        rawX = event.getRawX();
        rawY = event.getRawY() - 25;

        // Reset on every event, so only what ACTION_UP decides matters for the click that follows
        // it.
        clickEnabled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = rawX;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both axes must move more than 5 pixels. Down at (100, 200) and now at (140, 203)
                // gives dx 40 but dy 3, so the window stays put.
                if (Math.abs(rawX-downRawX) > 5 && Math.abs(rawY-downRawY)>5){
                    updatePosition();
                    clickEnabled = false;
                }
                break;

            case MotionEvent.ACTION_UP:

                // A final move past the same threshold lands the window and suppresses the click;
                // otherwise the gesture counts as a tap. ACTION_DOWN sets the offsets again before
                // the next drag.
                if(Math.abs(rawX-downRawX) > 5 && Math.abs(rawY-downRawY)>5){
                    updatePosition();
                    touchOffsetY = 0;
                    touchOffsetX = 0;
                    clickEnabled = false;
                }else {
                    clickEnabled = true;
                }
                break;

            default:
                break;
        }

        // Returning false lets the views' own touch handling go on, which is what turns a tap into
        // an onClick call.
        return false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLog.error(logTag, "aaaaaaaaaa onUnbind: ");
        bound = false;
        return super.onUnbind(intent);
    }

    private void addFloatView() {
        layoutParams = new WindowManager.LayoutParams();
        WindowManager windowManager = (WindowManager) getApplication().getSystemService(WINDOW_SERVICE);

        this.windowManager = windowManager;

        // 按系统版本选择悬浮窗类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later only accept TYPE_APPLICATION_OVERLAY for app overlays; older
            // versions use a toast window before N and a phone window on N.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // 设置flag
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // This later assignment replaces RGBA_8888, so the window format is TRANSLUCENT.
        layoutParams.format = PixelFormat.TRANSLUCENT;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Starts at the right edge, two thirds down; a 1080 by 1920 screen gives x 1080 and y
        // 1280.
        layoutParams.x = screenWidth;
        layoutParams.y = screenHeight * 2 / 3;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatLayout = (LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.float_view, null);
        windowManager.addView(floatLayout, layoutParams);

        helpButton = floatLayout.findViewById(R.id.help_btn);

        // Both views get both listeners, so dragging and tapping work on the button and on the
        // layout around it.
        floatLayout.setOnTouchListener(this);
        helpButton.setOnTouchListener(this);
        floatLayout.setOnClickListener(this);
        floatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        helpButton.setOnClickListener(this);
    }

    private void updatePosition() {
        // Touching 30 pixels into the view at raw x 500 places the window's left edge at 470.
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(floatLayout, layoutParams);
    }

    public class LocalBinder extends Binder {
        private int version = 2;
        private int state;

        public FloatViewService getService() {
            return FloatViewService.this;
        }
    }

}
