/*
 * Converts dp to pixels with the app's screen density, adding 0.5 to round.
 */
package com.galvenia.common.utils;

public class BLConvertUtils {

    public static int dp2px(float dp) {
        return (int) (dp * BLAndroidUtils.app().getResources().getDisplayMetrics().density + 0.5f);
    }
}
