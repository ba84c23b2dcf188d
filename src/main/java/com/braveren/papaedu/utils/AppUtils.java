/*
 * Static helpers for the rest of the app: validating passwords and phone numbers, formatting
 * prices, parsing durations and version names, MD5 hashing, dimming a window behind a popup, and
 * tweaking NumberPicker and InputMethodManager internals through reflection. The remaining methods
 * route ad clicks and start other apps, WeChat mini programs, the browser or the settings screen.
 * Some methods take a Context argument, while launchApp, openBrowser and openAppSettings use the
 * application context from MyApplication, so they need FLAG_ACTIVITY_NEW_TASK.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.WebActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.AdvBean;
import com.braveren.papaedu.config.AppConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 通用工具方法
 */
public class AppUtils {

    /**
     * This package name is used both to check whether WeChat is installed and to fetch its launch
     * intent.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 8 to 16 characters with at least one digit, one letter and one other symbol.
     */
    private static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])(?=.*[^A-Za-z\\d]).{8,16}$");

    /**
     * 大陆手机号
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The lookaheads need a digit, an ASCII letter and a character that is neither, so "abc12345"
     * fails and "abc1234!" passes. Spaces and non-ASCII letters count as the symbol.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * Needs exactly 11 digits, starting with 1 and then 3 to 9, so a number whose second digit is
     * 2 fails.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * 价格格式化, e.g. 12.5f gives "12.5" and 12f gives "12".
     */
    public static String formatDecimal(float value) {
        // Each # is an optional digit, so trailing zeros and a bare decimal point are dropped, and
        // at most two decimals are kept, so 3.14159f gives "3.14".
        return formatDecimalWithPattern(value, "#######.##");
    }

    public static String formatDecimalWithPattern(float value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        // HALF_UP rounds a final 5 away from zero rather than to even. The digit and decimal
        // symbols come from the default locale.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Parses a section time such as "01:23", "1:02:03" or "83.5" (seconds) into milliseconds.
     * A null, empty or malformed value gives -1.
     */
    public static long parseDurationMillis(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return -1;
        }
        // Each colon-separated part is a base-60 digit, with the last one in seconds.
        String[] parts = duration.trim().split(":");
        double seconds = 0;
        try {
            for (String part : parts) {
                // Horner-style accumulation: for "1:02:03" the value goes 1, then 62, then 3723
                // seconds, which gives 3723000 ms. An empty part, as in ":5", makes parseDouble
                // throw, so the result is -1.
                seconds = seconds * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        // Converting to long truncates the fraction of a millisecond.
        return (long) (seconds * 1000);
    }

    /**
     * Compares dot-separated version names number by number: "2.10.0" is newer than "2.9".
     */
    public static boolean isServerVersionNewer(String presentVersion, String serverVersion) {
        // If either version is missing, the server version is not treated as newer.
        if (TextUtils.isEmpty(presentVersion) || TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] present = presentVersion.split("\\.");
        String[] server = serverVersion.split("\\.");
        // The loop runs over the longer version, and the shorter one's missing parts count as 0,
        // so "2.0" and "2" are equal and give false.
        for (int i = 0; i < Math.max(present.length, server.length); i++) {
            int p = i < present.length ? toInt(present[i]) : 0;
            int s = i < server.length ? toInt(server[i]) : 0;
            if (s != p) {
                // The first part that differs decides: with present "2.9" and server "2.10.0", 10
                // > 9 at index 1, so the result is true.
                return s > p;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" gives 3. A part with no digits, or one
            // too long for int, makes parseInt throw and gives 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String md5(String text) {
        try {
            // getBytes() uses the platform's default charset, so the hash depends on it for
            // non-ASCII text.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so -1 prints as "ff".
                // Sixteen bytes give 32 lowercase hex characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this is wrapped as unchecked and
            // not handed to callers.
            throw new IllegalStateException(e);
        }
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /**
     * Shows the popup over the anchor with the window behind it dimmed; the dimming ends when the
     * popup is dismissed.
     */
    public static void showPopupDimmed(PopupWindow popup, View anchor, Activity activity, int gravity) {
        if (popup == null || activity == null) {
            return;
        }
        // The window is dimmed before the popup shows. The dismiss listener below replaces any one
        // set earlier on the popup.
        setWindowAlpha(activity, 0.5f);
        popup.setOnDismissListener(() -> setWindowAlpha(activity, 1f));
        popup.showAtLocation(anchor, gravity, 0, 0);
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        // Changes to the attributes object take effect only when setAttributes is called.
        // FLAG_DIM_BEHIND is added each time, including when alpha is restored to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * 去掉 NumberPicker 的默认分割线颜色
     */
    public static void customizeNumberPicker(NumberPicker picker) {
        try {
            // mSelectionDivider is a private framework field, so a missing field is caught and
            // only printed, and the picker keeps its default divider.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(0xFFE6E6E6));
            picker.invalidate();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * InputMethodManager keeps the last focused view of a destroyed activity; these references
     * are cleared when they belong to the given context.
     */
    public static void fixInputMethodLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each of these fields may be missing on some Android versions, so each is looked up and
        // cleared on its own.
        String[] fields = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fields) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only a view whose context is this exact object is cleared. Null and non-View
                // values are left alone.
                if (value instanceof View && ((View) value).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // not present on this Android version
            }
        }
    }

    /**
     * 广告点击: method 4 shows a WeChat id (copied for the user), "course/&lt;id&gt;" opens that
     * course, any other content is opened as a web page.
     */
    public static void handleAdvClick(Context context, AdvBean adv) {
        if (context == null || adv == null || TextUtils.isEmpty(adv.getContent())) {
            return;
        }
        String content = adv.getContent();
        // The method check comes first, so method-4 content is always copied even if it starts
        // with "course/".
        if (adv.getMethod() == 4) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("wechat", content));
            ToastUtils.showToast("微信号已复制");
            launchWeChat(context);
        } else if (content.startsWith("course/")) {
            // "course/12" opens course 12. A tail with no digits, such as "course/abc", passes 0.
            CourseDetailActivity.start(context, toInt(content.substring("course/".length())));
        } else {
            WebActivity.start(context, content, 0);
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name, which is
            // mapped to false.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchWeChat(Context context) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        // NEW_TASK lets this start from a non-activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Throws when the app is not installed; callers catch it.
     */
    public static void launchApp(String packageName) {
        Context context = MyApplication.Companion.getContextProperty();
        // Unlike launchWeChat, this does not check the intent for null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开微信小程序 (the app id comes from the live config).
     */
    public static void openMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // For a mini program request, userName carries the mini program's id, and the release type
        // opens the published build.
        req.userName = AppConfig.miniProgramAppId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        MyApplication.Companion.getWxApi().sendReq(req);
    }

    /**
     * Opens the mini program straight away, without the consent dialog.
     */
    public static void openMiniProgramPopup(Activity activity, String path) {
        // Checks for WeChat first, so that a missing app shows a toast instead of a request to the
        // WeChat API.
        if (!isWeChatInstalled(activity)) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        openMiniProgram(path);
    }

    public static void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.Companion.getContextProperty().startActivity(intent);
    }

    public static void openAppSettings() {
        Context context = MyApplication.Companion.getContextProperty();
        // Uri.fromParts builds "package:<this app's package>", which opens this app's own details
        // page in the system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
