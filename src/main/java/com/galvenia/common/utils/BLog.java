/*
 * Forwards messages to android.util.Log at debug, info, warn or error level, using the default tag
 * or a given one. Warnings can only be logged under the default tag.
 */
package com.galvenia.common.utils;

import android.util.Log;

/**
 * Logcat shorthands of the common library; calls without a tag use "BLog".
 */
public class BLog {

    private static final String TAG = "BLog";

    public static void d(String msg) {
        // String.valueOf logs a null message as the text "null" instead of passing null on to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
