/*
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls,
 * written from the callers.
 * Hears a popup being shown, dismissed and asked to go back; override what is needed.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }

    /** Return true when the back press is handled here; otherwise the popup is dismissed. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
