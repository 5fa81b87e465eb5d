/*
 * Stand-in for the hjq toast library (com.hjq.toast, not served by any registry): only the members this
 * app calls, written from the callers.
 * The look of the toast: gravity and offsets, corner radius, colours, text size, paddings and
 * elevation; subclasses override the values they change.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

public class BaseToastStyle {
    private final Context mContext;

    public BaseToastStyle(Context context) {
        mContext = context;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getYOffset() {
        return 0;
    }

    public int getZ() {
        return 30;
    }

    public int getCornerRadius() {
        return dp2px(8);
    }

    public int getBackgroundColor() {
        return 0xB3000000;
    }

    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    public float getTextSize() {
        return sp2px(14);
    }

    public int getPaddingStart() {
        return dp2px(24);
    }

    public int getPaddingTop() {
        return dp2px(16);
    }

    public int getPaddingEnd() {
        return getPaddingStart();
    }

    public int getPaddingBottom() {
        return getPaddingTop();
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }

    protected int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                mContext.getResources().getDisplayMetrics());
    }
}
