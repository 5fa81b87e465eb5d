/*
 * Static Android API-level checks: only the Q check reads SDK_INT; the other two always return
 * true.
 */
package com.luck.picture.lib.tools;

import android.os.Build;

public class PictureSelectSdkVersionUtils {

    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasICS() {
        return true;
    }

    public static boolean hasKitKat() {
        return true;
    }
}
