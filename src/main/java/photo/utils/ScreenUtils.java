package photo.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen (immersive) mode for the photo screens and dialogs.
 */
public class ScreenUtils {

    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void setFullScreen(Activity activity) {
        setFullScreen(activity.getWindow());
    }

    /**
     * Hides the status and navigation bars of the window; they show again on a swipe and hide by
     * themselves.
     */
    public static void setFullScreen(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    /**
     * The bars come back when the screen is left, so the mode is applied again on resume.
     */
    public static void setFullScreenOnResume(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }
}
