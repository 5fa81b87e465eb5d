/*
 * Gates android.util.Log behind one static flag shared by every caller. STLAnySDK.initSdk sets it
 * from its showLog argument, and until then output is on.
 */
package com.galvenia.any.utils;

import android.util.Log;

/**
 * Log output of the SDK aggregator; silent once switched off through setShowLog.
 */
public class LogUtil {
    private static boolean showLog = true;

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static void d(String tag, String msg) {
        if (showLog) {
            // String.valueOf turns a null msg into the text "null" instead of handing null to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (showLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (showLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
