/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): only the members this app
 * calls, written from the callers.
 * Unit conversion.
 */
package com.app.hubert.guide.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
