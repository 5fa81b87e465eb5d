/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget, not served by any registry): only the members
 * this app calls, written from the callers.
 * A ConstraintLayout whose helper draws the rounded, coloured, bordered background set on it.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RConstraintLayout extends ConstraintLayout implements RHelper<RBaseHelper<RConstraintLayout>> {
    private final RBaseHelper<RConstraintLayout> mHelper;

    public RConstraintLayout(Context context) {
        super(context);
        mHelper = new RBaseHelper<>(context, this, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    @Override
    public RBaseHelper<RConstraintLayout> getHelper() {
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
