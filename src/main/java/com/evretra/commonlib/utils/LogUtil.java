/*
 * Wraps android.util.Log so that each call writes to logcat only while the static isDebug flag is
 * true; otherwise it returns without output. Messages pass through String.valueOf, so a null
 * message is logged as the text "null" instead of failing. The json methods turn an object into
 * text with BLJsonUtils.toJson and log it at debug level, under the given tag or DEFAULT_TAG.
 */
package com.evretra.commonlib.utils;

import android.util.Log;

import com.galvenia.common.json.BLJsonUtils;

/**
 * Logcat output that only happens while isDebug is on (BaseApplication sets it for non-release
 * environments).
 */
public class LogUtil {

    /**
     * Public and mutable, so it can be set directly as well as through setDebug; it is not
     * volatile, so a change made on one thread may not be seen on another at once.
     */
    public static boolean isDebug = false;

    private static final String DEFAULT_TAG = "LogUtil";

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void debug(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void debug(Class<?> clazz, String msg) {
        if (isDebug) Log.d(clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void printException(Throwable e) {
        if (isDebug && e != null) Log.e(DEFAULT_TAG, Log.getStackTraceString(e));
    }

    public static void json(Object object) {
        json(DEFAULT_TAG, object);
    }

    public static void json(String tag, Object object) {
        if (!isDebug) return;
        String text;
        try {
            // A String is logged as it stands and skips the serializer; any other object is
            // serialized.
            text = object instanceof String ? (String) object : BLJsonUtils.toJson(object);
        } catch (Exception e) {
            // If serialization throws, the object's toString (or "null") is logged instead, so
            // json never passes the failure to its caller.
            text = String.valueOf(object);
        }
        Log.d(tag, text);
    }
}
