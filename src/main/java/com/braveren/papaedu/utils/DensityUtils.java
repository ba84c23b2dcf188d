/*
 * Gathers small screen and context helpers. Pixel and navigation-bar sizes come from ScreenUtil,
 * and screen width and height come from the resources' display metrics. scanForActivity unwraps a
 * chain of ContextWrappers to find an Activity. saveBitmap adds a JPEG to the shared image
 * collection through MediaStore and reports success as a boolean.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 尺寸换算、屏幕信息与图片保存; the sizes come from ScreenUtil.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        return ScreenUtil.dpToPx(dpValue);
    }

    public static int getScreenWidth(Context context) {
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        return ScreenUtil.getNavigationBarHeight(context);
    }

    /**
     * The activity a (possibly wrapped) context belongs to, or null.
     */
    public static Activity scanForActivity(Context context) {
        // Activity is checked before ContextWrapper because an Activity is itself a ContextWrapper
        // and would otherwise be unwrapped past.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            // Recurses through the base contexts until it meets an Activity or a context that is
            // not a wrapper, which gives null.
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 保存图片到相册 as a JPEG named fileName; false if it could not be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // ".jpg" is appended, so a fileName of "poster" is stored as "poster.jpg".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting creates the media entry and returns its content Uri. A null Uri means the
        // provider refused the insert.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 100 is the highest JPEG setting. The try-with-resources closes the stream
            // whether compress succeeds or not.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
