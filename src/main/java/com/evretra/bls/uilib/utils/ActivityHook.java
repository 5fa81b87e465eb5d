package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses to start a translucent (or floating) activity that fixes its orientation
 * ("Only fullscreen opaque activities can request orientation"). For such an activity on 8.0 the
 * requested orientation is reset to unspecified before it is applied.
 */
public class ActivityHook {

    public static void hookOrientation(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The same fix, named for the one Android version (8.0, API 26) it applies to. */
    public static void hookOrientationOnly26(Activity activity) {
        hookOrientation(activity);
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            ta.recycle();
        }
    }
}
