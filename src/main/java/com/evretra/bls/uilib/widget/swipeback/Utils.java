/*
 * Window helper for swipe-back: makes an activity's window translucent.
 */
package com.evretra.bls.uilib.widget.swipeback;

import android.app.Activity;
import android.os.Build;

/**
 * 右滑返回用的窗口工具
 */
public class Utils {

    private Utils() {
    }

    /**
     * 把 Activity 的窗口转为半透明, 滑出时能看到下面的页面
     */
    public static void convertActivityToTranslucent(Activity activity) {
        // setTranslucent exists from API 30. Older versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
