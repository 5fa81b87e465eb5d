/*
 * Reads a single attribute value (color, boolean or drawable) through
 * Context.obtainStyledAttributes. Each method wraps the attribute id in a one-element array, reads
 * index 0, then recycles the TypedArray.
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class PictureSelectAttrsUtils {



    /**
     * 获取attrs文件配置的颜色值
     */
    public static int getTypeValueColor(Context context, int res) {
        TypedValue typedValue = new TypedValue();
        int[] attrs = new int[]{res};
        // A freshly built TypedValue has resourceId 0, so styleResId is always 0 here and no
        // explicit style resource is passed.
        int styleResId = typedValue.resourceId;
        TypedArray a = context.obtainStyledAttributes(styleResId, attrs);
        // Falls back to -1, which as an ARGB int is opaque white, when the attribute has no value.
        int color = a.getColor(0, -1);
        // The value is copied out before recycle(), because the TypedArray must not be read after
        // it is returned to the pool.
        a.recycle();
        return color;
    }

    /**
     * 获取attrs文件配置的布尔值
     */
    public static boolean getTypeValueBoolean(Context context, int res) {
        TypedValue typedValue = new TypedValue();
        int[] attrs = new int[]{res};
        int styleResId = typedValue.resourceId;
        TypedArray a = context.obtainStyledAttributes(styleResId, attrs);
        // Defaults to false when the attribute is not set.
        boolean value = a.getBoolean(0, false);
        a.recycle();
        return value;
    }

    /**
     * 获取attrs文件配置的弹出PopWindow的图片
     */
    public static Drawable getTypeValuePopWindowImg(Context context, int res) {
        TypedValue typedValue = new TypedValue();
        int[] attrs = new int[]{res};
        int styleResId = typedValue.resourceId;
        TypedArray a = context.obtainStyledAttributes(styleResId, attrs);
        // Can return null when the attribute resolves to nothing, so callers must handle a null
        // Drawable.
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }

}
