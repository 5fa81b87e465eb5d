/*
 * Sets the status bar background colour and the dark or light tint of status and navigation bar
 * icons, and reads the status bar height. A tint is changed by setting or clearing one system UI
 * visibility flag on the decor view while the other flags are kept, so colour and tint calls can
 * be combined.
 */
package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar colours and icon tints.
 */
public class StatusBarUtil {

    /** Icon mode of setStatusBarBgColorAndIcon: 1 dark icons (light bar), anything else light icons. */
    public static final int ICON_DARK = 1;

    public static void setStatusBarBgColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds and must not be translucent, or
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarBgColorAndIcon(Activity activity, int color, int iconMode) {
        if (activity == null) {
            return;
        }
        setStatusBarBgColor(activity, color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only 1 (ICON_DARK) gives dark icons; 0 or any other value clears the flag.
        if (iconMode == ICON_DARK) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Dark navigation bar icons (for a light bar) when darkIcons is true. */
    public static void setNavigationBarIcons(Window window, boolean darkIcons) {
        // The light navigation bar flag exists from Android 8.0 (O); on older systems this does
        // nothing.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setNavigationBarIcons(Activity activity, boolean darkIcons) {
        if (activity != null) {
            setNavigationBarIcons(activity.getWindow(), darkIcons);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the framework dimen status_bar_height; if the id is not found (0),
        // the result is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
