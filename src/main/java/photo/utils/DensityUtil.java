/*
 * Converts between dp and px by the display density, adding 0.5 before truncating to round.
 * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package photo.utils;

import android.content.Context;

/**
 * dp and px conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
