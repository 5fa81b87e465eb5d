// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.utility.touch;

import android.view.MotionEvent;
import android.view.View;

/** A touch passed from a chart surface to its modifiers; a modifier marks it handled. */
public class ModifierTouchEventArgs {
    public MotionEvent e;
    public View source;
    public boolean isHandled;

    public ModifierTouchEventArgs(View source, MotionEvent e) {
        this.source = source;
        this.e = e;
    }
}
