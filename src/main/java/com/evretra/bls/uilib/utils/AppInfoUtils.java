package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Facts about this app (or another installed app) from the package manager.
 */
public class AppInfoUtils {

    /** The version name, e.g. "6.2.0"; "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context, context == null ? null : context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code; 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, context == null ? null : context.getPackageName());
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
    }

    public static String getAppName(Context context) {
        return context == null ? "" : getAppName(context, context.getPackageName());
    }

    /** The label of an installed app; "" when it is not installed. */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(ai));
        } catch (Exception e) {
            return "";
        }
    }

    /** The launcher icon of an installed app; null when it is not installed. */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    /** The device id the app reports (the hardware IMEI is not readable by apps). */
    public static String getImei(Context context) {
        String id = context == null ? null : EquipmentUtils.getDeviceId(context);
        return id == null ? "" : id;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
