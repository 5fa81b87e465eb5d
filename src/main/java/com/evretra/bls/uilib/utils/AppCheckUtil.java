package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galvenia.common.utils.BLAndroidUtils;

/**
 * Whether other apps or services the app hands over to are on the phone.
 */
public class AppCheckUtil {

    private static final String PACKAGE_GOOGLE_SERVICES = "com.google.android.gms";
    private static final String PACKAGE_ZALO = "com.zing.zalo";

    /** Whether Google Play services are installed (store billing and Google sign-in need them). */
    public static boolean isGoogleService(Context context) {
        return isInstalled(context, PACKAGE_GOOGLE_SERVICES);
    }

    /** Whether the Zalo app is installed. */
    public static boolean checkZalo() {
        return isInstalled(BLAndroidUtils.app(), PACKAGE_ZALO);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
