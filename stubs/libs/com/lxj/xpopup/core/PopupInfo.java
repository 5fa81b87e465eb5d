/*
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls,
 * written from the callers.
 * The options a popup was built with (see XPopup.Builder).
 */
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isTouchThrough = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isLightStatusBar = false;
    public float borderRadius = 15f;
    public View atView;
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
    public boolean isViewMode = false;
    public boolean isCenterHorizontal = false;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true;
    public int navigationBarColor = 0;
    public int popupWidth;
    public SimpleCallback xPopupCallback;

    /** Where atView is on the screen, taken fresh on every call. */
    public Rect getAtViewRect() {
        if (atView == null) {
            return null;
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + atView.getMeasuredWidth(),
                location[1] + atView.getMeasuredHeight());
    }
}
