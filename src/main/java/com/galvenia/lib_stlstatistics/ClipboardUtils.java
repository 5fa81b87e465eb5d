package com.galvenia.lib_stlstatistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reading the clipboard.
 */
public class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** Text of the first clipboard item, or null when the clipboard is empty or not readable. */
    public static CharSequence getText(Context context) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager == null || !manager.hasPrimaryClip()) return null;
            ClipData clip = manager.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) return null;
            return clip.getItemAt(0).coerceToText(context);
        } catch (Exception e) {
            // Android 10 and later refuse clipboard reads from apps not in the foreground.
            return null;
        }
    }
}
