/*
 * Static info, debug and error methods that take a tag and text, plus a shared public tag field.
 */
package com.braveren.papaedu.utils;

public class AppLog {
    public static String logTag = "braveren";


    public static void info(String tag, String text) {
    }

    public static void debug(String tag, String text) {

    }

    public static void error(String tag, String text) {

    }
}
