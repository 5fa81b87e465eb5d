/*
 * Converts between dp, sp and px and reads screen and system-bar sizes from the resources of the
 * context kept by initScreen. Until initScreen has run, metrics() and resources() fall back to
 * Resources.getSystem(). System-bar heights are looked up by name among the framework's dimen
 * resources and come out 0 when the name is not found. The portrait flag is plain static state
 * with a getter and setter; nothing here derives it from the configuration.
 */
package com.evretra.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Screen sizes and unit conversions. initScreen (from BaseApplication) keeps the application
 * context; sizes are read from its current display metrics.
 */
public class ScreenUtil {

    private static Context sContext;

    /** Portrait flag kept by the floating voice window (setOrientationPortrait). */
    private static boolean sOrientationPortrait = true;

    public static void initScreen(Context context) {
        // Only the application context is kept, so the static field does not hold on to an
        // Activity.
        sContext = context.getApplicationContext();
    }

    private static DisplayMetrics metrics() {
        return sContext != null ? sContext.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private static Resources resources() {
        return sContext != null ? sContext.getResources() : Resources.getSystem();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds a positive value to the nearest pixel: 10dp at
        // density 2.75 is 27.5px, plus 0.5 gives 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /** Rounded from the exact value; a positive size never rounds down to 0 (callers draw hairlines). */
    public static int dp2pxAccurate(float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
        int result = Math.round(px);
        // Example: 0.3dp at density 1.5 is 0.45px, which Math.round makes 0, so 1 is returned
        // instead; zero and negative inputs are returned as rounded.
        return result == 0 && px > 0 ? 1 : result;
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale, so text sizes follow the system font
        // setting; rounding works as in dp2px.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }

    /**
     * Width and height of the whole display of this context, including system bars.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            // Without a WindowManager the app display metrics stand in, and these may leave out
            // the system bars that getRealSize would count.
            point.set(getWidth(), getHeight());
        }
        return new int[]{point.x, point.y};
    }

    public static boolean isRtl() {
        return resources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getStatusBarHeight() {
        Resources res = resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework has no resource of that name, so 0 is the
        // fallback height.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight() {
        Resources res = resources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether the device shows a software navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // This reads the framework's configured default, which says whether the device is set up
        // for a software bar, not whether one is visible right now.
        return id > 0 && res.getBoolean(id);
    }

    /**
     * Whether the navigation bar is currently on screen in this activity's window.
     */
    public static boolean checkNavigationBarShow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vp = (ViewGroup) decor;
        for (int i = 0; i < vp.getChildCount(); i++) {
            View child = vp.getChildAt(i);
            // Looks for the framework's navigationBarBackground view among the decor view's direct
            // children; a zero height counts as hidden, which is what is seen before the first
            // layout pass.
            if (child.getId() != View.NO_ID && child.getId() == android.R.id.navigationBarBackground
                    && child.getVisibility() == View.VISIBLE && child.getHeight() > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLandscape(Context context) {
        // A null context falls back to the stored application context; if both are null the answer
        // is false.
        Context c = context != null ? context : sContext;
        return c != null && c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isOrientationPortrait() {
        return sOrientationPortrait;
    }

    public static void setOrientationPortrait(boolean orientationPortrait) {
        sOrientationPortrait = orientationPortrait;
    }
}
