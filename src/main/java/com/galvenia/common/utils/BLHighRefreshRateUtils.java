/*
 * Switches an activity's window to the highest refresh rate the default display offers at its
 * current resolution.
 */
package com.galvenia.common.utils;

import android.app.Activity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class BLHighRefreshRateUtils {

    /**
     * 切换到同分辨率下支持的最高刷新率
     *
     * @param activity
     */
    public static void adapter(Activity activity) {
        // Any exception is printed and swallowed, so on failure the window keeps its current mode.
        try {
            Window window = activity.getWindow();
            Display.Mode[] modes = window.getWindowManager().getDefaultDisplay().getSupportedModes();
            // With only one supported mode there is nothing to switch to.
            if (modes != null && modes.length > 1) {
                Display.Mode mode = window.getWindowManager().getDefaultDisplay().getMode();
                if (mode != null) {
                    // Pick the fastest mode that has the same resolution as the current mode. If
                    // several share the top rate, the first one in the list wins.
                    Display.Mode maxMode = mode;
                    for (Display.Mode m : modes) {
                        if (m.getPhysicalWidth() == mode.getPhysicalWidth() &&
                                m.getPhysicalHeight() == mode.getPhysicalHeight() &&
                                m.getRefreshRate() > maxMode.getRefreshRate()) {
                            maxMode = m;
                        }
                    }
                    // Only the preferred mode id is written, and only when a faster mode exists;
                    // the display system decides whether to honour it.
                    if (maxMode.getModeId() != mode.getModeId()) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.preferredDisplayModeId = maxMode.getModeId();
                        window.setAttributes(params);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
