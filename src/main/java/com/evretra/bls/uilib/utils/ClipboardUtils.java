/*
 * Puts text on the system clipboard as a single plain-text clip, and does nothing without a
 * context or a clipboard service.
 */
package com.evretra.bls.uilib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtils {

    public static void copyText(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Null text is copied as an empty string, so a clip is always set.
            cm.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        }
    }
}
