/*
 * A GoogleTextView that attaches an RTextViewHelper and forwards enabled, selected, touch and draw
 * events to it. Each constructor creates the helper only after the superclass constructor returns;
 * the typeface constructor passes null attributes.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ruffian.library.widget.helper.RTextViewHelper;
import com.ruffian.library.widget.iface.RHelper;

public class GoogleRTextView extends GoogleTextView implements RHelper<RTextViewHelper> {
    /**
     * This stays null until the superclass constructor has returned. The null checks in the
     * overrides cover any of them reached during super construction.
     */
    private RTextViewHelper mHelper;

    public GoogleRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RTextViewHelper(context, this, attrs);
    }

    public GoogleRTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleRTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * No XML attributes are passed to this helper, so it reads none.
     */
    public GoogleRTextView(Context context, int typeFace) {
        super(context, typeFace);
        mHelper = new RTextViewHelper(context, this, null);
    }

    @Override
    public RTextViewHelper getHelper() {
        return mHelper;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mHelper != null) mHelper.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees the event first, and the result from super is returned unchanged.
        if (mHelper != null) mHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void setSelected(boolean selected) {
        // Unlike setEnabled, the helper is updated before the superclass call, so its state has
        // already changed when the view reacts to selection.
        if (mHelper != null) mHelper.setSelected(selected);
        super.setSelected(selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper draws after super has drawn the text, so its icons are painted on top.
        if (mHelper != null) mHelper.drawIconWithText();
    }
}
