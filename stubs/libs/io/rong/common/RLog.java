/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Writes to the Android log.
 */
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
