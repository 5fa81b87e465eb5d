/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget, not served by any registry): only the members
 * this app calls, written from the callers.
 * Draws a view's background as a rounded shape: the corner radius (all corners or single ones), the
 * background colour and the border width and colour that callers set. Nothing is drawn until a
 * setter is called, so a background from the layout stays as it is.
 */
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T mView;
    protected final Context mContext;

    private int mCornerRadius = -1;
    private int mCornerRadiusTopLeft;
    private int mCornerRadiusTopRight;
    private int mCornerRadiusBottomLeft;
    private int mCornerRadiusBottomRight;
    private int mBackgroundColorNormal;
    private int mBorderColorNormal;
    private int mBorderWidthNormal;

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        mContext = context;
        mView = view;
    }

    public int getCornerRadius() {
        return Math.max(mCornerRadius, 0);
    }

    public RBaseHelper<T> setCornerRadius(int radius) {
        mCornerRadius = radius;
        return apply();
    }

    public RBaseHelper<T> setCornerRadiusTopLeft(int radius) {
        mCornerRadius = -1;
        mCornerRadiusTopLeft = radius;
        return apply();
    }

    public RBaseHelper<T> setCornerRadiusBottomRight(int radius) {
        mCornerRadius = -1;
        mCornerRadiusBottomRight = radius;
        return apply();
    }

    public int getBackgroundColorNormal() {
        return mBackgroundColorNormal;
    }

    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        mBackgroundColorNormal = color;
        return apply();
    }

    public int getBorderColorNormal() {
        return mBorderColorNormal;
    }

    public RBaseHelper<T> setBorderColorNormal(int color) {
        mBorderColorNormal = color;
        return apply();
    }

    public RBaseHelper<T> setBorderWidthNormal(int width) {
        mBorderWidthNormal = width;
        return apply();
    }

    /** The view's enabled state changed; the shape has one look for every state. */
    public void setEnabled(boolean enabled) {
    }

    /** The view's selected state changed; the shape has one look for every state. */
    public void setSelected(boolean selected) {
    }

    private RBaseHelper<T> apply() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mBackgroundColorNormal);
        if (mBorderWidthNormal > 0) {
            drawable.setStroke(mBorderWidthNormal, mBorderColorNormal);
        }
        if (mCornerRadius >= 0) {
            drawable.setCornerRadius(mCornerRadius);
        } else {
            float tl = mCornerRadiusTopLeft;
            float tr = mCornerRadiusTopRight;
            float br = mCornerRadiusBottomRight;
            float bl = mCornerRadiusBottomLeft;
            if (mView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                float t = tl;
                tl = tr;
                tr = t;
                t = bl;
                bl = br;
                br = t;
            }
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        }
        mView.setBackground(drawable);
        return this;
    }
}
