/*
 * Wraps one private SharedPreferences file, named after the app package and opened once when the
 * class loads, with static typed getters and setters. Each setter writes one key and commits it
 * synchronously.
 */
package com.braveren.papaedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.braveren.papaedu.application.MyApplication;

import java.util.Set;

public class SharedPrefUtils {

    /**
     * Opened at class load, so the application context must already exist when this class is first
     * used.
     */
    private static SharedPreferences preferences = MyApplication.Companion.getContext2()
            .getSharedPreferences(MyApplication.Companion.getContext2().getPackageName(), Context.MODE_PRIVATE);

    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean value = preferences.getBoolean(key, defaultValue);
        return value;
    }

    public static int getInt(String key, int defaultValue) {
        int value = preferences.getInt(key, defaultValue);
        return value;
    }

    public static long getLong(String key, long defaultValue) {
        long value = preferences.getLong(key, defaultValue);
        return value;
    }

    public static String getString(String key) {
        // An absent key returns "", never null.
        return preferences.getString(key, "");
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValues) {
        Set<String> values = preferences.getStringSet(key, defaultValues);
        return values;
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit blocks until the value is written to disk. Calling it on the main thread stalls
        // the UI for that time.
        editor.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

}
