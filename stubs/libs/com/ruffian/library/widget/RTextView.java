/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget, not served by any registry): only the members
 * this app calls, written from the callers.
 * A TextView whose helper draws the rounded, coloured, bordered background set on it.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RTextView extends TextView implements RHelper<RTextViewHelper> {
    private final RTextViewHelper mHelper;

    public RTextView(Context context) {
        super(context);
        mHelper = new RTextViewHelper(context, this, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(context, this, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RTextViewHelper(context, this, attrs);
    }

    @Override
    public RTextViewHelper getHelper() {
        return mHelper;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mHelper != null) {
            mHelper.setEnabled(enabled);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mHelper != null) {
            mHelper.setSelected(selected);
        }
    }
}
