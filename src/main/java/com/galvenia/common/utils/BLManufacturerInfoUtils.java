/*
 * Identifies the device maker by substring matches against the lower-cased Build.MANUFACTURER and
 * Build.BRAND. Each public check passes its name fragments to one shared matcher.
 */
package com.galvenia.common.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Device maker checks by Build.MANUFACTURER (and brand for Huawei/Honor).
 */
public class BLManufacturerInfoUtils {

    private static boolean manufacturerIs(String... names) {
        // A null field becomes "", which contains no non-empty fragment and so never matches.
        // Locale.ROOT keeps lower-casing independent of the device language.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String b = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String n : names) {
            // Either field may match, so a brand of "redmi" counts as Xiaomi whatever the
            // manufacturer says.
            if (m.contains(n) || b.contains(n)) return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        return manufacturerIs("huawei", "honor");
    }

    public static boolean isXiaomi() {
        return manufacturerIs("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return manufacturerIs("vivo");
    }

    public static boolean isSamsung() {
        return manufacturerIs("samsung");
    }
}
