/*
 * Converts dp and sp values to pixels, adding 0.5 before truncating so positive results round to
 * the nearest pixel. sp uses scaledDensity, which also follows the user's font-size setting.
 */
package com.galvenia.common.utils;

import android.content.Context;

public class BLDisplayUtils {

    public static int dip2px(float dp) {
        return dip2px(BLAndroidUtils.app(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
