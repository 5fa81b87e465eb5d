// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.modifiers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.scichart.core.utility.touch.ModifierTouchEventArgs;

/** Feeds the surface's touches to a GestureDetector, plus up and cancel callbacks. */
public class GestureModifierBase extends ChartModifierBase implements GestureDetector.OnGestureListener {
    private GestureDetector detector;

    public GestureModifierBase() {
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        if (parentSurface == null || !isEnabled()) return;
        if (detector == null) detector = new GestureDetector(parentSurface.getContext(), this);
        MotionEvent e = args.e;
        detector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP) onUp(e);
        else if (action == MotionEvent.ACTION_CANCEL) onCancel(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /** The last finger went up. */
    public void onUp(MotionEvent e) {
    }

    /** The gesture was cancelled. */
    public void onCancel(MotionEvent e) {
    }
}
