/*
 * Reads string and string-array resources through the application context from BLAndroidUtils, and
 * tests text for null or emptiness.
 */
package com.galvenia.common.utils;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

public class BLStringUtils {

    public static String getString(@StringRes int id) {
        return BLAndroidUtils.app().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return BLAndroidUtils.app().getString(id, formatArgs);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return BLAndroidUtils.app().getResources().getStringArray(id);
    }

    public static boolean isEmpty(CharSequence s) {
        // Null and "" both count as empty; whitespace-only text such as " " does not.
        return s == null || s.length() == 0;
    }
}
