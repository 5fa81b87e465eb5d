package com.galvenia.common.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Reads resources through the application context (see BLAndroidUtils), so the current app
 * locale applies.
 */
public class BLResUtils {

    public static String getString(@StringRes int id) {
        return BLAndroidUtils.app().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return BLAndroidUtils.app().getString(id, formatArgs);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(BLAndroidUtils.app(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(BLAndroidUtils.app(), id);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return BLAndroidUtils.app().getResources().getStringArray(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        return BLAndroidUtils.app().getResources().getDimensionPixelSize(id);
    }

    /**
     * Id of the drawable with this resource name in the app package, or 0 when there is none.
     */
    public static int getDrawableId(String name) {
        return BLAndroidUtils.app().getResources().getIdentifier(name, "drawable", BLAndroidUtils.app().getPackageName());
    }
}
