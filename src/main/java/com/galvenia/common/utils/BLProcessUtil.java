/*
 * Finds the name of the current process and decides whether it is the app's main process. It asks
 * Application first and falls back to matching its own pid among the running app processes.
 */
package com.galvenia.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

public class BLProcessUtil {

    public static String getCurrentProcessName(Context context) {
        // Application.getProcessName is available from API 28.
        String name = Application.getProcessName();
        if (name != null) return name;
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) return info.processName;
            }
        }
        // Null when no running process has this pid. inMainProcess then returns false.
        return null;
    }

    /** Whether this is the app's main process (named like the package). */
    public static boolean inMainProcess(Context context) {
        // A secondary process named, for example, "<package>:remote" does not equal the package
        // name and so is not main.
        return context != null && context.getPackageName().equals(getCurrentProcessName(context));
    }
}
