/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget, not served by any registry): only the members
 * this app calls, written from the callers.
 * An ImageView whose helper draws the rounded, coloured, bordered background set on it; setCorner
 * rounds the corners of the image itself.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

public class RImageView extends ImageView implements RHelper<RBaseHelper<RImageView>> {
    private final RBaseHelper<RImageView> mHelper;
    private final Path mClip = new Path();
    private int mCorner;

    public RImageView(Context context) {
        super(context);
        mHelper = new RBaseHelper<>(context, this, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    @Override
    public RBaseHelper<RImageView> getHelper() {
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

    /** Rounds the image's corners with this radius (px). */
    public void setCorner(int corner) {
        mCorner = corner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCorner <= 0) {
            super.onDraw(canvas);
            return;
        }
        mClip.reset();
        mClip.addRoundRect(0, 0, getWidth(), getHeight(), mCorner, mCorner, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
