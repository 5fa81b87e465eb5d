// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

/** Small numeric and drawing helpers shared by the chart classes. */
public abstract class Utils {

    public static final double DOUBLE_EPSILON = Double.longBitsToDouble(1);

    /** dp to px with the system display density. */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return dp * metrics.density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return text == null ? 0 : (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        if (text == null) return 0;
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Rounds to the first significant digit, e.g. 0.0734 -> 0.07, 734 -> 700. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0;
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** Number of decimals needed to show the given step. */
    public static int getDecimals(float number) {
        float i = roundToNextSignificant(number);
        if (Float.isInfinite(i)) return 0;
        return (int) Math.ceil(-Math.log10(i)) + 2;
    }

    /** The next representable double towards positive infinity (0 for -0). */
    public static double nextUp(double d) {
        if (d == Double.POSITIVE_INFINITY) return d;
        d += 0.0d;
        return Double.longBitsToDouble(Double.doubleToRawLongBits(d) + ((d >= 0.0d) ? +1L : -1L));
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
