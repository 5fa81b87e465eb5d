package com.evretra.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The system navigation bar.
 */
public class NavigationBarUtils {

    private NavigationBarUtils() {
    }

    /** Whether the activity's window is showing a navigation bar now. */
    public static boolean isNavigationBarExist(Activity activity) {
        if (activity == null) return false;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets == null || !insets.isVisible(WindowInsetsCompat.Type.navigationBars())) return false;
        Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        return nav.bottom > 0 || nav.left > 0 || nav.right > 0;
    }

    /**
     * Height in pixels of the gesture bar shown at the bottom in gesture navigation mode; 0 when
     * the device uses button navigation.
     */
    public static int getNavigationBarGestureTipHeight(Context context) {
        Resources res = context.getResources();
        int modeId = res.getIdentifier("config_navBarInteractionMode", "integer", "android");
        boolean gesture = modeId > 0 && res.getInteger(modeId) == 2;
        if (!gesture) return 0;
        int heightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return heightId > 0 ? res.getDimensionPixelSize(heightId) : 0;
    }
}
