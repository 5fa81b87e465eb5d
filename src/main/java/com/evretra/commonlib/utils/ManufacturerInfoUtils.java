/*
 * Tells device makers apart by looking for lowercase names inside Build.MANUFACTURER and
 * Build.BRAND; a match in either field is enough.
 */
package com.evretra.commonlib.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Device maker checks by Build.MANUFACTURER and Build.BRAND.
 */
public class ManufacturerInfoUtils {

    private ManufacturerInfoUtils() {
    }

    private static boolean is(String... names) {
        // Locale.ROOT keeps lowercasing independent of the device language, and a null field
        // becomes empty so contains finds nothing.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String b = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String n : names) {
            if (m.contains(n) || b.contains(n)) return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }
}
