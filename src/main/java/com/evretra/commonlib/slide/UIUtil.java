package com.evretra.commonlib.slide;

import android.app.Activity;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Screen measurements.
 */
public class UIUtil {

    private UIUtil() {
    }

    /**
     * Height in pixels of the navigation bar the activity's window shows now (its larger inset,
     * bottom or side); 0 when there is none or the window is not attached yet.
     */
    public static int getNavigationBarHeight(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets == null) return 0;
        Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        return Math.max(nav.bottom, Math.max(nav.left, nav.right));
    }
}
