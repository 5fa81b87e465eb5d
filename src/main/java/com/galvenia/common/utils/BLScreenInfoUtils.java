/*
 * Reads screen sizes in pixels from three sources. The resources' display metrics give the app
 * window area, the default display's real size gives the whole display, and framework dimension
 * resources give the status and navigation bar heights. getScreenInfo joins all of these into one
 * diagnostic line.
 */
package com.galvenia.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class BLScreenInfoUtils {

    /** Width of the app window area in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app window area in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Without a WindowManager service it falls back to the window-area size, so the "real" values
     * then equal getScreenWidth and getScreenHeight.
     */
    private static Point realSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            point.set(getScreenWidth(context), getScreenHeight(context));
        }
        return point;
    }

    /** Width of the whole display, system bars included. */
    public static int getRealWidth(Context context) {
        // Each call queries the display again; width and height are read with separate queries.
        return realSize(context).x;
    }

    /** Height of the whole display, system bars included. */
    public static int getRealHeight(Context context) {
        return realSize(context).y;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // The framework "status_bar_height" dimen is looked up by name. getIdentifier returns 0
        // when it does not exist, which gives 0 here. The value is the resource size, whether or
        // not the bar is shown.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // As with the status bar, this is the resource value and does not check that a navigation
        // bar is present.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** A readable summary of the screen metrics, for diagnostics. */
    public static String getScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Produces text such as "screen 1080x2200, real 1080x2400, density 2.75 (440dpi),
        // scaledDensity 2.75, statusBar 66, navigationBar 132".
        return "screen " + getScreenWidth(context) + "x" + getScreenHeight(context)
                + ", real " + getRealWidth(context) + "x" + getRealHeight(context)
                + ", density " + dm.density + " (" + dm.densityDpi + "dpi)"
                + ", scaledDensity " + dm.scaledDensity
                + ", statusBar " + getStatusBarHeight(context)
                + ", navigationBar " + getNavigationBarHeight(context);
    }
}
