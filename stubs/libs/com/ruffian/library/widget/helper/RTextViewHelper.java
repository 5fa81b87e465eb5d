/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget, not served by any registry): only the members
 * this app calls, written from the callers.
 * The shape helper of a text view; it also sets the text colour.
 */
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {

    public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        super(context, view, attrs);
    }

    public RTextViewHelper setTextColorNormal(int color) {
        mView.setTextColor(color);
        return this;
    }

    /** Touches need no handling: the text colour is the same in every state. */
    public void onTouchEvent(MotionEvent event) {
    }

    /** Nothing to draw: this app sets no icon beside the text. */
    public void drawIconWithText() {
    }
}
