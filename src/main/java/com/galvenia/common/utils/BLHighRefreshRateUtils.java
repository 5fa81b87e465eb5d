package com.galvenia.common.utils;

import android.app.Activity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;

public class BLHighRefreshRateUtils {

    /**
     * 切换到同分辨率下支持的最高刷新率
     *
     * @param activity
     */
    public static void adapter(Activity activity) {
        try {
            Window window = activity.getWindow();
            Display.Mode[] modes = window.getWindowManager().getDefaultDisplay().getSupportedModes();
            if (modes != null && modes.length > 1) {
                Display.Mode mode = window.getWindowManager().getDefaultDisplay().getMode();
                if (mode != null) {
                    // Only the last mode after sorting is checked. If the fastest mode has another
                    // resolution, nothing changes, even when a faster mode of the current size
                    // exists.
                    Arrays.sort(modes, (o1, o2) -> Float.compare(o1.getRefreshRate(), o2.getRefreshRate()));
                    Display.Mode maxMode = modes[modes.length - 1];
                    if (maxMode.getModeId() != mode.getModeId() &&
                            maxMode.getPhysicalWidth() == mode.getPhysicalWidth() &&
                            maxMode.getPhysicalHeight() == mode.getPhysicalHeight()
                    ) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.preferredDisplayModeId = maxMode.getModeId();
                        window.setAttributes(params);
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the window keeps its current mode.
            e.printStackTrace();
        }
    }
}
