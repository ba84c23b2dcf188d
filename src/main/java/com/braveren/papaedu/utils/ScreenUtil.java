/*
 * Caches display metrics in static fields and derives values from them. A static initializer fills
 * the basic metrics from the application context when the class is first used.
 * updateDisplayMetrics also fills largerSide and the status- and navigation-bar heights. The
 * dp/sp/px conversions read the cached densities. The status-bar helpers try vendor window flags
 * through reflection, then the platform light-status-bar flag.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braveren.papaedu.application.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class ScreenUtil {
    // 竖屏状态下与横屏状态下宽度不一致
    public static int screenWidth;
    public static int screenHeight;
    //较小的边
    public static int smallerSide;
    //较大的边
    public static int largerSide;
    public static float density, scaledDensity, xdpi, ydpi;
    public static int densityDpi;
    /**
     * Holds 0 until computeScaledWidth runs.
     */
    public static int scaledWidth;
    /**
     * These two heights stay 0 until updateDisplayMetrics has run.
     */
    public static int statusBarHeight;
    public static int navigationBarHeight;
    private static final String TAG = "Demo.ScreenUtil";
    private static double RATIO = 0.85; // 手机宽度比例

    /**
     * A height of 0 means metrics were never loaded, so it reloads them before returning.
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            updateDisplayMetrics(MyApplication.Companion.getContext2());
        }
        return screenHeight;
    }

    public static int pxToDp(float pxValue) {
        // Adding 0.5f before truncation rounds to nearest. Example: 100px at density 3.0 gives
        // 33.33 + 0.5 = 33.83, so 33dp.
        return (int) (pxValue / ScreenUtil.density + 0.5f);
    }

    public static int spToPx(float spValue) {
        return (int) (spValue * ScreenUtil.scaledDensity + 0.5f);
    }

    public static int dpToPx(float dipValue) {
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dipValue * ScreenUtil.density + 0.5f);
    }

    static {
        /* 应用启动时需要最先调用initDisplayMetrics以获得
         * density, screenWidth…等静态字段的正确取值。
         */
        ScreenUtil.initDisplayMetrics(MyApplication.Companion.getContext2());
    }

    /**
     * 设置取得DisplayMetrics信息，并计算状态栏与导航栏高度
     */
    public static void updateDisplayMetrics(Context context) {
        if (context == null) {
            return;
        }

        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        ScreenUtil.screenWidth = metrics.widthPixels;
        ScreenUtil.screenHeight = metrics.heightPixels;
        ScreenUtil.smallerSide = ScreenUtil.screenWidth > ScreenUtil.screenHeight ? ScreenUtil.screenHeight : ScreenUtil.screenWidth;
        ScreenUtil.largerSide = ScreenUtil.screenWidth < ScreenUtil.screenHeight ? ScreenUtil.screenHeight : ScreenUtil.screenWidth;
        ScreenUtil.density = metrics.density;
        ScreenUtil.scaledDensity = metrics.scaledDensity;
        ScreenUtil.xdpi = metrics.xdpi;
        ScreenUtil.ydpi = metrics.ydpi;
        ScreenUtil.densityDpi = metrics.densityDpi;
        ScreenUtil.statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        ScreenUtil.navigationBarHeight = ScreenUtil.getNavigationBarHeight(context);
        Log.d(ScreenUtil.TAG, "screenWidth=" + ScreenUtil.screenWidth + " screenHeight=" + ScreenUtil.screenHeight + " density=" + ScreenUtil.density);
    }

    public static int computeScaledWidth() {
        // Example: smallerSide 1080 × 0.85 = 918.0, so 918.
        ScreenUtil.scaledWidth = (int) (ScreenUtil.smallerSide * RATIO);
        return scaledWidth;
    }

    /**
     * Fills the same fields as updateDisplayMetrics, except largerSide and the two bar heights.
     */
    public static void initDisplayMetrics(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        ScreenUtil.screenWidth = metrics.widthPixels;
        ScreenUtil.screenHeight = metrics.heightPixels;
        ScreenUtil.smallerSide = ScreenUtil.screenWidth > ScreenUtil.screenHeight ? ScreenUtil.screenHeight : ScreenUtil.screenWidth;
        ScreenUtil.density = metrics.density;
        ScreenUtil.scaledDensity = metrics.scaledDensity;
        ScreenUtil.xdpi = metrics.xdpi;
        ScreenUtil.ydpi = metrics.ydpi;
        ScreenUtil.densityDpi = metrics.densityDpi;
        Log.d(ScreenUtil.TAG, "screenWidth=" + ScreenUtil.screenWidth + " screenHeight=" + ScreenUtil.screenHeight + " density=" + ScreenUtil.density);

    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the resource is absent, which makes this return 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Reads the resource id of status_bar_height from the internal dimen class by reflection. Any
     * exception along the way is printed, and 0 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Reads the system build.prop file. Returns true only if ro.miui.ui.version.code parses to 5
     * or more. A missing property, unreadable file or bad number all give false.
     */
    private static boolean isMiui() {
        try {
            Properties prop = new Properties();
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            String code = prop.getProperty("ro.miui.ui.version.code", null);
            if (code != null) {
                int versionCode = Integer.parseInt(code);
                AppLog.error("BaseActivity", "code:111  " + versionCode);
                return versionCode >= 5;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true once the vendor setExtraFlags call succeeds. It returns false for a null window
     * or any reflection failure.
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets the
                    // bit, while passing 0 with the flag as mask clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // A separate try keeps a failure in these platform flags from changing the true
                // result.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (darkmode) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                } catch (Exception e) {

                }

                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Toggles one bit in the private meizuFlags field of the window attributes.
                // setAttributes is needed to apply the changed copy.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /***
     * 设置状态栏字体图标为深色，需要MIUI、Flyme或6.0以上版本
     * @param activity 页面
     * @return 0-失败, 1-MIUI，2-Flyme, 3-android6.0
     */
    public static int setStatusBarDarkMode(Activity activity) {
        // Tries the strategies in order and returns on the first that works. A device that takes
        // the first path never reaches the platform-flag branch here, though that path sets the
        // same flag on API 23+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 小米
            if (setMiuiStatusBarDarkMode(activity.getWindow(), true))
                return 1;
            //魅族
            if (setMeizuStatusBarDarkIcon(activity.getWindow(), true))
                return 2;
            // android 6
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            }
        }
        return 0;
    }

    public static boolean isAutoRotateOn() {
        int value = 0;
        try {
            // A missing setting leaves value at 0, so this reports false.
            value = Settings.System.getInt(MyApplication.Companion.getContext2().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return (value == 1);
    }
}
